package app.callback

import com.luck.picture.lib.entity.LocalMedia

/**
 * 音频相关配置
 */
object PickerConfig {

    /**
     * 选中媒体后的回调
     */
    var onSelected: ((LocalMedia) -> Unit)? = null

    /**
     * 常见的录音文件夹
     */
    var recordingFolders: MutableSet<String> = linkedSetOf(
        "Sounds",
        "Recordings",
        "MIUI/sound_recorder",
        "Record",
        "Recordings",
        "Recorder",
        "Sounds"
    )

    /**
     * 选择时过滤的音频扩展名
     */
    val audioExtensions = arrayOf("m4a", "wav", "mp3", "aac", "wma", "midi", "ape", "flac")
}
