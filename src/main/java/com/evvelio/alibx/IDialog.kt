/*
 * Provides dialog types built on the platform and AppCompat dialogs, each also a lifecycle
 * observer whose event handler does nothing. AbsDialog is a full-screen, transparent, edge-to-edge
 * dialog that wraps one custom view in a full-size FrameLayout, hides it before showing and can
 * play an optional animation before it closes. Content must be set through setContentView or
 * inflateContent before show; otherwise show only displays a toast. The list builders turn their
 * items into strings, install click listeners and, once the AlertDialog exists, post a runnable
 * onto its list view. The progress, date and time dialogs mostly forward to their platform base
 * classes.
 */
package com.evvelio.alibx

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.DatePickerDialog
import android.app.ProgressDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.DatePicker
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialog
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.ConsumeClickListener
import app.ui.DismissClickListener
import app.ui.ItemClickListener
import app.ui.MultiChoiceClickListener
import app.ui.MultiChoiceListener
import app.ui.MultiChoiceShowRunnable
import app.ui.NoOpClickListener
import app.ui.NoOpMultiChoiceListener
import app.ui.ShowAnimationRunnable
import app.ui.ShowRunnable
import app.ui.SingleChoiceClickListener
import app.ui.SingleChoiceItemListener
import app.ui.SingleChoiceShowRunnable
import java.text.NumberFormat

class IDialog {

    /**
     * Alert Dialog Builder base class
     *
     */
    open class AbsAlertDialogBuilder<out T, out B : androidx.appcompat.app.AlertDialog.Builder> protected constructor(context: Context) : AlertDialog.Builder(context), LifecycleEventObserver {

        /**
         * Set only by create, so it stays null until create has run; each later create replaces it
         * with the newest dialog.
         */
        var dialog: AlertDialog? = null; private set
        /**
         * Builds the dialog through the base builder, requests the no-title feature on it and
         * records it in dialog before returning it.
         */
        override fun create(): AlertDialog {
            return super.create().also {
                it.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog = it
            }
        }
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {  }
    }

    /** Dialog的基类, 使用方式类似view [setContentView]*/
    open class AbsDialog<out D: AppCompatDialog> constructor(context: Context, themeResId: Int) : AppCompatDialog(context, themeResId), LifecycleEventObserver {

        private var contentView: View? = null
        /**
         * Default show animation: fades the view's alpha from 0 to 1 over 300 ms, slowing toward
         * the end, with a new AnimatorSet on every call.
         */
        object FadeInAnimatorFactory : (View) -> AnimatorSet? {
            override fun invoke(view: View): AnimatorSet? = kotlin.run {
                return@run AnimatorSet().apply {
                    play(
                        ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
                    )
                    interpolator = DecelerateInterpolator()
                    duration = 300
                }
            }
        }
        /**
         * Full-screen container holding the content view; taps on it outside the content go to a
         * DismissClickListener built on this dialog.
         */
        val rootLayout = FrameLayout(this.context).apply {
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setOnClickListener(DismissClickListener(this@AbsDialog))
        }
        /**
         * These two flags are kept in step with setCancelable and setCanceledOnTouchOutside by the
         * overrides below.
         */
        var cancelOnBack = true
        var cancelOnOutside = true
        /**
         * Builds the show animation for a given view; defaults to the fade-in factory.
         */
        var showAnimator: (View)-> AnimatorSet? = FadeInAnimatorFactory
        /**
         * When this is null, or it returns null, dismiss closes the dialog at once.
         */
        var dismissAnimator: ((View)-> AnimatorSet?)? = null
        /**
         * When true, dismiss ignores dismissAnimator and closes immediately.
         */
        var skipAnimation = false
        /**
         * When true, show adjusts the system bar icon appearance through
         * WindowInsetsControllerCompat after the window appears.
         */
        var immersive = true
        /**
         * Receives this dialog cast as D; the default just calls dismiss, which plays
         * dismissAnimator if one is set.
         */
        var onCancel:(@UnsafeVariance D)-> Unit = { dismiss() }
        ///-------------------------------------------------- init --------------------------------------------------

