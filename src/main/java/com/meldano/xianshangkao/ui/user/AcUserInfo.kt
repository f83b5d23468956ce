/*
 * Shows an exam-taker's profile as a list of typed rows, loaded from "member/profile" and saved to
 * "member/save". loadProfile parses the JSON content into adapter entries, strips colons from row
 * titles and gives every row the widest measured label width. Each "UserInfoDoCheck" message diffs
 * the baseline items against the adapter's current Profile rows, and SaveButtonEnableHandler
 * reacts to the result. The save button's alpha then acts as the unsaved-changes flag: exactly 1f
 * means there are edits, and the save click and back handling both read it. Avatar picking and
 * upload results arrive through MessageBus and LiveEventBus.
 */
package com.meldano.xianshangkao.ui.user

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.BaseActivity
import app.callback.handleImagePermissionResult
import app.callback.pickImage
import app.ext.setupToolbar
import app.net.api.ApiClient
import app.network.ListDiffHandler
import app.network.ListDiffer
import app.ui.DebouncedClickListener
import app.ui.MessageBus
import app.ui.ItemViewTyped
import app.ui.SafeParser
import app.ui.ToastUtil
import app.ui.updateList
import app.ui.user.listeners.AvatarSavedHandler
import app.ui.user.listeners.ItemValueComparator
import app.ui.user.listeners.MapPutAllAction
import app.ui.user.listeners.SaveButtonEnableHandler
import app.exam.listener.ShowMessageAction
import app.ui.user.listeners.UserAvatarUploadAction
import app.ui.user.listeners.UserInfoAvatarObserver
import app.ui.user.listeners.UserInfoBackClickListener
import app.ui.user.listeners.UserInfoItemParser
import app.util.spToPx
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.adp.AdpUserInfo
import com.meldano.xianshangkao.ui.cus.StateLayout
import com.meldano.xianshangkao.ui.pop.CommPop
import kotlin.jvm.internal.Ref
import unnamed.UserInfoAction

@Route(path = "/user/list")
class AcUserInfo : BaseActivity(R.layout.activity_user_info) {

    /**
     * The rows on screen; saveUserInfo and the change check both read the current values from
     * adapter.items.
     */
    val adapter by lazy { AdpUserInfo() }
    /**
     * Compares rows with ItemValueComparator when the baseline list is diffed against the edited
     * rows.
     */
    private val diffHelper by lazy { ListDiffer<AdpUserInfo.Entity.Items>(ItemValueComparator) }
    /**
     * Baseline list used as the old side of the change diff; loadProfile clears it on each
     * successful load before the parser, which receives this activity, runs.
     */
    val items: MutableList<AdpUserInfo.Entity.Items> by lazy { ArrayList<AdpUserInfo.Entity.Items>() }

    companion object {
        /**
         * Parsed height and weight are checked against this, so any value that parses to 0 fails
         * validation.
         */
        const val zero = 0
    }

    /**
     * Only Profile rows are sent; any other entry type is skipped.
     */
    fun saveUserInfo(acUserInfo: AcUserInfo) {
        val params = HashMap<String, String>()
        acUserInfo.adapter.items.forEach { item ->
            when (item) {
                is AdpUserInfo.Entity.Profile -> {
                    item.items?.forEach { field ->
                        if (field.key == "height") {
                            // Height must be between 1 and 250: "180" passes, while "0" or "300"
                            // shows a toast and cancels the whole save.
                            val height = SafeParser.parseIntOrZero(field.value)
                            if (height == zero || height > 250) {
                                ToastUtil.show("请输入正确的身高")
                                // Returns from saveUserInfo itself, not just the loop, so no
                                // request is sent and the partly filled params are dropped.
                                return@saveUserInfo
                            }
                        } else if (field.key == "width") {
                            // The row keyed "width" holds the value checked as weight, allowed
                            // from 1 to 400.
                            val weight = SafeParser.parseIntOrZero(field.value)
                            if (weight == zero || weight > 400) {
                                ToastUtil.show("请输入正确的体重")
                                return@saveUserInfo
                            }
                        }
                        // A null key or value becomes the string "null" through Kotlin's toString,
                        // and a repeated key overwrites the earlier entry.
                        params[field.key.toString()] = field.value.toString()
                    }
                }
            }
        }
        // The same params map goes to the request builder and to the success handler.
        ApiClient.request(
            acUserInfo,
            "member/save",
            MapPutAllAction(params),
            AvatarSavedHandler(params, acUserInfo),
            ShowMessageAction,
            UserInfoAction(0, acUserInfo),
            UserInfoAction(1, acUserInfo),
        )
    }

    /**
     * Returns true, consuming the back press, only while the unsaved-changes dialog is being
     * shown.
     */
    override fun handleBack(): Boolean {
        if (promptUnsavedChanges()) {
            return true
        }
        return false
    }

    fun promptUnsavedChanges(): Boolean {
        // Alpha 1f is the "has edits" state; any other alpha lets back proceed normally.
        if (findViewById<AppCompatTextView>(R.id.tv_save).alpha == 1f) {
            // The positive button finishes without saving, and the negative one calls
            // saveUserInfo.
            CommPop(this, "信息有更新, 是否保存?").setPositiveButton("放弃") {
                finish()
            }.setNegativeButton({
                saveUserInfo(this)
            },"保存").showPopupWindow()
            return true
        }
        return false
    }

