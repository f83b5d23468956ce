/*
 * Adapts the picture library's query callback to a Kotlin one-argument function: each onComplete
 * passes the result list on and ignores the page number and the hasMore flag.
 */
package app.callback;

import com.luck.picture.lib.listener.OnQueryDataResultListener;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Delivers one loaded batch of media to the listener.
 */
public final class MediaQueryCallback implements OnQueryDataResultListener {
    public final Function1 listener;

    @Override // com.luck.picture.lib.listener.OnQueryDataResultListener
    public final void onComplete(List list, int page, boolean hasMore) {
        Function1 listener = this.listener;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "$listener");
        // A null result list fails this check, so the listener never receives null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "data");
        listener.invoke(kotlin.jvm.internal.TypeIntrinsics.asMutableList(list));
    }

    public MediaQueryCallback(Function1 listener) {
        this.listener = listener;
    }
}
