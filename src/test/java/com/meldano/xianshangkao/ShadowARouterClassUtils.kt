/*
 * A Robolectric shadow of ARouter's ClassUtils lookup. It answers with the classes found by
 * listing the package's directories on the test class path, so the router finds its generated
 * route classes.
 */
package com.meldano.xianshangkao

import android.content.Context
import com.alibaba.android.arouter.utils.ClassUtils
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.File

/**
 * The host's part: ARouter finds its generated route classes by scanning the APK's dex files, which this
 * host has none of; list them from the class path instead.
 */
@Implements(ClassUtils::class)
class ShadowARouterClassUtils {
    companion object {
        @JvmStatic
        @Implementation
        fun getFileNameByPackageName(context: Context, packageName: String): Set<String> {
            val out = LinkedHashSet<String>()
            for (url in ShadowARouterClassUtils::class.java.classLoader!!.getResources(packageName.replace('.', '/'))) {
                // Only folders on disk can be listed, so classes packed in jars are skipped; for
                // example com/x/Foo.class under com.x gives "com.x.Foo".
                if (url.protocol != "file") continue
                // listFiles gives null for a path that is not a folder, and it lists one level
                // only, so subpackages are left out.
                File(url.toURI()).listFiles()?.forEach { f ->
                    if (f.name.endsWith(".class")) out += packageName + "." + f.name.removeSuffix(".class")
                }
            }
            return out
        }
    }
}
