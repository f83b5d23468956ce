/*
 * Treats two items as equal when their value fields match; two null items, or a null item and a
 * null value, also compare equal.
 */
package app.ui.user.listeners

import com.meldano.xianshangkao.adp.AdpUserInfo.Entity.Items

object ItemValueComparator: (Items?, Items?) -> Boolean {
    override fun invoke(first: Items?, second: Items?): Boolean = first?.value == second?.value
}
