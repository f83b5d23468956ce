/*
 * FrameLayout that switches between content and state views by visibility: every child except the
 * chosen one becomes INVISIBLE. State views are cached by state in a map, so each is created once
 * and reused.
 */
package com.meldano.xianshangkao.ui.cus

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.ContentViewFactory
import app.ui.home.StateLayoutInflater
import com.meldano.xianshangkao.R
import unnamed.StateLayoutChildAction
import unnamed.StateLayoutInflateAction

/**
 * Shows its content (the first child) or one state view over it: empty, loading or error. State
 * views are inflated from the layout ids on first use; a click on the error view runs the retry
 * action.
 */
class StateLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    enum class State { CONTENT, EMPTY, LOADING, ERROR }

    @JvmField
    var emptyLayoutId = R.layout.layout_state_empty

    @JvmField
    var loadingLayoutId = R.layout.layout_state_loading

    @JvmField
    var errorLayoutId = R.layout.layout_state_error

    /**
     * Created on first access through StateLayoutInflater.
     */
    private val inflater by lazy(StateLayoutInflater(this))
    private val stateViews = HashMap<State, View>()
    /**
     * Null until setOnRetryListener is called; until then retry() does nothing.
     */
    private var onRetry: (() -> Unit)? = null

    /** The view of [state], made by [create] the first time it is asked for. */
    fun obtainView(state: State, create: () -> View): View = stateViews.getOrPut(state, create)

    fun showContent() = showState(State.CONTENT)

    fun showLoading() = showState(State.LOADING)

    fun showError() = showState(State.ERROR)

    /** [retry] runs when the error view is clicked. */
    fun setOnRetryListener(retry: () -> Unit) {
        onRetry = retry
    }

    fun retry() {
        onRetry?.invoke()
    }

    private fun showState(state: State) {
        val shown: View? = when (state) {
            // With no children nothing is chosen, and the loop below has nothing to change.
            State.CONTENT -> if (childCount > 0) ContentViewFactory(this)() else null
            State.EMPTY -> obtainView(state, StateLayoutInflateAction(0, this))
            // The cast requires these actions to return a View; any other value throws
            // ClassCastException.
            State.LOADING -> StateLayoutChildAction(1, this)() as View
            State.ERROR -> StateLayoutChildAction(2, this)() as View
        }
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // INVISIBLE rather than GONE keeps hidden children in FrameLayout's measure pass, so
            // the layout's size does not change between states.
            child.visibility = if (child === shown) View.VISIBLE else View.INVISIBLE
        }
    }

    companion object {
        @JvmStatic
        fun getInflater(layout: StateLayout): LayoutInflater = layout.inflater
    }
}
