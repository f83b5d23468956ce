package com.meldano.xianshangkao.ui.cus

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.home.WheelViewChangeListener
import app.ui.home.WheelViewNoopListener
import app.ui.home.WheelViewPickListener
import app.ui.home.WheelViewScrollListener
import app.ui.home.WheelViewSelectListener
import com.contrarywind.view.WheelView
import com.meldano.xianshangkao.R

class WheelViewWidget(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    companion object {
        const val defaultMode = 0
    }

    var opt: b.g.a.e.c<String>? = null

    @JvmField
    var listener: ((Int, Int, Int) -> Unit)? = null

    init {
        val white = Color.parseColor("#f6f6f6")
        val winListener = WheelViewPickListener(this)
        // 条件选择器初始化
        val options = b.g.a.c.a(1)
        options.h = context
        options.a_4 = winListener
        options.b = WheelViewScrollListener(this)
        val customListener = WheelViewNoopListener
        options.f = R.layout.pickerview_options
        options.c = customListener
        options.n = Color.parseColor("#cccccc")
        options.m = Color.parseColor("#0A84FF")
        options.l = Color.parseColor("#333333")
        options.i = white
        options.o = white
        options.j = 18
        options.k = 20
        options.g = this
        opt = b.g.a.e.c(options)
    }

    /**
     * Fills the wheels with the given data and shows the picker.
     * The third level is not used; its wheel stays empty and hidden.
     */
    fun bindItems(
        data1: List<String>,
        data2: List<List<String>>? = null,
        data3: List<List<List<String>>>? = null
    ) {
        opt?.let { picker ->
            val wheelOptions = picker.n
            wheelOptions.d = data1
            wheelOptions.e = data2
            wheelOptions.f = null
            wheelOptions.a.setAdapter(b.g.a.b.a(data1))
            wheelOptions.a.setCurrentItem(0)
            val options2 = wheelOptions.e
            if (options2 != null) {
                // The second wheel starts on the children of the first top-level entry, matching
                // setCurrentItem(0) above. A non-null data2 therefore needs at least one element,
                // or this throws.
                wheelOptions.b.setAdapter(b.g.a.b.a(options2[0]))
            }
            val secondWheel: WheelView = wheelOptions.b
            // Unlike the first wheel, the second is not reset to 0 and keeps its previous index.
            secondWheel.setCurrentItem(secondWheel.currentItem)
            val options3 = wheelOptions.f
            if (options3 != null) {
                wheelOptions.c.setAdapter(b.g.a.b.a(options3[0][0]))
            }
            val thirdWheel: WheelView = wheelOptions.c
            thirdWheel.setCurrentItem(thirdWheel.currentItem)
            wheelOptions.a.setIsOptions(true)
            wheelOptions.b.setIsOptions(true)
            wheelOptions.c.setIsOptions(true)
            if (wheelOptions.e == null) {
                wheelOptions.b.setVisibility(View.GONE)
            } else {
                wheelOptions.b.setVisibility(View.VISIBLE)
            }
            if (wheelOptions.f == null) {
                wheelOptions.c.setVisibility(View.GONE)
            } else {
                wheelOptions.c.setVisibility(View.VISIBLE)
            }
            val firstListener = b.g.a.e.d(wheelOptions)
            wheelOptions.g = firstListener
            wheelOptions.h = b.g.a.e.e(wheelOptions)
            wheelOptions.a.setOnItemSelectedListener(firstListener)
            // The first wheel always gets listener g, but the second gets h only when a second
            // level is given. Without data2 the second wheel keeps whatever listener it had.
            if (data2 != null) {
                wheelOptions.b.setOnItemSelectedListener(wheelOptions.h)
            }
            picker.e()
        }
        opt?.let { picker ->
            picker.j = null
            picker.k = false
            picker.c()
            // The root view is added to picker.d.g only while picker.d() returns false. When it
            // returns true, the wheels are rebound and nothing is added again.
            if (!picker.d()) {
                picker.h = true
                val pickerRoot: ViewGroup = picker.c
                picker.d.g.addView(pickerRoot)
                if (picker.k) {
                    picker.b.startAnimation(picker.g)
                }
                picker.c.requestFocus()
            }
        }
    }

    fun setLis(lis: (Int, Int, Int) -> Unit) {
        listener = lis
    }

    /**
     * Builds a new picker with a white background and replaces opt. Items bound to the old picker
     * are not carried over, so call bindItems after this.
     */
    fun setWhiteBg() {
        val context = this.context
        val selectListener = WheelViewSelectListener(this)
        val options = b.g.a.c.a(1)
        options.h = context
        options.a_4 = selectListener
        options.b = WheelViewChangeListener(this)
        val customListener = b.g.a.d.a { }
        options.f = R.layout.pickerview_options
        options.c = customListener
        options.i = Color.WHITE
        options.o = Color.WHITE
        options.r = 12
        options.g = this
        opt = b.g.a.e.c(options)
    }
}
