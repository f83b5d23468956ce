/*
 * Maps an option to its name, the label PopBottomWheel shows.
 */
package app.ui.bind

import com.meldano.xianshangkao.adp.AdpUserInfo.Entity.Options

object OptionNameMapper : (Options) -> String? {
    override fun invoke(option: Options): String? = option.name
}
