// Stand-in for the Baidu face liveness SDK (com.baidu.idl.face.platform), which no registry serves.
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;

import java.util.HashMap;

/**
 * The liveness check screen. There is no camera: each time the screen resumes, a check runs and
 * ends with nextStatus (a test sets it; by default the check times out after the configured time
 * limit, never passes). A passing check hands over nextImageBase64 as the captured image.
 */
public class FaceLivenessActivity extends Activity {
    public static FaceStatusNewEnum nextStatus = FaceStatusNewEnum.DetectRemindCodeTimeout;
    public static String nextImageBase64;

    /** Whether the check passed. */
    protected boolean mIsCompletion;
    /** Covers the preview once a check has ended. */
    protected View mViewBg;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable check = this::endCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        TextView prompt = new TextView(this);
        prompt.setText("请正对屏幕");
        prompt.setTextColor(Color.WHITE);
        prompt.setGravity(Gravity.CENTER);
        root.addView(prompt, new FrameLayout.LayoutParams(-1, -1));
        mViewBg = new View(this);
        mViewBg.setBackgroundColor(0xCC000000);
        mViewBg.setVisibility(View.GONE);
        root.addView(mViewBg, new FrameLayout.LayoutParams(-1, -1));
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        handler.removeCallbacks(check);
        if (mIsCompletion) return;
        FaceStatusNewEnum status = nextStatus;
        long delay = status == FaceStatusNewEnum.OK ? 1000L : FaceSDKManager.getInstance().getFaceConfig().getTimeDetectModule();
        handler.postDelayed(check, delay);
    }

    @Override
    protected void onPause() {
        handler.removeCallbacks(check);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(check);
        super.onDestroy();
    }

    private void endCheck() {
        FaceStatusNewEnum status = nextStatus;
        mIsCompletion = status == FaceStatusNewEnum.OK;
        HashMap<String, ImageInfo> crops = new HashMap<>();
        HashMap<String, ImageInfo> sources = new HashMap<>();
        if (mIsCompletion && nextImageBase64 != null) {
            crops.put("bestImage_0_1.0", new ImageInfo(nextImageBase64));
            sources.put("bestImage_0_1.0", new ImageInfo(nextImageBase64));
        }
        mViewBg.setVisibility(View.VISIBLE);
        FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();
        onLivenessCompletion(status, status.name(), crops, sources, mIsCompletion ? config.getLivenessTypeList().size() : 0);
    }

    /** Called once a check ends. */
    public void onLivenessCompletion(FaceStatusNewEnum status, String message, HashMap<String, ImageInfo> base64ImageCropMap,
                                     HashMap<String, ImageInfo> base64ImageSrcMap, int currentLivenessCount) {
    }
}
