// Stand-in for the Baidu face liveness SDK (com.baidu.idl.face.platform), which no registry serves.
package com.baidu.idl.face.platform;

import java.util.ArrayList;
import java.util.List;

/**
 * Detection settings. With no camera or image analysis, this stand-in keeps only the liveness
 * actions and the time limit; the other thresholds are accepted and unused.
 */
public class FaceConfig {
    private long timeDetectModule = 15000L;
    private List<LivenessTypeEnum> livenessTypeList = new ArrayList<>();

    public void setBlurnessValue(float v) {}
    public void setBrightnessValue(float v) {}
    public void setBrightnessMaxValue(float v) {}
    public void setOcclusionLeftEyeValue(float v) {}
    public void setOcclusionRightEyeValue(float v) {}
    public void setOcclusionNoseValue(float v) {}
    public void setOcclusionMouthValue(float v) {}
    public void setOcclusionLeftContourValue(float v) {}
    public void setOcclusionRightContourValue(float v) {}
    public void setOcclusionChinValue(float v) {}
    public void setHeadPitchValue(int v) {}
    public void setHeadYawValue(int v) {}
    public void setHeadRollValue(int v) {}
    public void setMinFaceSize(int v) {}
    public void setNotFaceValue(float v) {}
    public void setEyeClosedValue(float v) {}
    public void setCacheImageNum(int v) {}
    public void setLivenessRandom(boolean v) {}
    public void setSound(boolean v) {}
    public void setScale(float v) {}
    public void setCropHeight(int v) {}
    public void setCropWidth(int v) {}
    public void setEnlargeRatio(float v) {}
    public void setSecType(int v) {}
    public void setFaceFarRatio(float v) {}
    public void setFaceClosedRatio(float v) {}

    public void setLivenessTypeList(List<LivenessTypeEnum> v) {
        livenessTypeList = v;
    }

    public void setTimeDetectModule(long v) {
        timeDetectModule = v;
    }

    public List<LivenessTypeEnum> getLivenessTypeList() {
        return livenessTypeList;
    }

    public long getTimeDetectModule() {
        return timeDetectModule;
    }
}
