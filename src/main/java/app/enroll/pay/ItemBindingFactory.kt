/*
 * Builds a ButtonPairBinding whose root is a single inflated item_button view.
 */
package app.enroll.pay

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ButtonPairBinding
import com.google.android.material.button.MaterialButton
import com.meldano.xianshangkao.R

internal object ItemBindingFactory : (LayoutInflater, ViewGroup) -> ButtonPairBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ButtonPairBinding {
        val view = inflater.inflate(R.layout.item_button, parent, false) as MaterialButton
        // The inflated root must be a MaterialButton or the cast above throws, and the same view
        // fills both binding slots.
        return ButtonPairBinding(view, view)
    }
}
