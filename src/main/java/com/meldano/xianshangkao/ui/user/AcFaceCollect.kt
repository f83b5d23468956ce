/*
 * Runs a face liveness capture on top of FaceLivenessActivity and, once the capture ends
 * successfully, sends one captured image with the "name" and "idCard" intent extras to the
 * "member/identVerify" endpoint. onLivenessCompletion picks the image, splices a digest of the
 * name and ID number into it, then passes the success, error, start and end handling to the
 * objects given to ApiClient.request. A timeout status instead pauses the screen and shows a
 * dialog that either resumes capture or finishes the activity. onDestroy releases the
 * FaceSDKManager singleton.
 */
package com.meldano.xianshangkao.ui.user

import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsControllerCompat
import app.callback.SuffixFloatComparator
import app.callback.SuffixFloatComparatorAlt
import app.net.api.ApiClient
import app.ui.user.listeners.FaceAuthResultHandler
import app.ui.user.listeners.FaceAuthFailedHandler
import app.ui.user.listeners.FaceParamsFiller
import com.baidu.idl.face.platform.FaceSDKManager
import com.baidu.idl.face.platform.FaceStatusNewEnum
import com.baidu.idl.face.platform.model.ImageInfo
import com.baidu.idl.face.platform.ui.FaceLivenessActivity
import com.meldano.xianshangkao.ui.pop.CommPop
import com.meldano.xianshangkao.ui.pop.LoadingPop
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import unnamed.FaceCollectAuthAction

/**
 * 人脸识别
 */
class AcFaceCollect(): FaceLivenessActivity() {

    companion object {
        const val defaultFlag = 0
    }

    /**
     * The popup is built lazily, on first access, and tied to this activity.
     */
    val loadingPop by lazy { LoadingPop(this, null) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 状态栏使用深色图标
        window?.let {
            // With no decor view there is no controller, so the status-bar change is skipped.
            val controller = if (it.decorView != null) WindowInsetsControllerCompat(it, it.decorView) else null
            controller?.isAppearanceLightStatusBars = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 释放内存
        FaceSDKManager.getInstance().release()
    }

    /**
     * 人脸认证结束
     *
     * @param status       采集结果状态
     * @param message      采集状态信息
     * @param base64ImageMap 采集到的图片信息
     * @param base64Images 采集到的图片信息，排序后取第一张上传
     */
    override fun onLivenessCompletion(
        status: FaceStatusNewEnum?,
        message: String?,
        base64ImageMap: HashMap<String, ImageInfo>?,
        base64Images: HashMap<String, ImageInfo>?,
        currentLivenessCount: Int
    ) {
        // The base implementation runs first. The branches below then test mIsCompletion, a flag
        // of the base class.
        super.onLivenessCompletion(
            status,
            message,
            base64ImageMap,
            base64Images,
            currentLivenessCount
        )
        // The upload only happens when both conditions hold. Identity comparison works because
        // enum constants are single instances.
        if (status === FaceStatusNewEnum.OK && mIsCompletion) {
            //收集小头像 base64
            var croppedBaseImgStr: String? = null
            base64ImageMap?.takeIf { it.size > 0 }?.let {
                val list = ArrayList(it.entries)
                Collections.sort(list, SuffixFloatComparator())
            }
            // The first entry after sorting with SuffixFloatComparatorAlt is the image sent; with
            // a null or empty map, faceImage goes up as null.
            base64Images?.takeIf { it.size > 0 }?.let {
                val list = ArrayList(it.entries)
                Collections.sort(list, SuffixFloatComparatorAlt())
                // Indexing 0 cannot fail here, because takeIf already rejected an empty map.
                croppedBaseImgStr = list[0].value.base64
            }

            // Either extra may be null. A Kotlin string template then renders it as "null" in the
            // digest input below.
            val name = intent?.getStringExtra("name")
            val idCard = intent?.getStringExtra("idCard")
            //处理小头像字符串：在第30位后插入姓名与身份证号的大写MD5
            croppedBaseImgStr?.let {
                // Strings of 30 characters or fewer are sent unchanged.
                if (it.length > 30) {
                    val md5 = try {
                        val instance = MessageDigest.getInstance("MD5")
                        val digest = instance.digest("$name$idCard".toByteArray())
                        val sb = StringBuffer()
                        for (b in digest) {
                            // Masking with 0xff maps negative bytes to 0..255. For example, byte
                            // -1 gives "ff", and byte 10 gives "a", which is padded to "0a". A
                            // 16-byte digest therefore yields 32 hex characters.
                            var hex = Integer.toHexString(b.toInt() and 0xff)
                            if (hex.length < 2) {
                                hex = "0$hex"
                            }
                            sb.append(hex)
                        }
                        sb.toString()
                    } catch (e: NoSuchAlgorithmException) {
                        // On failure md5 is empty, so the splice below leaves the string as it
                        // was.
                        e.printStackTrace()
                        ""
                    }
                    // For example, a 100-character string becomes 132 characters: the first 30,
                    // then 32 uppercase hex characters, then the remaining 70.
                    croppedBaseImgStr = it.substring(0, 30) + md5.uppercase() + it.substring(30, it.length)
                }
            }

            // onStart and onEnd both get a FaceCollectAuthAction built with this activity,
            // differing only in its first argument.
            ApiClient.request(null, "member/identVerify", paramsMap = FaceParamsFiller(name = name, idCard = idCard, faceImage = croppedBaseImgStr), onSuccess = FaceAuthResultHandler(this), onError = FaceAuthFailedHandler(this), onStart = FaceCollectAuthAction(0, this), onEnd = FaceCollectAuthAction(1, this))
        } else if (status === FaceStatusNewEnum.DetectRemindCodeTimeout){
            // onPause is called directly before the dialog is shown. "重新认证" pairs it with onResume
            // after hiding mViewBg, while "退出" finishes the activity.
            onPause()
            val pop = CommPop(this, "认证超时")
            pop.setNegativeButton({
                mViewBg?.visibility = View.GONE
                onResume()
            }, "重新认证")
            pop.setPositiveButton("退出") { finish() }
            pop.showPopupWindow()
        }
    }
}
