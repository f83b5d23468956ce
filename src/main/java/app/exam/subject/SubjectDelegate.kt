/*
 * Binds one exam subject row of a SurLy list from an ActionSection. Each child item is routed by
 * its style string to one of these parts: the title texts, a nested field list, one media slot, a
 * picker card or a score. The inflater object looks up each child view once to build
 * SubjectItemBinding. convertBinding then fills that binding on every bind, and it resets
 * visibilities first because holders are reused. A picker choice is written back into its item and
 * reported through the SurLy adapter. onViewDetachedFromWindow releases Jzvd playback when the row
 * whose player is playing leaves the window.
 */
package app.exam.subject

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.feed.model.ActionPage
import app.network.ViewBindingHolder
import app.ui.DebouncedClickListener
import app.ui.binding.SubjectItemBinding
import app.util.createGradientDrawable
import app.util.dpToPx
import app.util.setupRecyclerView
import cn.jzvd.Jzvd
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldano.xianshangkao.R
import cn.jzvd.JZMediaSystem
import com.meldano.xianshangkao.ui.cus.AudioView
import com.meldano.xianshangkao.ui.cus.JzvdStdAutoOrizental
import com.meldano.xianshangkao.ui.cus.sur.SurLy
import com.meldano.xianshangkao.ui.pop.PopBottomWheel
import kotlin.jvm.internal.Ref

