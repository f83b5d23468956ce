// Stand-in for the Baidu face liveness SDK (com.baidu.idl.face.platform), which no registry serves.
package com.baidu.idl.face.platform;

import android.content.Context;

import com.baidu.idl.face.platform.listener.IInitCallback;

/**
 * Holds the detection settings. There is no licence to be had here: initialize refuses the licence
 * unless a test has called setLicensed(true).
 */
public class FaceSDKManager {
    private static final FaceSDKManager INSTANCE = new FaceSDKManager();
    private static boolean licensed;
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

    /** For tests only: whether initialize accepts the licence. */
    public static void setLicensed(boolean value) {
        licensed = value;
    }

    /**
     * The context, licenseID and licenseFileName are ignored here; the outcome depends only on
     * setLicensed, while the Baidu SDK checks the named licence.
     */
    public void initialize(Context context, String licenseID, String licenseFileName, IInitCallback callback) {
        initialized = licensed;
        if (callback == null) return;
        if (licensed) callback.initSuccess();
        else callback.initFailure(-1, "人脸识别授权校验失败");
    }

    public void release() {
        initialized = false;
    }
}
