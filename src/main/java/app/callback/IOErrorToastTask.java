/*
 * Shows an IOException's message as a short Toast in the stored context each time run() is called,
 * using the context and exception given to the constructor.
 */
package app.callback;

import android.content.Context;
import android.widget.Toast;

import java.io.IOException;

public final class IOErrorToastTask implements Runnable {
    public final Context context;
    public final IOException ioException;

    @Override // java.lang.Runnable
    public final void run() {
        Context context = this.context;
        IOException ioException = this.ioException;
        // Stops with a Kotlin null-check error when no exception was supplied, so no Toast
        // appears.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ioException, "$ioException");
        // A null message shows as the text "null" rather than throwing.
        Toast.makeText(context, String.valueOf(ioException.getMessage()), Toast.LENGTH_SHORT).show();
    }

    public IOErrorToastTask(Context context, IOException ioException) {
        this.context = context;
        this.ioException = ioException;
    }
}
