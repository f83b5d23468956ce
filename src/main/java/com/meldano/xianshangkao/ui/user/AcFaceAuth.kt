/*
 * Runs a two-step identity check whose current step is held by stepView.mStep, which both the
 * submit button and back handling read. On creation the user fields come from "member/ident" into
 * AdpUserInfo. Each "UserInfoDoCheck" message re-runs updateSubmitState, which enables the button
 * only when no field is empty. On step 1, submit validates the fields and posts them to
 * "member/save". On step 2 it queries "member/identState" and hands the reply to
 * FaceAuthPermissionRequester. When the XXPermissions settings page returns with every permission
 * granted, startFaceDetection configures the Baidu face SDK and initializes it, collecting faces
 * with the name and ID card taken from the list.
 */
package com.meldano.xianshangkao.ui.user

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FaceAuthBinding
import app.ui.binding.ScrollContentBinding
import app.callback.FaceInitCallback
import app.callback.LivenessConfig
import app.callback.handleImagePermissionResult
import app.callback.pickImage
import app.net.api.ApiClient
import app.base.ui.BaseActivity
import app.ui.user.listeners.AvatarUploadAction
import app.base.ui.EmptyQueryMapAction
import app.ui.user.listeners.FaceAuthAvatarObserver
import app.ui.user.listeners.FaceAuthButtonVisibilityListener
import app.ui.user.listeners.FaceAuthPermissionRequester
import app.ui.user.listeners.FaceAuthInfoErrorHandler
import app.ui.user.listeners.FaceAuthExitClickListener
import app.ui.user.listeners.FaceAuthFinishObserver
import app.ui.user.listeners.FaceAuthInfoAligner
import app.ui.user.listeners.FaceAuthStartObserver
import app.ui.user.listeners.FaceCollectLauncher
import app.ui.user.listeners.MapPutAllAction
import app.ui.user.listeners.NicknameSaveHandler
import app.ui.user.listeners.ErrorToastAction
import app.network.StateColorListBuilder
import app.ui.DebouncedClickListener
import app.ui.MessageBus as MsgBus
import app.ui.ToastUtil.show as toast
import app.ext.addKeyboardListener
import app.util.colorOf
import app.ext.setupToolbar as initToolbar
import com.hjq.permissions.XXPermissions
import com.baidu.idl.face.platform.FaceSDKManager
import com.google.android.material.button.MaterialButton
import com.jeremyliao.liveeventbus.LiveEventBus
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.adp.AdpUserInfo
import com.meldano.xianshangkao.ui.cus.FaceAuthStepView
import com.meldano.xianshangkao.ui.pop.CommPop
import kotlin.jvm.internal.Ref
import unnamed.FaceAuthAction
import unnamed.FaceAuthSaveLoadingAction
import unnamed.FaceAuthInfoLoadingAction

class AcFaceAuth : BaseActivity() {

    companion object {
        const val initialStep = 1
    }

