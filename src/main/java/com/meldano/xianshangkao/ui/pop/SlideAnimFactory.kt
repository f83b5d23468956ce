/*
 * The mode picks the direction, and the returned function builds a 300 ms translationY animation
 * for a given view. Mode 0 slides up from the view's height to 0, and any other mode slides down
 * to it. The height is read when the animation is built.
 */
package com.meldano.xianshangkao.ui.pop

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

// 0 弹出 | 1 消失
val SlideAnimFactory: (Int) -> (View) -> AnimatorSet =
    { mode ->
        { target ->
            if (mode == 0) AnimatorSet().apply {
                this.play(
                    ObjectAnimator.ofFloat(target, "translationY", target.height.toFloat(), 0f)
                )
                duration = 300
            }
            else AnimatorSet().apply {
                this.play(
                    ObjectAnimator.ofFloat(target, "translationY", 0f, target.height.toFloat())
                )
                duration = 300
            }
        }
    }