        init {
            // Makes the window a transparent, full-size layer. Assigning flags replaces any flags
            // already there, leaving only dim-behind at half strength, and zero decor padding lets
            // the root layout reach the screen edges.
            window?.let { window ->
                window.setBackgroundDrawableResource(android.R.color.transparent)
                window.attributes?.apply {
                    width = WindowManager.LayoutParams.MATCH_PARENT
                    height = WindowManager.LayoutParams.MATCH_PARENT
                    flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
                    dimAmount = 0.5f
                }
                window.decorView?.setPadding(0, 0, 0, 0)
            }
            // Requested here, before any content is set, because window features must be requested
            // before the content view is installed.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Lets the window draw behind the system bars: API 30 and up use
            // setDecorFitsSystemWindows(false); older versions add the layout-fullscreen,
            // hide-navigation and stable flags to the existing ones. Both bars become transparent,
            // and on API 29 and up the navigation bar contrast scrim is turned off.
            window?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) it.setDecorFitsSystemWindows(false)
                else { //适配android 11以下版本
                    val decorView = it.decorView
                    val option = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
                    decorView.systemUiVisibility = (decorView.getSystemUiVisibility() or option)
                }
                it.statusBarColor = Color.TRANSPARENT
                it.navigationBarColor = Color.TRANSPARENT
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) it.isNavigationBarContrastEnforced = false
            }
        }

        override fun create() {
            super.create()
        }

        /** The view that is animated: the custom content view, else the window's decor view */
        fun animatedView(): View? = contentView ?: window?.decorView
        /**
         * Checks run in a fixed order: skipAnimation set, no animated view, or no dismiss
         * animation each close at once. Otherwise the animation starts and the real dismiss runs
         * in onAnimationEnd.
         */
        override fun dismiss() {
            if (skipAnimation) { super.dismiss(); return }
            if (animatedView() == null) { super.dismiss(); return }
            val animatorSet = this.dismissAnimator?.invoke(animatedView()!!)
            if (animatorSet == null) { super.dismiss(); return }
            animatorSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {}
                // Calls the base dismiss directly; calling this class's dismiss here would start
                // the animation again.
                override fun onAnimationEnd(p0: Animator) { super@AbsDialog.dismiss() }
                override fun onAnimationCancel(p0: Animator) {}
                override fun onAnimationRepeat(p0: Animator) {}
            }); animatorSet.start()
        }
        /**
         * Replaces the content by clearing the root layout and letting the inflater build a view
         * with the root as parent. It then installs the root as the window content and returns
         * this dialog as D for chaining.
         */
        fun inflateContent(inflater: (parent: FrameLayout)-> View): @UnsafeVariance D {
            rootLayout.removeAllViews()
            val contentView = inflater(rootLayout).apply {
                // A view with its own click listener takes the taps that land on it, so taps on
                // the content never reach the root layout's listener.
                setOnClickListener(ConsumeClickListener)
                // Views without layout params get full width and wrapped height, e.g. a bare
                // TextView spans the width but is only as tall as its text.
                if (layoutParams == null) layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,)
                // The inflater may already have attached the view to the root; adding a view that
                // already has a parent would throw.
                if (parent == null) rootLayout.addView(this)
            }
            // Uses the base setContentView, because this class's overrides route back into
            // inflateContent and would recurse.
            super.setContentView(rootLayout)
            this.contentView = contentView
            // The cast relies on each subclass naming itself as D, as Dialog does.
            return this@AbsDialog as D
        }

        override fun setCancelable(flag: Boolean) { super.setCancelable(flag); cancelOnBack = flag }
        override fun setCanceledOnTouchOutside(cancel: Boolean) { super.setCanceledOnTouchOutside(cancel); cancelOnOutside = cancel }
        /**
         * Both overloads funnel into inflateContent; the resource is inflated against rootLayout
         * without attaching, so its XML layout params are kept.
         */
        override fun setContentView(view: View) { inflateContent { view } }
        override fun setContentView(layoutResID: Int) { setContentView(LayoutInflater.from(context).inflate(layoutResID, rootLayout, false)) }
        override fun show() {
            // Without a content view the dialog is not shown at all; only the toast appears.
            if (contentView == null) { Toast.makeText(context, "只支持自定义view使用", Toast.LENGTH_SHORT).show(); return }
            // Hidden before the window appears; the runnable posted below receives this view and
            // the dialog and runs from the view's message queue after show returns.
            animatedView()?.visibility = View.INVISIBLE
            super.show()
            val contentView = animatedView() ?: return
            contentView.post(ShowAnimationRunnable(contentView, this))
            if (immersive) {
                window?.let {
                    WindowInsetsControllerCompat(it, it.decorView).let { controller ->
                        // 状态栏和导航栏图标为亮色
                        controller.isAppearanceLightStatusBars = false
                        controller.isAppearanceLightNavigationBars = false
                    }
                }
            }
        }
        /**
         * Lifecycle events are ignored by this class.
         */
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {  }
        companion object { const val defaultMode = 0 }
    }

    /** ---------------------------------------------------- Alert Dialog ---------------------------------------------------- */

    open class Dialog constructor(context: Context) : AbsDialog<Dialog>(context, -1), LifecycleEventObserver

    /**
     * Each item is shown as its string form, e.g. listOf(1, null) becomes "1" and "null".
     */
    open class DialogItems<out T>(context: Context, val items: List<T>) : AbsAlertDialogBuilder<T, DialogItems<T>>(context) {
        override fun create(): AlertDialog {
            val items = this.items.map { "$it" }.toTypedArray()
            setItems(items, ItemClickListener(this))
            return super.create().apply {
                // Posted to the list view so it runs on the UI thread after create returns, with
                // both the dialog and this builder.
                listView.post(ShowRunnable(this, this@DialogItems))
            }
        }
    }

    open class DialogSingleChoiceBuilder<T>(context: Context, val items: List<T>) : AbsAlertDialogBuilder<T, DialogSingleChoiceBuilder<T>>(context) {
        override fun create(): AlertDialog {
            val items = this.items.map { "$it" }.toTypedArray()
            // Item 0 starts checked; the item listener and the positive-button listener both hold
            // this builder.
            setSingleChoiceItems(items, 0, SingleChoiceItemListener(this))
            // Both buttons are registered with null text here, so only their listeners are fixed
            // by this call.
            setPositiveButton(null as CharSequence?, SingleChoiceClickListener(this))
            setNegativeButton(null as CharSequence?, NoOpClickListener)
            return super.create().apply {
                listView.post(SingleChoiceShowRunnable(this, this@DialogSingleChoiceBuilder))
            }
        }
    }

    open class DialogMultiChoiceBuilder<T>(context: Context, val items: List<T>) : AbsAlertDialogBuilder<T, DialogMultiChoiceBuilder<T>>(context) {
        override fun create(): AlertDialog {
            val items = this.items.map { "$it" }.toTypedArray()
            // A null checked array means every item starts unchecked.
            setMultiChoiceItems(items, null, MultiChoiceListener(this))
            setPositiveButton(null as CharSequence?, MultiChoiceClickListener(this))
            setNegativeButton(null as CharSequence?, NoOpMultiChoiceListener)
            return super.create().apply {
                listView.post(MultiChoiceShowRunnable(this, this@DialogMultiChoiceBuilder))
            }
        }
    }

    /**---------------------------------------------------- Progress Dialog ----------------------------------------------------*/

    open class DialogProgress protected constructor(context: Context) : ProgressDialog(context), LifecycleEventObserver {
        /**
         * Every override in this class forwards unchanged to ProgressDialog.
         */
        override fun incrementProgressBy(diff: Int) { super.incrementProgressBy(diff) }
        override fun incrementSecondaryProgressBy(diff: Int) { super.incrementSecondaryProgressBy(diff) }
        override fun setIndeterminateDrawable(d: Drawable?) { super.setIndeterminateDrawable(d) }
        override fun setMax(max: Int) { super.setMax(max) }
        override fun setProgressDrawable(d: Drawable?) { super.setProgressDrawable(d) }
        override fun setProgressNumberFormat(format: String?) { super.setProgressNumberFormat(format) }
        override fun setProgressPercentFormat(format: NumberFormat?) { super.setProgressPercentFormat(format) }
        override fun show() { super.show() }
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {}
    }

    /**---------------------------------------------------- DatePicker ----------------------------------------------------*/

    open class DialogDatePicker protected constructor(context: Context) : DatePickerDialog(context), LifecycleEventObserver {
        override fun getDatePicker(): DatePicker { return super.getDatePicker() }
        /**
         * After showing, both the positive and negative buttons must exist; if either is missing,
         * show throws NullPointerException.
         */
        override fun show() {
            super.show()
            if (getButton(DialogInterface.BUTTON_POSITIVE) == null) throw NullPointerException()
            if (getButton(DialogInterface.BUTTON_NEGATIVE) == null) throw NullPointerException()
        }
        override fun updateDate(year: Int, monthOfYear: Int, dayOfMonth: Int) { super.updateDate(year, monthOfYear, dayOfMonth) }
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {}
    }

    /**---------------------------------------------------- TimePicker ----------------------------------------------------*/
    open class DialogTimePicker protected constructor(context: Context) : TimePickerDialog(context, null, 0, 0, false), LifecycleEventObserver {
        /**
         * The dialog is built with no listener, a time of 0:00 and 12-hour mode; after showing, a
         * missing positive or negative button makes show throw NullPointerException.
         */
        override fun show() {
            super.show()
            if (getButton(DialogInterface.BUTTON_POSITIVE) == null) throw NullPointerException()
            if (getButton(DialogInterface.BUTTON_NEGATIVE) == null) throw NullPointerException()
        }
        override fun updateTime(hourOfDay: Int, minuteOfHour: Int) { super.updateTime(hourOfDay, minuteOfHour) }
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {}
    }
}
