package app.callback;

import com.luck.picture.lib.listener.OnQueryDataResultListener;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Delivers one loaded batch of media to lis.
 */
public final class MediaQueryCallback implements OnQueryDataResultListener {
    public final Function1 lis;

    @Override // com.luck.picture.lib.listener.OnQueryDataResultListener
    public final void onComplete(List list, int page, boolean hasMore) {
        Function1 listener = this.lis;
        n0.t.c.j.e(listener, "$lis");
        n0.t.c.j.e(list, "data");
        listener.invoke(n0.t.c.v.a(list));
    }

    public MediaQueryCallback(Function1 listener) {
        this.lis = listener;
    }
}
