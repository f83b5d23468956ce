/*
 * Binds a SectionGroup into a ConfirmDialogBinding card by making three passes over group.items.
 * In the first pass, each child's style sets the header texts and the button area. That pass also
 * stores an upload listener in UpLoadService.progressListCache under "userId-itemId", so later
 * upload callbacks can update this binding. The second pass rebuilds the left column with one
 * inflated form-field view for each "subject_item_field" or "subject_item_image" child. The third
 * pass shows the title of the first "subject_item_tips" child, or hides titleText when there is
 * none.
 */
package app.exam.subject

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.util.dpToPx
import app.ext.loadImage
import app.ui.debouncedClick as setDebouncedClick
import app.feed.model.SectionList.SectionGroup
import app.network.ViewBindingHolder
import app.network.StateColorListBuilder
import app.ui.ToastUtil
import app.ui.binding.ConfirmDialogBinding
import app.ui.binding.ItemFormFieldBinding
import com.meldano.xianshangkao.App
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.service.UpLoadService
import com.meldano.xianshangkao.ui.user.AcImgPreview
import com.meldano.xianshangkao.ui.cus.sur.SurLy
import unnamed.PracticeButtonAction

class SubjectProvider(surLy: SurLy) : SurLy.SurProvider<ConfirmDialogBinding>(surLy, 407, { inflater, parent -> ConfirmDialogBinding.inflate(inflater, parent, false) }) {
    override fun convertBinding(helper: ViewBindingHolder<ConfirmDialogBinding>, item: SurLy.SurItem) {
        // The bean is used directly if it is already a SectionGroup; otherwise a new one is built
        // from its json.
        val group = item.bean.let { it as? SectionGroup ?: SectionGroup(it.json) }

        val primaryColor = ContextCompat.getColor(context, R.color.teal_200)

        val binding = helper.binding
        // valueText gets a rounded teal_200 background on every bind, whatever the children later
        // put into its text.
        binding.valueText.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = 3f.dpToPx().toFloat()
            setColor(primaryColor)
        }

