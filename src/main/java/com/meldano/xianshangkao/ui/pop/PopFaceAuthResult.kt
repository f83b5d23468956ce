package com.meldano.xianshangkao.ui.pop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.button.MaterialButton
import razerdp.basepopup.BasePopupWindow

/**
 * Popup showing the face authentication result.
 */
class PopFaceAuthResult protected constructor() : BasePopupWindow(null as Context?, 0, 0) {

    init {
        setContentView(onCreateContentView())
    }

    /**
     * This only checks that the five child views exist. None of them are kept, and the root is
     * returned as a LinearLayout.
     */
    private fun onCreateContentView(): View {

        val view = LayoutInflater.from(context).inflate(2131427615, null, false)
        // Every required child view must be present, otherwise report the missing one
        var missingId = 2131230854
        // Views are checked in order, and missingId always names the first one not found, which
        // goes into the NullPointerException.
        if (view.findViewById<MaterialButton>(2131230854) != null) {
            missingId = 2131231084
            if (view.findViewById<AppCompatImageView>(2131231084) != null) {
                missingId = 2131231090
                if (view.findViewById<AppCompatImageView>(2131231090) != null) {
                    missingId = 2131231542
                    if (view.findViewById<AppCompatTextView>(2131231542) != null) {
                        missingId = 2131231547
                        if (view.findViewById<AppCompatTextView>(2131231547) != null) {
                            return view as LinearLayout
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


}
