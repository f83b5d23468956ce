package app.shell

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * One tab title of the top tab strips.
 */
class TabTitleView(context: Context) : SimplePagerTitleView(context)
