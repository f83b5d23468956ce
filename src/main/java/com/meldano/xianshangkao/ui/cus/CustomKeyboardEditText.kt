/*
 * Edit field whose key listener accepts only the listed characters; both cases of the letter are
 * allowed.
 */
package com.meldano.xianshangkao.ui.cus

import android.content.Context
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * ID-card number field: takes digits and the check letter X only.
 */
class CustomKeyboardEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {
    init {
        // init runs after the superclass constructor applies the XML attributes, so this listener
        // replaces any set from XML.
        keyListener = DigitsKeyListener.getInstance("0123456789Xx")
    }
}
