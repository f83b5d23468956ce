package app.base.ui

import android.os.Bundle
import android.view.View
import app.page.model.UserInfoPage
import com.jeremyliao.liveeventbus.LiveEventBus
import org.json.JSONObject

/**
 * 我的: the member's page; the head row follows a new avatar, and a new name or identity check reloads it.
 */
class MemberFragment : TabPageFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LiveEventBus.get("avatarUpload", String::class.java).observe(viewLifecycleOwner, UpdateUserHeadObserver(this))
        LiveEventBus.get("nickName", String::class.java).observe(viewLifecycleOwner) { load() }
        LiveEventBus.get("authSuc", String::class.java).observe(viewLifecycleOwner) { load() }
    }

    /** The head row is kept as UserHeadInfo, which UpdateUserHeadObserver updates with a new avatar. */
    override fun rows(data: JSONObject?) =
        super.rows(data)?.map { if (it.style == "user_head") UserInfoPage.UserHeadInfo(it.json) else it }
}
