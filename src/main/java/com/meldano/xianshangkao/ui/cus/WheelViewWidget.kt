/*
 * Hosts a wheel-style options picker from the pickerview library inside this FrameLayout instead
 * of a separate window, by pointing the picker's decorView at the widget itself. initPicker or
 * setWhiteBg must run first to build the picker, and calling either one again replaces it.
 * bindItems then loads the first two wheel levels and shows the picker. Selection and change
 * events go to listener objects that are given this widget, and onOptionsSelected is the callback
 * slot a caller fills.
 */
package com.meldano.xianshangkao.ui.cus

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.home.WheelViewChangeListener
import app.ui.home.WheelViewNoopListener
import app.ui.home.WheelViewSelectListener
import com.bigkoo.pickerview.configure.PickerOptions
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.meldano.xianshangkao.R

class WheelViewWidget(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    companion object {
        const val defaultMode = 0
    }

    /**
     * Stays null until initPicker or setWhiteBg runs, so until then bindItems does nothing.
     */
    var picker: OptionsPickerView<String>? = null

    @JvmField
    var onOptionsSelected: ((Int, Int, Int) -> Unit)? = null

    fun initPicker() {
        // One colour is used for both the wheel and the outside area, so the space around the
        // wheels matches them.
        val wheelBackground = Color.parseColor("#f6f6f6")
        val selectListener = WheelViewSelectListener(this)
        // 条件选择器初始化
        val options = PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS)
        options.context = context
        options.optionsSelectListener = selectListener
        options.optionsSelectChangeListener = WheelViewChangeListener(this)
        val customListener = WheelViewNoopListener
        options.layoutRes = R.layout.pickerview_options
        options.customListener = customListener
        options.dividerColor = Color.parseColor("#cccccc")
        options.textColorCenter = Color.parseColor("#0A84FF")
        options.textColorOut = Color.parseColor("#333333")
        options.bgColorWheel = wheelBackground
        options.outSideColor = wheelBackground
        options.textSizeContent = 20
        options.decorView = this
        picker = OptionsPickerView(options)
    }

    /**
     * Fills the wheels with the given data and shows the picker.
     * The third level is not used; its wheel stays empty and hidden.
     */
    fun bindItems(
        items: List<String>,
        data2: List<List<String>>? = null,
        data3: List<List<List<String>>>? = null
    ) {
        picker?.let { picker ->
            picker.setPicker(items, data2, null)
        }
        picker?.let { picker ->
            picker.show()
        }
    }

    fun setOnOptionsSelected(onOptionsSelected: (Int, Int, Int) -> Unit) {
        this.onOptionsSelected = onOptionsSelected
    }

    /**
     * Builds a new picker with a white background and replaces the picker. Items bound to the old picker
     * are not carried over, so call bindItems after this.
     */
    fun setWhiteBg() {
        val context = this.context
        val selectListener = WheelViewSelectListener(this)
        val options = PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS)
        options.context = context
        options.optionsSelectListener = selectListener
        options.optionsSelectChangeListener = WheelViewChangeListener(this)
        // Unlike initPicker, no divider colour, text colours or text size are set here, so those
        // keep whatever PickerOptions holds by default.
        val customListener = CustomListener { }
        options.layoutRes = R.layout.pickerview_options
        options.customListener = customListener
        options.bgColorWheel = Color.WHITE
        options.outSideColor = Color.WHITE
        options.decorView = this
        picker = OptionsPickerView(options)
    }
}
