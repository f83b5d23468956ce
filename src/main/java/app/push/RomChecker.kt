/*
 * Joins MANUFACTURER and BRAND with a space, lowercases them, and returns the first name of the
 * first group with any name found in that text as a substring, else "unknown". Groups are tried in
 * list order, and a device matching only a group's later name still reports the group's first.
 */
package app.push

import android.os.Build

/**
 * 手机厂商: which maker's push service the device has, from Build's manufacturer and brand.
 */
object RomChecker {
    @JvmField val ROM_XIAOMI = arrayOf("xiaomi", "redmi")
    @JvmField val ROM_HUAWEI = arrayOf("huawei", "honor")
    @JvmField val ROM_MEIZU = arrayOf("meizu")
    @JvmField val ROM_VIVO = arrayOf("vivo")
    @JvmField val ROM_OPPO = arrayOf("oppo", "realme", "oneplus")

    class RomInfo(val name: String)

    @JvmStatic
    fun getRom(): RomInfo {
        val maker = "${Build.MANUFACTURER} ${Build.BRAND}".lowercase()
        val rom = listOf(ROM_XIAOMI, ROM_HUAWEI, ROM_MEIZU, ROM_VIVO, ROM_OPPO)
            .firstOrNull { names -> names.any { maker.contains(it) } }
        return RomInfo(rom?.get(0) ?: "unknown")
    }
}
