package app.callback;

import kotlin.jvm.functions.Function2;

public final class ShareTextTask implements Runnable {
    public final String downloadUrl;
    public final Function2 listener;
    public final String message;
    public final String title;
    public final String url;

    @Override // java.lang.Runnable
    public final void run() {
        Function2 listener = this.listener;
        String url = this.url;
        String title = this.title;
        String message = this.message;
        String downloadUrl = this.downloadUrl;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "$listener");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "$url");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(downloadUrl, "$downloadUrl");
        // The text is title plus a fixed suffix, then a newline, message, a blank line and
        // downloadUrl. A null title or message appears as "null". For example, A, B, C gives "A 内测版~\nB\n\nC".
        listener.invoke(url, title + " 内测版~\n" + message + "\n\n" + downloadUrl);
    }

    public ShareTextTask(Function2 listener, String url, String title, String message, String downloadUrl) {
        this.listener = listener;
        this.url = url;
        this.title = title;
        this.message = message;
        this.downloadUrl = downloadUrl;
    }
}
