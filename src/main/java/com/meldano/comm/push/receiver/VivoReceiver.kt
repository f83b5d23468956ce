/*
 * Declares a receiver that adds nothing to OpenClientPushMessageReceiver, so only the behaviour it
 * inherits applies.
 */
package com.meldano.comm.push.receiver

import com.vivo.push.sdk.OpenClientPushMessageReceiver

class VivoReceiver : OpenClientPushMessageReceiver()
