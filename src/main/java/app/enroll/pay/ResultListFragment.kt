/*
 * Shows a DetailPage passed in its arguments as a SurLy list on one pager page. onViewCreated
 * reads the page and feeds its content to the list. When argument "b" is 1 it gives the list a
 * rounded color_f4f4f4 background, and then it hides the empty-state view.
 */
package app.enroll.pay

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.content.DetailPage
import app.util.createGradientDrawable as shape
import app.util.dpToPx as toPx
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.cus.sur.SurLy

class ResultListFragment : Fragment(R.layout.fragment_result_list) {
    private var firstResume = true

    override fun onResume() {
        super.onResume()
        if (firstResume) {
            firstResume = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing "d" argument, or one that is not a DetailPage, returns here and leaves the
        // view as inflated.
        val page = arguments?.getSerializable("d") as? DetailPage ?: return
        // Null or empty content also returns early, so ly_empty keeps its inflated visibility.
        if (page.content.isNullOrEmpty()) return

        view.findViewById<SurLy>(R.id.surly)?.setData(page.content)

        // 参数 b 为 1 时给列表设置圆角背景
        if (arguments?.getInt("b") == 1) {
            view.findViewById<SurLy>(R.id.surly)?.let { surly ->
                val bg = shape(0).apply {
                    context?.let { setColor(ContextCompat.getColor(it, R.color.color_f4f4f4)) }
                    // The radius is 10 run through dpToPx and truncated to whole pixels before it
                    // is used as a float.
                    cornerRadius = 10f.toPx(0.5f).toInt().toFloat()
                }
                surly.background = bg
            }
        }

        // The empty view is hidden only after data was set; both early returns above skip this.
        view.findViewById<View>(R.id.ly_empty)?.visibility = View.GONE
    }
}
