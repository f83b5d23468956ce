/*
 * Fills a row of three texts from a FeedItem, putting number, title and subtitle into the first,
 * second and third views. The inflate lambda comes from the caller, which is how ExamHeadProvider
 * supplies ConstraintTextsBinding.
 */
package app.exam.subject

import android.view.LayoutInflater
import android.view.ViewGroup
import app.feed.model.FeedPage.FeedItem
import app.network.BindingAdapter
import app.network.ViewBindingHolder
import app.ui.binding.ConstraintTextsBinding

class ExamHeadAdapter(
    inflateMethod: (LayoutInflater, ViewGroup) -> ConstraintTextsBinding
) : BindingAdapter<FeedItem, ConstraintTextsBinding>(inflateMethod) {
    override fun convert(holder: ViewBindingHolder<ConstraintTextsBinding>, item: FeedItem) {
        val binding = holder.binding

        binding.firstText.text = item.number

        binding.secondText.text = item.title

        binding.thirdText.text = item.subtitle
    }
}
