/*
 * Toggles a checked text view on click, swaps its left drawable to match the new state, and
 * enables the task's agree button only while the box is checked.
 */
package app.exam.listener

import android.view.View
import android.widget.CheckedTextView
import androidx.appcompat.widget.AppCompatCheckedTextView
import com.google.android.material.button.MaterialButton
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.exam.AcExamBeforeTask

/**
 * 确认勾选框点击事件。
 */
class AgreeCheckToggle(
    private val task: AcExamBeforeTask
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The cast throws if the clicked view is not an AppCompatCheckedTextView.
        val checkedTextView: CheckedTextView = view as AppCompatCheckedTextView
        checkedTextView.isChecked = !checkedTextView.isChecked
        checkedTextView.setCompoundDrawablesWithIntrinsicBounds(
            if (checkedTextView.isChecked) R.drawable.live_cb_c else R.drawable.live_cb_n,
            0,
            0,
            0
        )
        task.findViewById<MaterialButton?>(R.id.btn_agree)?.isEnabled = checkedTextView.isChecked
    }
}
