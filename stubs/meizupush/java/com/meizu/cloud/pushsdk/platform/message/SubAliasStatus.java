// Stand-in for the Meizu push SDK (com.meizu.cloud.pushsdk), which no registry serves. No networking.
package com.meizu.cloud.pushsdk.platform.message;

/** Status report of a push service call that this stand-in never makes. */
public class SubAliasStatus {
}
