/*
 * Row models of the user pages; UserHeadInfo reads avatar and title from JSON, each an empty
 * string when its key is missing and null when no JSON is given.
 */
package app.page.model

import com.meldano.xianshangkao.ui.cus.sur.SurLy
import org.json.JSONObject

/**
 * Rows of the user pages.
 */
class UserInfoPage {

    /**
     * The user head row (user_head): avatar picture and name.
     */
    class UserHeadInfo(json: JSONObject? = null) : SurLy.ItemBean(json) {
        var avatar: String? = null
        var title: String? = null

        init {
            json?.let {
                avatar = it.optString("avatar")
                title = it.optString("title")
            }
        }
    }
}
