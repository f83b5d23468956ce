/*
 * Lists audio files the user can pick, built from two sources that meet in one adapter. On the
 * first page it scans the recording folders under external storage and keeps each file whose
 * lowercased extension is in PickerConfig.audioExtensions. Each page from the media library then
 * goes through mergePage. mergePage fills in the duration of files already listed by path and
 * appends the rest. pageIndex holds the next page to request and advances after every merged page,
 * including a failed one. PickerConfig.recordingFolders is shared state, and a stored config that
 * lists audio folders overwrites it.
 */
package com.meldano.xianshangkao.ui.system

import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.dataStore
import app.callback.FolderQueryCallback
import app.callback.LastModifiedComparator
import app.callback.PickerConfig
import app.model.feed.AppConfig
import app.net.api.ImageEngineFactory
import app.base.ui.BaseActivity
import app.ui.listener.callback.AudioCheckAdapter
import app.ui.listener.callback.AudioCheckItemBinder
import app.ui.listener.callback.AudioLoadMoreListener
import app.ui.listener.callback.LocalMediaDiffCallback
import app.ui.home.EmptyStateView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.model.LocalMediaPageLoader
import com.meldano.xianshangkao.App
import com.meldano.xianshangkao.R
import java.io.File
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject

class AcAudioCheck :
    BaseActivity(R.layout.ac_audio_check) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.immersionBar.statusBarColor(R.color.title).statusBarDarkFont(false)
            .init()

        //标题栏设置
        val backView = findViewById<View>(R.id.iv_back)
        val goBack: (View) -> Unit = { finish() }
        if (backView != null) {
            //500 毫秒内的重复点击不处理
            var lastClickTime = 0L
            backView.setOnClickListener {
                val now = System.currentTimeMillis()
                // lastClickTime moves only on an accepted tap. Taps at 10,000 and 10,300 ms are
                // 300 apart, so the second is dropped, and a tap at 10,600 passes. The first tap
                // always passes because the clock is far past 0.
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    goBack(backView)
                }
            }
        }
        // The right-hand toolbar icon has no role on this screen, so it is hidden.
        findViewById<View>(R.id.iv_right).visibility = View.GONE
        findViewById<TextView>(R.id.iv_title).text = "所有音频"

        //adapter 设置和绑定
        findViewById<RecyclerView>(R.id.rv).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = this@AcAudioCheck.adapter
        }
        // pageIndex is still 1 here, so the folder scan runs and the first media page is requested
        // after the adapter is attached.
        loadLocalAudio(pageIndex)
    }


    /**
     * Built on first use, which is the RecyclerView setup in onCreate; the same instance then
     * holds the scanned files, the empty view and the load-more state.
     */
    internal val adapter: AudioCheckAdapter by lazy {
        AudioCheckAdapter(
            this,
            AudioCheckItemBinder
        ).apply {
            setEmptyView(EmptyStateView(this@AcAudioCheck, "你可以使用系统录音录制音频"))
            loadMoreModule.apply {
                setOnLoadMoreListener(AudioLoadMoreListener(this@AcAudioCheck))
                isEnableLoadMore = true
            }
            //列表差异在后台线程池中计算
            setDiffCallback(LocalMediaDiffCallback())
        }
    }

    /**
     * Next media-library page to request; it starts at 1 and mergePage sets it to page + 1 after
     * each page, whether that page was full, empty or failed.
     */
    var pageIndex = 1

    fun loadLocalAudio(page: Int) {
        if (page == 1) {
            // Page 1 is a fresh load, so the folder scan and the media pages both build on an
            // empty list.
            adapter.setList(null)

            //扫描配置目录下的音频文件
            val audioList = ArrayList<LocalMedia>()
            try {
                val dataStore = App.getContext().dataStore
                var stored: String? = null
                val key = stringPreferencesKey("init_")
                // runBlocking holds the calling thread until the first stored preferences snapshot
                // is read. An absent key leaves stored null, which turns into a blank string and
                // skips the config.
                runBlocking { stored = dataStore.data.first()[key] }
                val configJson = stored ?: ""
                if (!configJson.isBlank()) {
                    // JSON that fails to parse throws into the catch below, so no folder is
                    // scanned and an empty list is shown.
                    val appConfig = AppConfig(JSONObject(configJson))
                    // Folders are replaced only when the config lists them. Otherwise the previous
                    // PickerConfig.recordingFolders are kept.
                    if (appConfig.audioFolders != null) {
                        PickerConfig.recordingFolders.clear()
                        appConfig.audioFolders?.forEach { PickerConfig.recordingFolders.add(it) }
                    }
                }
                val rootPath = Environment.getExternalStorageDirectory().absolutePath
                for (folder in PickerConfig.recordingFolders) {
                    // Each folder is taken relative to the external storage root; a folder that is
                    // missing or can't be listed gives null and is skipped.
                    val files = File("$rootPath/$folder").listFiles() ?: continue
                    val fileList = ArrayList<File>()
                    for (file in files) {
                        // Only plain files are kept; subfolders are not searched.
                        if (file.isFile) fileList.add(file)
                    }
                    for (file in fileList.sortedWith(LastModifiedComparator())) {
                        val filePath = file.absolutePath
                        //取文件后缀名
                        val extension = if (filePath.isNotEmpty()) {
                            val dotIndex = filePath.lastIndexOf('.')
                            val separatorIndex = filePath.lastIndexOf(File.separator)
                            // For /Rec/a.MP3 this gives MP3, then mp3. For /v1.2/memo the last dot
                            // comes before the last separator, so no extension is taken.
                            if (dotIndex != -1 && separatorIndex < dotIndex) filePath.substring(dotIndex + 1) else ""
                        } else {
                            ""
                        }
                        val lowerExtension = extension.lowercase(Locale.ROOT)
                        for (audioExtension in PickerConfig.audioExtensions) {
                            if (audioExtension == lowerExtension) {
                                val media = LocalMedia()
                                media.realPath = file.absolutePath
                                media.size = file.length()
                                media.fileName = file.name
                                audioList.add(media)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
            }
            adapter.setDiffNewData(audioList)
        }

        //分页读取系统媒体库中的音频
        val mergePage: (List<LocalMedia>) -> Unit = {
            item@ for (audio in it) {
                // A page item whose realPath is already listed only copies its duration into that
                // row, since the folder scan sets no duration. Each page costs its size times the
                // list size in comparisons.
                for ((i, media) in adapter.data.withIndex()) {
                    if (audio.realPath == media.realPath) {
                        media.duration = audio.duration
                        adapter.notifyItemChanged(i)
                        continue@item
                    }
                }
                adapter.data.add(audio)
                // Adapter positions count the header: with a header and three items after the add,
                // the new row is notified at 1 + 3 - 1 = 3.
                adapter.notifyItemInserted((if (adapter.hasHeaderLayout()) 1 else 0) + adapter.data.size - 1)
                // When the list goes from empty to one item, the whole list is refreshed as well.
                if (adapter.data.size == 1) adapter.notifyDataSetChanged()
            }

            pageIndex = page + 1

            if (it.isEmpty()) adapter.loadMoreModule.loadMoreEnd(false)
            else adapter.loadMoreModule.loadMoreComplete()
        }
        // The callback fills this list; on failure it is merged as it stands.
        val list = ArrayList<LocalMedia>()
        try {
            PictureSelector.create(this).openGallery(PictureMimeType.ofAudio())
                .imageEngine(ImageEngineFactory.createEngine())
                .selectionMode(PictureConfig.SINGLE).isSingleDirectReturn(true).isEnablePreviewAudio(false).isCamera(false)
            // Results come back through FolderQueryCallback into mergePage for the requested page.
            LocalMediaPageLoader.getInstance(this).loadAllMedia(FolderQueryCallback(mergePage, list, this, page))
        } catch (e: Exception) {
            e.printStackTrace()
            // On failure mergePage still runs, so the list and pageIndex are updated as for a normal
            // page.
            mergePage(list)
        }
    }

}
