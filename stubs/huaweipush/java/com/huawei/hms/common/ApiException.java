// Stand-in for the Huawei push SDK (HMS push + AGConnect), which no registry serves. No networking.
package com.huawei.hms.common;

/** A failed push-service call. */
public class ApiException extends Exception {
    /**
     * Takes only a message here; the HMS ApiException is built from a Status and carries a status
     * code.
     */
    public ApiException(String message) {
        super(message);
    }
}
