// Stand-in for the Baidu face liveness SDK (com.baidu.idl.face.platform), which no registry serves.
package com.baidu.idl.face.platform;

/** How a liveness check ended. */
public enum FaceStatusNewEnum {
    /**
     * Only two of the Baidu SDK's many statuses.
     */
    OK, DetectRemindCodeTimeout
}
