// Stand-in for the Baidu face liveness SDK (com.baidu.idl.face.platform), which no registry serves.
package com.baidu.idl.face.platform;

/** Actions a liveness check asks for. */
public enum LivenessTypeEnum {
    /**
     * Only three of the Baidu SDK's liveness actions.
     */
    Eye, Mouth, HeadRight
}
