/*
 * Extends the tab page with live updates for the member screen. After super.onViewCreated it
 * replaces the inherited refresh listener and subscribes to four event bus keys, each bound to the
 * view lifecycle so that the subscriptions end with the view. Three keys reload the whole page
 * through fetch, and the avatar key goes to UpdateUserHeadObserver instead. rows swaps each
 * user_head row for UserHeadInfo, which gives that observer a typed row to change.
 */
package app.base.ui

import android.os.Bundle
import android.view.View
import app.page.model.UserInfoPage
import com.jeremyliao.liveeventbus.LiveEventBus
import com.meldano.xianshangkao.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.json.JSONObject

/**
 * 我的: the member's page; the head row follows a new avatar, and a new name, an identity check or a
 * read notice reloads it.
 */
class MemberFragment : TabPageFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<SmartRefreshLayout>(R.id.srl).setOnRefreshListener(FetchOnRefreshListener(this))
        LiveEventBus.get("avatarUpload", String::class.java).observe(viewLifecycleOwner, UpdateUserHeadObserver(this))
        LiveEventBus.get("nickName", String::class.java).observe(viewLifecycleOwner, FetchOnNickNameObserver(this))
        LiveEventBus.get("authSuc", String::class.java).observe(viewLifecycleOwner, FetchOnAuthObserver(this))
        LiveEventBus.get("readNotifyMsg", String::class.java).observe(viewLifecycleOwner, FetchOnNoticeReadObserver(this))
    }

    fun fetch() = load()

    /** The head row is kept as UserHeadInfo, which UpdateUserHeadObserver updates with a new avatar. */
    override fun rows(data: JSONObject?) =
        super.rows(data)?.map { if (it.style == "user_head") UserInfoPage.UserHeadInfo(it.json) else it }
}
