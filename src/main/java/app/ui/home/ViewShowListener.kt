/*
 * Makes a view VISIBLE when an animation starts, so the animation plays on a shown view.
 */
package app.ui.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class ViewShowListener(private val view: View) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        view.visibility = View.VISIBLE
    }
}
