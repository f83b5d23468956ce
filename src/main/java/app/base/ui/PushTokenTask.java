/*
 * Sends a push token to the "init/pushToken" endpoint when run, using the activity, type and token
 * captured at construction.
 */
package app.base.ui;

import com.meldano.xianshangkao.ui.AcMain;

import app.net.api.ApiClient;

public final class PushTokenTask implements Runnable {

    public final AcMain mainActivity;
    public final int type;
    public final String token;

    public PushTokenTask(AcMain mainActivity, int type, String token) {
        this.mainActivity = mainActivity;
        this.type = type;
        this.token = token;
    }

    @Override
    public final void run() {
        PushTokenTask.postPushToken(mainActivity, type, token);
    }

    private static void postPushToken(AcMain mainActivity, int type, String token) {
        // ChannelInfoFiller carries the request fields, and both outcome callbacks do nothing, so
        // any response is discarded.
        ApiClient.Requester.request(mainActivity, "init/pushToken",
                new ChannelInfoFiller(type, token), NoOpResultAction.INSTANCE,
                NoOpStringAction.INSTANCE);
    }
}
