// Stand-in for the Huawei push SDK (HMS push + AGConnect), which no registry serves. No networking.
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Push token of this app: getToken registers and returns a token derived from the package name and
 * app id; deleteToken unregisters. Both refuse a missing app id or scope. The static fields show a
 * test what happened.
 */
public class HmsInstanceId {
    public static boolean registered;
    public static String token;

    private final Context context;

    private HmsInstanceId(Context context) {
        this.context = context;
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context);
    }

    public String getToken(String appId, String scope) throws ApiException {
        if (appId == null || appId.isEmpty()) throw new ApiException("app id is missing");
        if (scope == null || scope.isEmpty()) throw new ApiException("scope is empty");
        String seed = "hms:" + context.getPackageName() + ":" + appId;
        // This token is computed locally and is the same on every call; HMS fetches the token over
        // the network, blocking the caller, and may deliver it only through onNewToken.
        token = UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        registered = true;
        return token;
    }

    public void deleteToken(String appId, String scope) throws ApiException {
        if (appId == null || appId.isEmpty()) throw new ApiException("app id is missing");
        if (scope == null || scope.isEmpty()) throw new ApiException("scope is empty");
        registered = false;
        token = null;
    }
}
