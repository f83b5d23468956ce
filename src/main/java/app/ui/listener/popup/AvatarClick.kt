/*
 * Click handler for an avatar image. A default field posts "selectAvatar" on the message bus;
 * otherwise the field's value is previewed, with the clicked ImageView used for the transition.
 */
package app.ui.listener.popup

import android.view.View
import android.widget.ImageView
import app.page.model.FormField
import app.ui.MessageBus
import com.meldano.xianshangkao.ui.cus.sur.item.user.UserAvatarItem
import com.meldano.xianshangkao.ui.user.AcImgPreview

class AvatarClick(
    private val field: FormField,
    private val profileItem: UserAvatarItem
) : (View) -> Unit {
    override fun invoke(view: View) {
        // A view that is not an ImageView makes this cast throw.
        val imageView = view as ImageView
        if (field.isDefault == true) {
            MessageBus.post("selectAvatar")
        } else {
            AcImgPreview.startWithTransition(profileItem.context, field.value ?: "", "正面照片", imageView)
        }
    }
}
