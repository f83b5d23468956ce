/*
 * Builds a SpannableStringBuilder one pending piece at a time. Each append first commits the
 * previous piece, so setClickSpan always targets the most recently appended piece. create commits
 * the last piece and hands the builder to the view.
 */
package app.widget

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/**
 * Builds the text of [textView] piece by piece: [append] a piece, optionally make it a link with
 * [setClickSpan], then [create]. The view is made link-clickable up front.
 */
class SpanBuilder(val textView: TextView?) {
    val builder = SpannableStringBuilder()
    /** Kind of the pending piece; only 0, plain text, is supported. */
    var type = 0
    /** The pending piece, added to [builder] by [applyPending]. */
    var text: CharSequence? = null
    var isCreated = false
    private var link: ClickableSpan? = null

    init {
        // Without LinkMovementMethod a ClickableSpan would be drawn but would never receive taps;
        // the transparent highlight hides the tap flash.
        textView?.movementMethod = LinkMovementMethod.getInstance()
        textView?.highlightColor = Color.TRANSPARENT
    }

    /** Adds the pending piece, with its link if any, to [builder]. */
    fun applyPending() {
        // A link set while no piece is pending survives this early return and attaches to the next
        // appended piece.
        val piece = text ?: return
        val start = builder.length
        builder.append(piece)
        // EXCLUSIVE_EXCLUSIVE keeps later appended text outside the span: append("a"), a link,
        // then append("b") links only "a".
        link?.let { builder.setSpan(it, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        text = null
        link = null
        type = 0
    }

    fun append(piece: CharSequence): SpanBuilder {
        applyPending()
        text = piece
        return this
    }

    /** Makes the pending piece a link drawn in [color], underlined or not. */
    fun setClickSpan(color: Int, underline: Boolean, listener: View.OnClickListener): SpanBuilder {
        link = object : ClickableSpan() {
            override fun onClick(widget: View) = listener.onClick(widget)

            override fun updateDrawState(ds: TextPaint) {
                // super is not called, so only the given color and underline setting are applied.
                ds.color = color
                ds.isUnderlineText = underline
            }
        }
        return this
    }

    fun create() {
        applyPending()
        textView?.text = builder
        isCreated = true
    }
}
