// Stand-in for the Baidu face liveness SDK (com.baidu.idl.face.platform), which no registry serves.
package com.baidu.idl.face.platform;

import android.content.Context;

import com.baidu.idl.face.platform.listener.IInitCallback;

/** Holds the detection settings; initialize always succeeds, there being no licence to check. */
public class FaceSDKManager {
    private static final FaceSDKManager INSTANCE = new FaceSDKManager();
    /** Whether initialize has run and release has not since; for tests. */
    public static boolean initialized;

    private FaceConfig faceConfig = new FaceConfig();

    public static FaceSDKManager getInstance() {
        return INSTANCE;
    }

    public FaceConfig getFaceConfig() {
        return faceConfig;
    }

    public void setFaceConfig(FaceConfig faceConfig) {
        this.faceConfig = faceConfig;
    }

    public void initialize(Context context, String licenseID, String licenseFileName, IInitCallback callback) {
        initialized = true;
        if (callback != null) callback.initSuccess();
    }

    public void release() {
        initialized = false;
    }
}