        // Children are handled in list order, so if two children touch the same views, the later
        // one wins. Styles not matched below are ignored in this pass.
        group.items?.forEach {
            when (it.style) {
                "subject_item_title" -> {
                    val largeRadius = 10f.dpToPx().toFloat()
                    val smallRadius = 0.75f.dpToPx().toFloat()
                    binding.valueText.text = it.subtitle
                    binding.hintText.text = it.title
                    binding.subtitleText.text = it.stateFormat
                    val bg = GradientDrawable().apply { shape = GradientDrawable.RECTANGLE }
                    // The values are x/y radius pairs for top-left, top-right, bottom-right and
                    // bottom-left. Top-left and bottom-right get 0.75dp, while top-right and
                    // bottom-left get 10dp.
                    bg.cornerRadii = floatArrayOf(smallRadius, smallRadius, largeRadius, largeRadius, smallRadius, smallRadius, largeRadius, largeRadius)

                    // A state of "1" picks pay_success_tip; any other value, including null, picks
                    // yellow_light_20_tip.
                    bg.setColor(ColorStateList.valueOf(ContextCompat.getColor(context, if (it.state == "1") R.color.pay_success_tip else R.color.yellow_light_20_tip)))
                    binding.subtitleText.background = bg
                }

                "subject_item_videoButtons" -> {

                    binding.rightLayout.isVisible = true
                    binding.secondaryButton.isVisible = false

                    // Only primaryButton gets this tint list; cancelButton keeps the background it
                    // already had.
                    val stateList = StateColorListBuilder(0xFF0A84FF.toInt()) {
                        setDisabledState(0xFF9DCEFF.toInt())
                    }.toColorStateList()

                    binding.primaryButton.backgroundTintList = stateList
                    binding.primaryButton.text = it.btnFormal.toString()
                    binding.cancelButton.text = it.btnSimulate.toString()

                    // 正式录制 (3 attempts) and 模拟练习 open the recording choices of PopVideoExam.
                    binding.primaryButton.setDebouncedClick(block = PracticeButtonAction(0, it))
                    // Both buttons carry the same child and differ only in the first argument: 0
                    // for primaryButton and 1 for cancelButton.
                    binding.cancelButton.setDebouncedClick(block = PracticeButtonAction(1, it))

                    // The key joins the signed-in user's id and the child's id, so user 12 and
                    // item 5 give "12-5". With no user, the key starts with "null".
                    UpLoadService.progressListCache.put("${App.userInfo?.id}-${it.id}", OssUploadCallback(binding))
                }

                "subject_item_uploadButtons" -> {
                    // Upload rows hide rightLayout and show secondaryButton, the reverse of the
                    // video-buttons case, so the button that the registered listener updates is
                    // the one on screen.
                    binding.rightLayout.isVisible = false
                    binding.secondaryButton.isVisible = true
                    binding.secondaryButton.text = it.title

                    val stateList = StateColorListBuilder(ContextCompat.getColor(context, R.color.subject_button)) {
                        setDisabledState(ContextCompat.getColor(context, R.color.subject_button_disabled))
                    }.toColorStateList()

                    binding.secondaryButton.backgroundTintList = stateList
                    // The starting enabled state comes from the data. The UploadButtonCallback
                    // registered below then disables the button during progress and re-enables it
                    // on error.
                    binding.secondaryButton.isEnabled = !it.disabled
                    binding.secondaryButton.setOnClickListener(UploadClickListener(it))

                    UpLoadService.progressListCache.put("${App.userInfo?.id}-${it.id}", UploadButtonCallback(binding))
                }

                "subject_item_button" -> {
                    binding.rightLayout.isVisible = false
                    binding.secondaryButton.isVisible = true
                    binding.secondaryButton.text = it.title

                    val stateList = StateColorListBuilder(ContextCompat.getColor(context, R.color.subject_button)) {
                        setDisabledState(ContextCompat.getColor(context, R.color.subject_button_disabled))
                    }.toColorStateList()

                    binding.secondaryButton.backgroundTintList = stateList
                    binding.secondaryButton.isEnabled = !it.disabled

                    // The button is set up the same way as for upload rows, but no click listener
                    // is attached here, and the listener stored for progress is a
                    // ResultUploadCallback.
                    UpLoadService.progressListCache.put("${App.userInfo?.id}-${it.id}", ResultUploadCallback(binding))
                }
            }
        }
        // Field views from the previous bind are removed first; without this, a reused card would
        // keep the old fields above the new ones.
        binding.leftLayout.removeAllViews()
        val fieldItems = group.items
            ?.filter { it.style == "subject_item_field" || it.style == "subject_item_image" }
            ?: emptyList()
        fieldItems.forEach { field ->

            val contentBinding = ItemFormFieldBinding.inflate(
                LayoutInflater.from(binding.leftLayout.context),
                binding.leftLayout,
                false
            )

            // A blank title still gets the fallback text but is made invisible rather than gone,
            // so every field keeps the same title space.
            contentBinding.fieldTitle.text = if (field.title.isNullOrBlank()) "考试内容" else field.title
            contentBinding.fieldTitle.isInvisible = field.title.isNullOrBlank()

            contentBinding.fieldValue.text = field.subtitle

            // Field rows show only the text and image rows show only the image. Together with the
            // next line, this hides imageView for "subject_item_field" and fieldValue for
            // "subject_item_image".
            contentBinding.fieldValue.isVisible = field.style != "subject_item_image"

            contentBinding.imageView.isVisible = field.style != "subject_item_field"

            // Height is overridden only when both sizes are positive. For example, 300x200 sets
            // the height to 200, while 0x200 keeps the layout's own height. The width is never
            // applied.
            if (field.width > 0 && field.height > 0)
                contentBinding.imageView.layoutParams.height = field.height

            contentBinding.imageView.loadImage(field.image) {
                placeholder(R.drawable._default_place).error(R.drawable._default_place)
            }

            contentBinding.imageView.setDebouncedClick {
                AcImgPreview.startWithTransition(it.context, field.image, field.title.toString(), it)
            }

            binding.leftLayout.addView(contentBinding.root)
        }

        // Only the first tips child is shown; any further tips are ignored.
        val tips = group.items?.filter { it.style == "subject_item_tips" } ?: listOf()

        binding.titleText.isVisible = tips.isNotEmpty()
        if (tips.isNotEmpty()) {
            binding.titleText.text = tips[0].title
            try {
                // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB"; a null or
                // malformed value throws and lands in the catch below.
                binding.titleText.setTextColor(Color.parseColor(tips[0].color))
            } catch (e: Exception) {
                // 颜色无法解析时保留默认文字颜色
            }
        }
    }
}
