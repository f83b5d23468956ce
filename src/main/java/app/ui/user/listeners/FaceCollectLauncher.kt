/*
 * Opens the face-collect screen, passing name and idCard as extras under the keys "name" and
 * "idCard", which the started activity must read under those keys.
 */
package app.ui.user.listeners

import android.content.Context
import android.content.Intent
import com.meldano.xianshangkao.ui.user.AcFaceCollect

class FaceCollectLauncher(
    private val context: Context,
    private val name: String,
    private val idCard: String
) : () -> Unit {
    override fun invoke() {
        context.startActivity(Intent(context, AcFaceCollect::class.java).apply {
            putExtra("name", name)
            putExtra("idCard", idCard)
        })
    }
}
