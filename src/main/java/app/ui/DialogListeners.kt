/*
 * Of these, DismissClickListener cancels on outside taps, ConsumeClickListener stops taps on the
 * content from counting as outside ones, and ShowAnimationRunnable reveals the content. The items,
 * single-choice and multi-choice classes do nothing when called, whatever which or isChecked they
 * receive.
 */
package app.ui

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.evvelio.alibx.IDialog

/*
 * Click listeners and runnables of the dialogs in IDialog. The item builders keep no callbacks of
 * their own, so their listeners have nothing to report: the AlertDialog itself dismisses after an
 * item or button click.
 */

/** Swallows clicks on a dialog's content, so they never reach the dismissing root layout. */
object ConsumeClickListener : View.OnClickListener {
    /**
     * Setting any click listener makes a view clickable, so the view takes the touch itself and
     * its parent never sees the tap.
     */
    override fun onClick(v: View?) {}
}

/** A tap outside the content cancels the dialog when cancelOnOutside is set. */
class DismissClickListener(private val dialog: IDialog.AbsDialog<*>) : View.OnClickListener {
    /**
     * Nothing happens while cancelOnOutside is off. onCancel is cast to a function of the dialog
     * and called with the dialog itself, so it must accept that shape.
     */
    override fun onClick(v: View?) {
        @Suppress("UNCHECKED_CAST")
        if (dialog.cancelOnOutside) (dialog.onCancel as (IDialog.AbsDialog<*>) -> Unit).invoke(dialog)
    }
}

/** Shows the content once laid out, with the dialog's show animator unless skipAnimation is set. */
class ShowAnimationRunnable(private val view: View, private val dialog: IDialog.AbsDialog<*>) : Runnable {
    /**
     * The view turns visible before the animator starts, so the animation plays on a shown view;
     * with skipAnimation set, or a null animator, the view simply appears.
     */
    override fun run() {
        view.visibility = View.VISIBLE
        if (!dialog.skipAnimation) dialog.showAnimator(view)?.start()
    }
}

class ItemClickListener(private val builder: IDialog.DialogItems<*>) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {}
}

class ShowRunnable(private val alertDialog: AlertDialog, private val builder: IDialog.DialogItems<*>) : Runnable {
    override fun run() {}
}

class SingleChoiceItemListener(private val builder: IDialog.DialogSingleChoiceBuilder<*>) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {}
}

class SingleChoiceClickListener(private val builder: IDialog.DialogSingleChoiceBuilder<*>) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {}
}

object NoOpClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {}
}

class SingleChoiceShowRunnable(private val alertDialog: AlertDialog, private val builder: IDialog.DialogSingleChoiceBuilder<*>) : Runnable {
    override fun run() {}
}

class MultiChoiceListener(private val builder: IDialog.DialogMultiChoiceBuilder<*>) : DialogInterface.OnMultiChoiceClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int, isChecked: Boolean) {}
}

class MultiChoiceClickListener(private val builder: IDialog.DialogMultiChoiceBuilder<*>) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {}
}

object NoOpMultiChoiceListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {}
}

class MultiChoiceShowRunnable(private val alertDialog: AlertDialog, private val builder: IDialog.DialogMultiChoiceBuilder<*>) : Runnable {
    override fun run() {}
}
