/*
 * Adapter for the rows inside a settings card, built by SettingListItem. convert writes each
 * FormField's title and subtitle and attaches a debounced click. The click branches on the title
 * text. One title opens the notification permission screen, another asks the server for version
 * info and either offers an upgrade or shows a toast, and any other title opens the item's url.
 * The SettingListItem reference supplies the context that the upgrade check uses.
 */
package app.ui.listener.surselect

import android.content.Intent
import android.view.View
import app.shell.SessionHelper
import app.model.form.FormField
import app.model.feed.AppConfig
import app.callback.ActivityStack
import app.net.api.ApiClient
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.permissions.XXPermissions
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.pop.PopAPPUpgrade
import kotlin.jvm.internal.Ref
import app.ui.DebouncedClickListener
import app.ui.ToastUtil
import app.ui.listener.callback.ToastStringAction

class SettingListAdapter(
    private val settingListItem: SettingListItem,
    data: MutableList<FormField>
) : BaseQuickAdapter<FormField, BaseViewHolder>(R.layout.setting_item, data) {

    // 实现抽象方法convert，用于绑定数据到Item视图
    override fun convert(holder: BaseViewHolder, item: FormField) {
        holder.setText(R.id.title, item.title)
            .setText(R.id.subtitle, item.subtitle)
        val itemView = holder.itemView
        // The branch is chosen by matching the displayed title string exactly, so renaming a title
        // sends that row to the url branch.
        val block: (View) -> Unit = {
            when (item.title) {
                "推送通知设置" -> {
                    // Opens the settings page, in a new task when the context is not an activity.
                    XXPermissions.startPermissionActivity(it.context, listOf("android.permission.NOTIFICATION_SERVICE"))
                }
                "版本更新" -> {
                    // The top activity is looked up once at click time. Its loading indicator is
                    // shown and hidden through the last two lambdas, and a null activity skips
                    // both.
                    val activity = ActivityStack.getTopBaseActivity()
                    ApiClient.request(
                        null,
                        "init/index",
                        VersionRequestBuilder,
                        {
                            // If the config has no version, the success callback does nothing and
                            // shows no popup or toast.
                            AppConfig(it.data).version
                                ?.let { version ->
                                    val installedVersionCode = settingListItem.context.let { context ->
                                        context.packageManager.getPackageInfo(
                                            context.packageName, 0
                                        )
                                    }.versionCode
                                    // The server's number is compared with the installed
                                    // versionCode. For example, 12 against 11 opens the upgrade
                                    // popup, while 11 against 11 falls to the up-to-date toast.
                                    if (version.number > installedVersionCode)
                                        PopAPPUpgrade(
                                            settingListItem.context,
                                            version.url,
                                            version.state,
                                            version.description
                                        ).showPopupWindow()
                                    else {
                                        ToastUtil.show("当前已是最新版本~")
                                    }
                                }
                        },
                        ToastStringAction,
                        { activity?.showLoading() },
                        { activity?.hideLoading() }
                    )
                }
                else -> {
                    SessionHelper.openUrl(item.url)
                }
            }
        }
        if (itemView != null) {
            // A fresh DebouncedClickListener with a 500 ms window replaces the row's listener on
            // each convert.
            itemView.setOnClickListener(DebouncedClickListener(Ref.LongRef(), 500L, block, itemView))
        }
    }
}
