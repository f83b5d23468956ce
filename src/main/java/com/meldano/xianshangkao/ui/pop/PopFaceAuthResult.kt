/*
 * Inflates the face authentication result layout and installs it as the popup's content, after
 * checking that its button, close icon, status icon and two text views exist. No text, listeners
 * or gravity are set here.
 */
package com.meldano.xianshangkao.ui.pop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.button.MaterialButton
import com.meldano.xianshangkao.R
import razerdp.basepopup.BasePopupWindow

/**
 * Popup showing the face authentication result.
 */
class PopFaceAuthResult protected constructor() : BasePopupWindow(null as Context?, 0, 0) {

    /**
     * Content is set during construction, so the view checks run as soon as an instance is
     * created.
     */
    init {
        setContentView(onCreateContentView())
    }

    /**
     * Each lookup updates missingId first, so a failure names the first absent view. The root must
     * be a LinearLayout, or the cast at the end throws.
     */
    private fun onCreateContentView(): View {

        val view = LayoutInflater.from(context).inflate(R.layout.pop_face_auth_result, null, false)
        // Every required child view must be present, otherwise report the missing one
        var missingId = R.id.btn_face_result
        if (view.findViewById<MaterialButton>(R.id.btn_face_result) != null) {
            missingId = R.id.iv_close
            if (view.findViewById<AppCompatImageView>(R.id.iv_close) != null) {
                missingId = R.id.iv_icon
                if (view.findViewById<AppCompatImageView>(R.id.iv_icon) != null) {
                    missingId = R.id.tv_first
                    if (view.findViewById<AppCompatTextView>(R.id.tv_first) != null) {
                        missingId = R.id.tv_text
                        if (view.findViewById<AppCompatTextView>(R.id.tv_text) != null) {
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