    fun loadProfile() {
        // The first callback is empty; the second handles a successful response and the third
        // handles a failure.
        ApiClient.request(this, "member/profile", {
        }, {
            items.clear()
            val typedList = mutableListOf<ItemViewTyped>()
            // Uses the names of the first three UserInfoType constants as titles, so the enum must
            // have at least three values.
            val types = AdpUserInfo.UserInfoType.values()
            val titles = mutableListOf<String>().apply {
                for (i in 0..2) {
                    add(types[i].name)
                }
            }
            it.data?.optJSONArray("content")?.also { content ->
                val parser = UserInfoItemParser(titles, typedList, this)
                for (index in 0 until content.length()) {
                    parser.invoke(content.optJSONObject(index))
                }
            }
            var labelWidth = 0f
            val paint = Paint().apply {
                // Labels are measured at 15sp converted to pixels and cut to a whole number.
                textSize = 15f.spToPx(0.5f).toInt().toFloat()
            }
            typedList.forEach { item ->
                when (item) {
                    is AdpUserInfo.Entity.Info -> {
                        // Both ASCII and full-width colons are removed before measuring, so
                        // "Name:" is measured as "Name".
                        item.items?.forEach {
                            it.title?.let { title ->
                                it.title = title.replace(":", "").replace("：", "")
                            }
                            labelWidth = maxOf(labelWidth, paint.measureText(it.title))
                        }
                    }
                    is AdpUserInfo.Entity.Profile -> {
                        item.items?.forEach {
                            it.title?.let { title ->
                                it.title = title.replace(":", "").replace("：", "")
                            }
                            labelWidth = maxOf(labelWidth, paint.measureText(it.title))
                        }
                    }
                }
            }
            // A second pass is needed because the widest label is only known after every row has
            // been measured.
            typedList.forEach { item ->
                when (item) {
                    is AdpUserInfo.Entity.Info -> {
                        item.items?.forEach {
                            it.max = labelWidth
                        }
                    }
                    is AdpUserInfo.Entity.Profile -> {
                        item.items?.forEach {
                            it.max = labelWidth
                        }
                    }
                }
            }
            // The content view appears only after both passes, so rows never show unaligned
            // widths.
            adapter.updateList(typedList)
            findViewById<StateLayout>(R.id.sl)?.showContent()
        }, {
            ToastUtil.show(it)
            // On failure the toast shows the error text and the state layout switches to its error
            // view, whose retry reloads.
            findViewById<StateLayout>(R.id.sl)?.showError()
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the request code so a pending image permission request can continue.
        handleImagePermissionResult(this, true, requestCode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersionBarDark.keyboardEnable(true)
            .init()
        findViewById<Toolbar>(R.id.toolbar).setupToolbar(this,"考生信息",R.color.colorBg)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener(UserInfoBackClickListener(this))
        findViewById<AppCompatTextView>(R.id.tv_save)?.also { view ->
            // clicks within 500 ms of the last one are ignored
            view.setOnClickListener(DebouncedClickListener(Ref.LongRef(), 500L, {
                // With changes the click saves; otherwise it simply closes the screen.
                if (it.alpha == 1f) {
                    saveUserInfo(this)
                } else {
                    finish()
                }
            }, view))
        }
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        // Observing with this activity as owner ties the avatar upload observer to the activity's
        // lifecycle.
        LiveEventBus.get("avatarUpload", String::class.java)
            .observe(this, UserInfoAvatarObserver(this))
        MessageBus.observe(this, "selectAvatar") {
            // Opens the image picker; UserAvatarUploadAction receives the chosen image.
            pickImage(
                this,
                this,
                true,
                true,
                UserAvatarUploadAction(this)
            )
        }
        MessageBus.observe(this, "UserInfoDoCheck") {
            // diff the loaded profile items against the edited ones to enable the save button
            diffHelper.currentList = items
            val editedItems = mutableListOf<AdpUserInfo.Entity.Items>()
            adapter.items.forEach { item ->
                when (item) {
                    is AdpUserInfo.Entity.Profile -> {
                        item.items?.also {
                            editedItems.addAll(it)
                        }
                    }
                }
            }
            // The button is dimmed first, so it stays in the no-changes state unless the diff
            // listener changes it.
            findViewById<AppCompatTextView>(R.id.tv_save)?.alpha = 0.5f
            diffHelper.listener = SaveButtonEnableHandler(this)
            // The returned result is discarded; changes are reported only through ListDiffHandler
            // to the listener, and move detection is off.
            DiffUtil.calculateDiff(
                ListDiffer.DiffCallback(
                    diffHelper.currentList,
                    editedItems,
                    ListDiffHandler(diffHelper),
                    diffHelper.areItemsTheSame,
                    diffHelper.areContentsTheSame,
                    diffHelper.changePayloadProvider
                ),
                false
            )
        }
        // Retry runs the same load as first start.
        findViewById<StateLayout>(R.id.sl).setOnRetryListener {
            loadProfile()
        }
        loadProfile()
    }
}
