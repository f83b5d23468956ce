/*
 * Shows FormField entries in card_image_pair rows. Each row holds an image that Glide loads from
 * the field's icon, with the field's title and subtitle beside it.
 */
package app.exam.subject

import android.widget.ImageView
import app.model.form.FormField
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldano.xianshangkao.R

class ImageListAdapter(
    data: List<FormField>?
) : BaseQuickAdapter<FormField, BaseViewHolder>(
    R.layout.card_image_pair,
    data as MutableList<FormField>?
) {

    override fun convert(holder: BaseViewHolder, item: FormField) {
        val request = Glide
            .with(context)
            .load(item.icon)
            .placeholder(R.drawable._default_place)
            .error(R.drawable._default_place)
        val imageView = holder.getView<ImageView>(R.id.imageView)

        request.into(imageView)

        holder.setText(R.id.itemTitle, item.title).setText(R.id.itemSubtitle, item.subtitle)
    }
}
