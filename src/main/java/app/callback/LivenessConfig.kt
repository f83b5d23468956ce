/*
 * Mutable process-wide liveness settings: both checks default to on, with eye, mouth and
 * head-right actions.
 */
package app.callback

import com.baidu.idl.face.platform.LivenessTypeEnum

internal object LivenessConfig {
    var livenessEnabled: Boolean = true
    var actionLivenessEnabled: Boolean = true
    var livenessTypes: List<LivenessTypeEnum> = listOf(
        LivenessTypeEnum.Eye,
        LivenessTypeEnum.Mouth,
        LivenessTypeEnum.HeadRight
    )
}