    /**
     * Looks up each required view in a fixed order and returns the binding only when all are
     * found. id always holds the view being tried, so the exception names the first missing one;
     * for example, if rv_list is absent, id is R.id.rv_list when the throw is reached.
     */
    val binding: FaceAuthBinding by lazy {
        val view = layoutInflater.inflate(R.layout.ac_face_auth, null, false)
        var id = R.id.btn_face_next
        val button = view.findViewById<MaterialButton>(R.id.btn_face_next)
        if (button != null) {
            id = R.id.sv_content
            val scroll = view.findViewById<View>(R.id.sv_content)
            if (scroll != null) {
                val content = ScrollContentBinding(scroll as NestedScrollView)
                id = R.id.rv_list
                val list = view.findViewById<RecyclerView>(R.id.rv_list)
                if (list != null) {
                    id = com.luck.picture.lib.R.id.toolbar
                    val toolbar = view.findViewById<Toolbar>(com.luck.picture.lib.R.id.toolbar)
                    if (toolbar != null) {
                        id = R.id.step_view
                        val stepView = view.findViewById<FaceAuthStepView>(R.id.step_view)
                        if (stepView != null) {
                            return@lazy FaceAuthBinding(view as ConstraintLayout, button, content, list, toolbar, stepView)
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
    /**
     * Lazy, so the same adapter instance backs the list and every filter over adapter.items below.
     */
    val adapter by lazy { AdpUserInfo() }

    // 动态权限需要
    val permissions = listOf(
        Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * On step 2, back returns to step 1 and reports the event as handled; on any other step it
     * returns false.
     */
    override fun handleBack(): Boolean {
        if (binding.stepView.mStep == 2) {
            showStep(1)
            return true
        }
        return false
    }

    /**
     * Steps other than 1 and 2 only update the step view and leave the visibility and button text
     * as they were.
     */
    fun showStep(step: Int) {
        binding.stepView.setStep(step)
        when (step) {
            1 -> {
                binding.list.visibility = View.VISIBLE
                binding.content.root.visibility = View.GONE
                binding.button.text = "下一步"
            }

            2 -> {
                binding.content.root.visibility = View.VISIBLE
                binding.list.visibility = View.GONE
                binding.button.text = "开始认证"
            }
        }
    }

    /**
     * 添加人脸
     */
    fun startFaceDetection() {
        // Both stay empty when no user_info item has the matching key; with several matches, the
        // last one wins.
        var name = ""
        var idCard = ""
        adapter.items.filter { it.itemViewType == AdpUserInfo.UserInfoType.user_info }.forEach {
            // Every entry of type user_info must be an Entity.Info, otherwise this cast throws
            // ClassCastException.
            val info = it as AdpUserInfo.Entity.Info
            info.items?.forEach { item ->
                when (item.key) {
                    "name" -> name = item.value.toString()
                    "idCard" -> idCard = item.value.toString()
                }
            }
        }
        // These two actions go to FaceInitCallback in the order error, then success; the success
        // path carries the collected name and ID card.
        val onSuccess = FaceCollectLauncher(this, name, idCard)
        val onError = ErrorToastAction
        // The shared config object is changed in place and written back before initialize, so the
        // thresholds below are set before the SDK starts.
        val faceConfig = FaceSDKManager.getInstance().faceConfig
        faceConfig.setBlurnessValue(0.6f)
        faceConfig.setBrightnessValue(40.0f)
        faceConfig.setBrightnessMaxValue(220.0f)
        faceConfig.setOcclusionLeftEyeValue(0.8f)
        faceConfig.setOcclusionRightEyeValue(0.8f)
        faceConfig.setOcclusionNoseValue(0.8f)
        faceConfig.setOcclusionMouthValue(0.8f)
        faceConfig.setOcclusionLeftContourValue(0.8f)
        faceConfig.setOcclusionRightContourValue(0.8f)
        faceConfig.setOcclusionChinValue(0.8f)
        faceConfig.setHeadPitchValue(20)
        faceConfig.setHeadYawValue(18)
        faceConfig.setHeadRollValue(20)
        faceConfig.setMinFaceSize(200)
        faceConfig.setNotFaceValue(0.6f)
        faceConfig.setEyeClosedValue(0.7f)
        faceConfig.setCacheImageNum(3)
        // The liveness action list, random ordering and sound switch come from LivenessConfig
        // fields rather than fixed values here.
        faceConfig.setLivenessTypeList(LivenessConfig.livenessTypes)
        faceConfig.setLivenessRandom(LivenessConfig.livenessEnabled)
        faceConfig.setSound(LivenessConfig.actionLivenessEnabled)
        faceConfig.setScale(1.0f)
        faceConfig.setCropHeight(640)
        faceConfig.setCropWidth(480)
        faceConfig.setEnlargeRatio(1.5f)
        faceConfig.setSecType(0)
        faceConfig.setTimeDetectModule(15000L)
        faceConfig.setFaceFarRatio(0.4f)
        faceConfig.setFaceClosedRatio(1.0f)
        FaceSDKManager.getInstance().setFaceConfig(faceConfig)
        // Initialization uses this activity as context; its outcome arrives only through
        // FaceInitCallback.
        FaceSDKManager.getInstance().initialize(
            this, "YOUR_FACE_LICENSE_ID", "idl-license.faceexample-face-android-1",
            FaceInitCallback(onError, onSuccess)
        )
    }

    // 过滤出 adpter 中 类型是 UserInfoType 类型的， 然后 判断items 中的Items 的key 里items  不为空
    fun updateSubmitState() {
        // Only info and profile entries are checked; other entry types never affect the button.
        val entries = adapter.items.filter {
            it.itemViewType == AdpUserInfo.UserInfoType.user_info || it.itemViewType == AdpUserInfo.UserInfoType.user_profile
        }
        for (entry in entries) {
            if (entry is AdpUserInfo.Entity.Info) {
                // A null value is not counted as empty, because value?.isEmpty() == true is false
                // for null; a null items list also passes. A value "" disables the button, while a
                // value null does not.
                val emptyItems = entry.items?.filter { it.value?.isEmpty() == true }
                if (emptyItems != null && emptyItems.isNotEmpty()) {
                    binding.button.isEnabled = false
                    return
                }
            }
            if (entry is AdpUserInfo.Entity.Profile) {
                val emptyItems = entry.items?.filter { it.value?.isEmpty() == true }
                if (emptyItems != null && emptyItems.isNotEmpty()) {
                    binding.button.isEnabled = false
                    return
                }
            }
        }
        // Reached only when no checked entry contains an empty value.
        binding.button.isEnabled = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading binding here triggers the lazy inflation, so a missing view throws during
        // onCreate.
        setContentView(binding.root)
        immersionBarDark.keyboardEnable(true).init()
        binding.toolbar.initToolbar(this, "身份认证", R.color.toolbar_bg)
        binding.toolbar.setNavigationOnClickListener(FaceAuthExitClickListener(this))
        addKeyboardListener(FaceAuthButtonVisibilityListener(this))
        // The button uses activated_color when enabled and color_2 when disabled.
        binding.button.backgroundTintList =
            StateColorListBuilder(colorOf(R.color.activated_color)) {
                disabled(this@AcFaceAuth.colorOf(R.color.color_2))
            }.toColorStateList()
        // Starts disabled until a "UserInfoDoCheck" message runs updateSubmitState.
        binding.button.isEnabled = false
        val submit: View? = binding.button
        val onSubmit: (View) -> Unit = onSubmit@{
            // The step view state chooses the branch: step 1 saves the profile and any other step
            // queries the verification state.
            if (binding.stepView.mStep == 1) {
                // Filled item by item; the first invalid item shows a toast and returns from the
                // whole lambda, so no request is sent.
                val map = HashMap<String, String>()
                adapter.items.filter { it.itemViewType == AdpUserInfo.UserInfoType.user_info || it.itemViewType == AdpUserInfo.UserInfoType.user_profile }
                    .forEach {
                        val items = when (it) {
                            is AdpUserInfo.Entity.Info -> it.items
                            is AdpUserInfo.Entity.Profile -> it.items
                            else -> null
                        }
                        items?.forEach { item ->
                            when (item.key) {
                                "name" -> if ((item.value?.length ?: 0) < 2) {
                                    toast("请输入正确的姓名"); return@onSubmit
                                }

                                "height" -> {
                                    val value = item.value
                                    // Empty or non-numeric text becomes 0 and is rejected; for
                                    // example, "180" passes, "260" exceeds 250 and "abc" gives 0.
                                    val height = if (value == null || value == "") 0 else value.toIntOrNull() ?: 0
                                    if (height == 0 || height > 250) {
                                        toast("请输入正确的身高"); return@onSubmit
                                    }
                                }

                                "width" -> {
                                    val value = item.value
                                    // Values under the "width" key are checked as weight and must
                                    // be between 1 and 400; "70" passes and "0" or "x" fail.
                                    val weight = if (value == null || value == "") 0 else value.toIntOrNull() ?: 0
                                    if (weight == 0 || weight > 400) {
                                        toast("请输入正确的体重"); return@onSubmit
                                    }
                                }

                                "idCard" -> if ((item.value?.length ?: 0) != 18) {
                                    toast("请输入正确的身份证号"); return@onSubmit
                                }
                            }
                            // Items with keys not listed above are added without checks; toString
                            // turns a null key or value into the text "null".
                            map[item.key.toString()] = item.value.toString()
                        }
                    }
                // MapPutAllAction adds the collected map to the request parameters.
                // NicknameSaveHandler receives the same map on success, and
                // FaceAuthSaveLoadingAction is given as two instances, 0 and 1.
                ApiClient.request(
                    this@AcFaceAuth, "member/save", MapPutAllAction(map),
                    NicknameSaveHandler(map, this@AcFaceAuth), ErrorToastAction,
                    FaceAuthSaveLoadingAction(0, this@AcFaceAuth), FaceAuthSaveLoadingAction(1, this@AcFaceAuth)
                )
            } else {
                // No parameters are sent; a successful reply goes to FaceAuthPermissionRequester.
                ApiClient.request(
                    this@AcFaceAuth, "member/identState", EmptyQueryMapAction, FaceAuthPermissionRequester(this@AcFaceAuth),
                    ErrorToastAction,
                    FaceAuthAction(0, this@AcFaceAuth), FaceAuthAction(1, this@AcFaceAuth)
                )
            }
        }
        // ignore repeated clicks within 500 ms
        if (submit != null) {
            submit.setOnClickListener(DebouncedClickListener(Ref.LongRef(), 500L, onSubmit, submit))
        }
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = adapter
        // Bound to this activity's lifecycle; every "UserInfoDoCheck" post re-evaluates the submit
        // button.
        MsgBus.observe(this, "UserInfoDoCheck") { updateSubmitState() }
        // The authSuc, authFail and avatarUpload string events are routed to observers that hold
        // this activity, and they are delivered only while its lifecycle allows.
        LiveEventBus.get("authSuc", String::class.java).observe(this, FaceAuthFinishObserver(this))
        LiveEventBus.get("authFail", String::class.java).observe(this, FaceAuthStartObserver(this))
        LiveEventBus.get("avatarUpload", String::class.java).observe(this, FaceAuthAvatarObserver(this))
        // Opens the image picker; the chosen image goes to AvatarUploadAction.
        MsgBus.observe(this, "selectAvatar") {
            pickImage(this@AcFaceAuth, this@AcFaceAuth, true, true, AvatarUploadAction(this@AcFaceAuth))
        }
        // Sent after all observers are registered; FaceAuthInfoAligner handles the reply and
        // FaceAuthInfoErrorHandler handles failure.
        ApiClient.request(this, "member/ident", EmptyQueryMapAction, FaceAuthInfoAligner(this), FaceAuthInfoErrorHandler(this), FaceAuthInfoLoadingAction(0, this), FaceAuthInfoLoadingAction(1, this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs for every request code before the permission-page check, so image permission results are
        // always handled.
        handleImagePermissionResult(this, true, requestCode)
        // The XXPermissions settings page started for this permission list returns with this
        // request code.
        if (requestCode == XXPermissions.REQUEST_CODE) {
            // Face detection starts only when all three permissions are now granted.
            if (XXPermissions.isGranted(this, permissions)) {
                startFaceDetection()
            } else {
                val pop = CommPop(this, "权限手动开启失败, 请重新开启")
                // The confirm button reopens the settings page for the same list, whose result
                // comes back here again.
                pop.setNegativeButton({ XXPermissions.startPermissionActivity(this, permissions) }, "确认")
                pop.disableCancel()
                pop.showPopupWindow()
            }
        }
    }

}
