/*
 * Shows an exception's message as a short Toast in the stored context when run; both values are
 * fixed at construction.
 */
package app.callback;

import android.content.Context;
import android.widget.Toast;

public final class ErrorToastTask implements Runnable {
    public final Context context;
    public final Exception exception;

    @Override // java.lang.Runnable
    public final void run() {
        Context context = this.context;
        Exception exception = this.exception;
        // A null exception fails here before any Toast is built; the context is not checked.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exception, "$exception");
        // String.valueOf turns a null message into the text "null" instead of failing.
        Toast.makeText(context, String.valueOf(exception.getMessage()), Toast.LENGTH_SHORT).show();
    }

    public ErrorToastTask(Context context, Exception exception) {
        this.context = context;
        this.exception = exception;
    }
}