class SubjectDelegate(surLy: SurLy) :
    // item type of SurLy.ItemType.result_detail_subject
    SurLy.SurProvider<SubjectItemBinding>(surLy, 409, SubjectItemInflater) {
    /**
     * Looks up all fourteen child views of item_subject by id. A missing id fails at once with a
     * NullPointerException that names the resource. The root itself must be a CardView, or the
     * cast at the return fails.
     */
    object SubjectItemInflater : (LayoutInflater, ViewGroup) -> SubjectItemBinding {
        override fun invoke(inflater: LayoutInflater, container: ViewGroup): SubjectItemBinding {
            // attachToRoot is false because the RecyclerView adds the row itself; container only
            // supplies the layout params.
            val rootView = inflater.inflate(R.layout.item_subject, container, false)
            val video = rootView.findViewById<JzvdStdAutoOrizental>(R.id.video) ?: missingId(rootView, R.id.video)
            val imageCard = rootView.findViewById<CardView>(R.id.image_card) ?: missingId(rootView, R.id.image_card)
            val pickerCard = rootView.findViewById<CardView>(R.id.picker_card) ?: missingId(rootView, R.id.picker_card)
            val infoCard = rootView.findViewById<CardView>(R.id.info_card) ?: missingId(rootView, R.id.info_card)
            val recyclerView = rootView.findViewById<RecyclerView>(R.id.recycler_view) ?: missingId(rootView, R.id.recycler_view)
            val numberText = rootView.findViewById<AppCompatTextView>(R.id.number_text) ?: missingId(rootView, R.id.number_text)
            val pickerTitle = rootView.findViewById<AppCompatTextView>(R.id.picker_title) ?: missingId(rootView, R.id.picker_title)
            val fieldTitle = rootView.findViewById<AppCompatTextView>(R.id.field_title) ?: missingId(rootView, R.id.field_title)
            val score = rootView.findViewById<AppCompatTextView>(R.id.score) ?: missingId(rootView, R.id.score)
            val subtitle = rootView.findViewById<AppCompatTextView>(R.id.subtitle) ?: missingId(rootView, R.id.subtitle)
            val title = rootView.findViewById<AppCompatTextView>(R.id.title) ?: missingId(rootView, R.id.title)
            val audio = rootView.findViewById<AudioView>(R.id.audio) ?: missingId(rootView, R.id.audio)
            val image = rootView.findViewById<AppCompatImageView>(R.id.image) ?: missingId(rootView, R.id.image)
            val imageInCard = rootView.findViewById<AppCompatImageView>(R.id.image_in_card) ?: missingId(rootView, R.id.image_in_card)
            return SubjectItemBinding(rootView as CardView, video, imageCard, pickerCard, infoCard, recyclerView, numberText, pickerTitle, fieldTitle, score, subtitle, title, audio, image, imageInCard)
        }

        /**
         * Returns Nothing, so each elvis branch type-checks as the view type that was looked up.
         */
        private fun missingId(rootView: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }

    /**
     * Releases playback only when this detached row's own player has the global current player's
     * URL among its data source URLs. A detached row showing another video leaves playback
     * running. Any null along the way ends the check with nothing done.
     */
    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        val videoPlayer = holder.itemView.findViewById<Jzvd>(R.id.video)
        if (videoPlayer != null) {
            val current = Jzvd.CURRENT_JZVD
            if (current != null) {
                //获取当前数据源
                val dataSource = videoPlayer.jzDataSource
                if (dataSource != null) {
                    val currentUrl = current.jzDataSource.currentUrl
                    if (currentUrl != null) {
                        //如果数据源存在，且包含数据
                        if (dataSource.urlsMap.containsValue(currentUrl)) {
                            //如果当前是非全屏状态
                            val latest = Jzvd.CURRENT_JZVD
                            if (latest != null && latest.screen != 1) {
                                Jzvd.releaseAllVideos()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun convertBinding(holder: ViewBindingHolder<SubjectItemBinding>, item: SurLy.SurItem) {
        val bean = item.bean
        // A bean that is not already an ActionSection is rebuilt from its json, so any bean with
        // json can be bound.
        val section = if (bean is ActionPage.ActionSection) bean else ActionPage.ActionSection(bean.json)
        val binding = holder.binding
        val drawable = createGradientDrawable(0)
        // Converting to Int truncates the radius to whole pixels before it is used as a float.
        drawable.setCornerRadius(dpToPx(3f, 0.5f).toInt().toFloat())
        drawable.setColor(ContextCompat.getColor(context, R.color.colorPrimaryDark))
        binding.subtitle.background = drawable
        // With several title items, each one overwrites the texts, so the last one shows.
        section.items?.filter { it.style == "subject_item_title" }?.onEach { it ->
            binding.subtitle.text = it.subtitle
            binding.title.text = it.title
        }
        binding.recyclerView.run {
            val items = section.items?.filter { it.style == "subject_item_field" }
            // A new adapter holding only the field-style items is made on every bind. A null items
            // list passes null into the adapter.
            val fieldAdapter = SubjectFieldAdapter(items)
            setupRecyclerView(false, false, 1, context)
            adapter = fieldAdapter
        }
        section.items?.filter { it.style == "subject_item_field_title" }?.onEach { it ->
            binding.fieldTitle.text = it.title
        }
        // Only one of audio or video is shown; audio is checked first, so it wins over video. An
        // image is shown in the image card when audio or video is already there. All are hidden
        // first, so a reused holder keeps no media from an earlier item.
        listOf(binding.audio, binding.video, binding.imageCard, binding.imageInCard, binding.image).forEach { it.visibility = View.GONE }
        // added records whether the main media area is taken. It decides both the audio/video
        // exclusivity and which view each image goes into.
        var added = false
        section.items?.filter { it.style == "subject_item_field_audio" }?.onEach { it ->
            if (!added) {
                added = true
                binding.audio.visibility = View.VISIBLE
                // With a null url the audio view is shown, but setUpAudio is not called.
                it.url?.let { url -> binding.audio.setUpAudio(url, surLy.owner) }
            }
        }
        section.items?.filter { it.style == "subject_item_field_video" }?.onEach { it ->
            if (!added) {
                added = true
                binding.video.visibility = View.VISIBLE
                binding.video.setUp(it.url, "", 0, JZMediaSystem::class.java)
                binding.video.topContainer?.visibility = View.GONE
                // The poster shows the loading drawable rather than a frame of the video.
                binding.video.posterImageView?.let { poster -> Glide.with(context).load(R.drawable.loading).into(poster) }
            }
        }
        // Example: audio followed by two images puts audio in the main area and both images into
        // imageInCard, where the second replaces the first. Two images and no audio or video put
        // the first in image; added is then true, so the second goes into imageInCard.
        section.items?.filter { it.style == "subject_item_field_image" }?.onEach { it ->
            if (added) {
                binding.imageCard.visibility = View.VISIBLE
                binding.imageInCard.visibility = View.VISIBLE
                Glide.with(context).load(it.url).placeholder(R.drawable._default_place).error(R.drawable._default_place).into(binding.imageInCard)
                // Each bind sets a new listener with its own LongRef, replacing any listener left
                // on a reused view. A click passes the view and this image item to
                // surLy.onPreviewAction, if that is set.
                binding.imageInCard.setOnClickListener(DebouncedClickListener(Ref.LongRef(), 500L, { view: View -> surLy.onPreviewAction?.invoke(view, it) }, binding.imageInCard))
            } else {
                binding.image.visibility = View.VISIBLE
                Glide.with(context).load(it.url).placeholder(R.drawable._default_place).error(R.drawable._default_place).into(binding.image)
                binding.image.setOnClickListener(DebouncedClickListener(Ref.LongRef(), 500L, { view: View -> surLy.onPreviewAction?.invoke(view, it) }, binding.image))
                added = true
            }
        }
        // The card is hidden before the loop, so only sections with a picker item show it. With
        // several picker items, the last one's texts and listener remain.
        binding.pickerCard.visibility = View.GONE
        section.items?.filter { it.style == "subject_item_field_picker" }?.onEach { it ->
            binding.pickerCard.visibility = View.VISIBLE
            binding.pickerTitle.text = it.title
            binding.numberText.text = it.number
            // A disabled picker is still shown, but clicking it does nothing.
            binding.pickerCard.setOnClickListener(DebouncedClickListener(Ref.LongRef(), 500L, { view: View ->
                if (!it.disabled) {
                    // the last option matching the current value is preselected
                    var checkIndex = 0
                    // selected comes from number, or from selectId when number is an empty string;
                    // a null number compares as null. Example: number empty, selectId B and
                    // options A, B give checkIndex 1.
                    it.options?.forEachIndexed { index, option ->
                        val selected = if (it.number?.isEmpty() == true) it.selectId else it.number
                        if (option.name == selected) {
                            checkIndex = index
                        }
                    }
                    // The choice is written into the item's number, so a later bind of this item
                    // shows it. The text is also updated at once, without a rebind, before
                    // notifySurReady is called.
                    PopBottomWheel(context, it.options, SubjectNameGetter, checkIndex) { option ->
                        option.name.also { name ->
                            it.number = name
                            binding.numberText.text = name
                            surLy.adapter.notifySurReady()
                        }
                    }.showPopupWindow()
                }
            }, binding.pickerCard))
        }
        // The score is hidden first because holders are reused; the last score item's title
        // becomes the score text.
        binding.score.visibility = View.GONE
        section.items?.filter { it.style == "subject_item_field_score" }?.onEach { it ->
            binding.score.visibility = View.VISIBLE
            binding.score.text = it.title
        }
    }
}
