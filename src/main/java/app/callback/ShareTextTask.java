package app.callback;

import kotlin.jvm.functions.Function2;

public final class ShareTextTask implements Runnable {
    public final String durl;
    public final Function2 lis;
    public final String message;
    public final String title;
    public final String url;

    @Override // java.lang.Runnable
    public final void run() {
        Function2 listener = this.lis;
        String url = this.url;
        String title = this.title;
        String message = this.message;
        String durl = this.durl;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "$lis");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "$url");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(durl, "$durl");
        // The text is title plus a fixed suffix, then a newline, message, a blank line and durl. A
        // null title or message appears as "null". For example, A, B, C gives "A 内测版~\nB\n\nC".
        listener.invoke(url, title + " 内测版~\n" + message + "\n\n" + durl);
    }

    public ShareTextTask(Function2 listener, String url, String title, String message, String durl) {
        this.lis = listener;
        this.url = url;
        this.title = title;
        this.message = message;
        this.durl = durl;
    }
}
