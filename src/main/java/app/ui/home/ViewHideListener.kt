/*
 * Makes a view INVISIBLE once an animation ends, so it stays hidden yet keeps its layout space.
 */
package app.ui.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class ViewHideListener(private val view: View) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.INVISIBLE
    }
}
