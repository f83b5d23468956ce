/*
 * Turns one JSON section of the user-info layout into adapter entries. Only sections whose "style"
 * is in allowedStyles are parsed, and the style name selects a Title, Info or Profile entry.
 * Profile sections also add their items to the activity's item list, a step skipped when no
 * activity is given.
 */
package app.ui.user.listeners

import app.ui.ItemViewTyped
import com.meldano.xianshangkao.adp.AdpUserInfo
import com.meldano.xianshangkao.adp.AdpUserInfo.UserInfoType
import com.meldano.xianshangkao.ui.user.AcUserInfo
import org.json.JSONObject

class UserInfoItemParser(
    private val allowedStyles: List<String?>,
    private val entries: MutableList<ItemViewTyped>,
    private val infoActivity: AcUserInfo? = null
) : (JSONObject?) -> Unit{
    override fun invoke(json: JSONObject?) {
        val style = json?.optString("style")
        // A null json gives a null style, which passes this check only if allowedStyles itself
        // contains null.
        if (allowedStyles.contains(style)) {
            // valueOf throws for any allowed style that is not a UserInfoType name, so
            // allowedStyles must list only enum names.
            when (UserInfoType.valueOf(style.toString())) {
                UserInfoType.user_title -> entries.add(AdpUserInfo.Entity.Title(json))
                UserInfoType.user_info -> entries.add(AdpUserInfo.Entity.Info(json))
                UserInfoType.user_profile -> {
                    entries.add(AdpUserInfo.Entity.Profile(json))
                    // A second Profile is parsed from the same json just to read its items,
                    // separate from the instance added above.
                    AdpUserInfo.Entity.Profile(json).items?.let { infoActivity?.items?.addAll(it) }
                }
                else -> {}
            }
        }
    }
}
