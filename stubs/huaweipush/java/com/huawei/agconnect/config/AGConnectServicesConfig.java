// Stand-in for the Huawei push SDK (HMS push + AGConnect), which no registry serves. No networking.
package com.huawei.agconnect.config;

import android.content.Context;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Values of the app's assets/agconnect-services.json, looked up by a "/"-separated path. */
public class AGConnectServicesConfig {
    private final JSONObject config;

    private AGConnectServicesConfig(JSONObject config) {
        this.config = config;
    }

    public static AGConnectServicesConfig fromContext(Context context) {
        JSONObject config = new JSONObject();
        try (InputStream in = context.getAssets().open("agconnect-services.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            config = new JSONObject(out.toString(StandardCharsets.UTF_8.name()));
        } catch (Exception e) {
            // No config file: every value is missing.
        }
        return new AGConnectServicesConfig(config);
    }

    /** @return the value at path, e.g. "client/app_id", or null when it is missing */
    public String getString(String path) {
        JSONObject node = config;
        String[] parts = path.split("/");
        for (int i = 0; i < parts.length - 1 && node != null; i++) node = node.optJSONObject(parts[i]);
        return node == null || !node.has(parts[parts.length - 1]) ? null : node.optString(parts[parts.length - 1]);
    }
}
