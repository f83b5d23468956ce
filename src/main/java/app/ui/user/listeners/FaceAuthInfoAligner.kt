/*
 * Turns the user-info API result into list items through UserInfoItemParser, using only the first
 * three UserInfoType names. It strips colons from every row title and measures the widest title at
 * 15 dp text size. That width is stored on every row so the titles line up, and then the
 * activity's list and submit state are refreshed.
 */
package app.ui.user.listeners

import android.graphics.Paint
import app.util.dpToPx
import app.net.api.ApiClient
import app.ui.updateList
import app.ui.ItemViewTyped
import com.meldano.xianshangkao.adp.AdpUserInfo
import com.meldano.xianshangkao.ui.user.AcFaceAuth
import kotlin.math.max

internal class FaceAuthInfoAligner(private val authActivity: AcFaceAuth) :
    (ApiClient.ApiResult) -> Unit {
    override fun invoke(result: ApiClient.ApiResult) {
        val items = mutableListOf<ItemViewTyped>()
        val types = AdpUserInfo.UserInfoType.values().take(3).map { it.name }
        result.data?.optJSONArray("content")?.let { array ->
            val parser = UserInfoItemParser(types, items)
            // A missing data object or content array leaves items empty, so the activity receives
            // an empty list.
            for (i in 0 until array.length()) parser(array.optJSONObject(i))
        }
        // 中间对齐 start
        val paint = Paint().apply { textSize = 15f.dpToPx().toInt().toFloat() }
        var maxTitleWidth = 0f
        items.forEach {
            ((it as? AdpUserInfo.Entity.Info)?.items
                ?: (it as? AdpUserInfo.Entity.Profile)?.items)?.forEach { row ->
                row.title?.let { title -> row.title = title.replace(":", "").replace("：", "") }
                // Titles are measured after the colons are removed, so neither ASCII nor
                // full-width colons add to the width, and a null title measures 0.
                maxTitleWidth = max(maxTitleWidth, paint.measureText(row.title.orEmpty()))
            }
        }
        items.forEach {
            ((it as? AdpUserInfo.Entity.Info)?.items
                ?: (it as? AdpUserInfo.Entity.Profile)?.items)?.forEach { row -> row.max = maxTitleWidth }
        }
        // 中间对齐 end
        authActivity.adapter.updateList(items)
        authActivity.updateSubmitState()
    }
}
