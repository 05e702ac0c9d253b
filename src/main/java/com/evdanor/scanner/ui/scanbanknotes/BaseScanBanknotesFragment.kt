/*
 * Runs a camera screen that captures banknote photos and hands them on for recognition. CameraX
 * preview, capture and analysis use cases are bound to the fragment's lifecycle once the camera
 * permission is granted, either by a runtime request or after a trip to system settings, with an
 * inline guide or a dialog shown otherwise. Each shot is rotated, cropped to the on-screen finder
 * frame and saved into the app's files directory, and album picks arrive through an
 * activity-result launcher. Both kinds of path go into a selection adapter, and when its string
 * list holds exactly two, ScanBanknotesResultActivity is launched and the host activity finishes.
 * Subclasses supply the finder offset, the bottom margin, the flash icon and the guide behaviour.
 */
package com.evdanor.scanner.ui.scanbanknotes

import ad.callback.AdListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.ZoomState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.core.view.doOnAttach
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import viewclick.ViewClickBinder
import com.blankj.utilcode.util.FileUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.evdanor.scanner.AppResources
import com.evdanor.scanner.CTX
import com.evdanor.scanner.ScanApp
import com.evdanor.scanner.ad.AdControl
import com.evdanor.scanner.base.BaseFragment
import com.evdanor.scanner.cache.CacheControl
import com.evdanor.scanner.databinding.FragmentScanBanknotesBinding
import com.evdanor.scanner.databinding.LayoutPermissionGuideNewBinding
import com.evdanor.scanner.extension.resToString
import com.evdanor.scanner.extension.resettableLazy
import com.evdanor.scanner.lifecycle.CtxActivityManger
import com.evdanor.scanner.report.EventReport
import com.evdanor.scanner.ui.dialog.CameraPermissionGuide
import com.evdanor.scanner.ui.file.PhotoAlbumActivity
import com.evdanor.scanner.ui.previewimg.PreviewImgActivity
import com.evdanor.scanner.ui.scancoin.ScanCoinSelectImgAdapter
import com.evdanor.scanner.utils.BitmapUtils
import com.evdanor.scanner.utils.EdgeToEdge
import com.evdanor.scanner.utils.MMKVUtils
import com.evdanor.scanner.utils.PermissionReportUtil
import com.evdanor.scanner.utils.DisplayUtil as DensityHelper
import java.io.File
import java.util.concurrent.Executor
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.utils.CommonUtils as StatusBarHelper
import app.utils.CommonUtils

/**
 * Class-level opt-in is required because takePicture reads ImageProxy.image, which CameraX marks
 * as experimental.
 */
@ExperimentalGetImage
abstract class BaseScanBanknotesFragment : BaseFragment() {

    companion object {

        /**
         * MMKV key holding the last "never ask again" flag from onDenied; when true, requestCamera
         * opens the system settings page instead of the runtime dialog, and the inline guide is
         * shown directly.
         */
        private const val PERMISSION_CAMERA_KEY = "CAMERA_PER_never"
    }

    private lateinit var binding: FragmentScanBanknotesBinding

    private val TAG = "ScanPlantFragment"

    /**
     * Picks DEFAULT_BACK_CAMERA or DEFAULT_FRONT_CAMERA in bindPreview; the switch button flips it
     * before rebinding.
     */
    private var isBack = true

    /**
     * Main-thread executor from the app context, so the provider-future listener and the capture
     * callbacks all run on the UI thread.
     */
    private lateinit var lightExecutor: Executor

    /**
     * Assigned by bindPreview; the zoom, torch and capture code reach the camera through it and
     * expect bindPreview to have run first.
     */
    private lateinit var mCamera: Camera

    private var mCameraProvider: ProcessCameraProvider? = null

    private lateinit var mPreview: Preview

    private var mImageCapture: ImageCapture? = null

    private var mImageAnalysis: ImageAnalysis? = null

    /**
     * With this state, you can control the camera's zoom ratio.
     */
    private lateinit var cameraZoomState: LiveData<ZoomState>

    /**
     * Zoom-button step in linear-zoom units (0 to 1); 0.1 equals 10 points on the 0–100 seek bar.
     */
    private var zoomStep = 0.1f

    private var isTouchScale = false

    // Inflated on first use; shown while the camera permission is missing.
    private val permissionGuide = resettableLazy {
        // The block runs once until reset(); the flag lets onResume start the camera and hide the
        // guide once permission comes back from settings.
        isShowPermissionGuide = true
        report("sm_sxtqx_zs")
        // Inflating the placeholder can happen only once per view, which is why this sits behind
        // resettableLazy and is reset in onDestroyView.
        val guideBinding = LayoutPermissionGuideNewBinding.bind(binding.viewPermissionGuide.inflate())
        ViewClickBinder.bind(guideBinding.tvOpen) {
            report("sm_sxtqx_qkq_dj")
            EventReport.track("Click_Scan_Permission_Guide_Open")
            requestCamera()
        }
        CommonUtils.setLightStatusBar(requireActivity(), !isNight())
        val ivClose = guideBinding.ivPermissionGuideClose
        if (ivClose.layoutParams is ViewGroup.MarginLayoutParams) {
            // keep the close button below the status bar
            ivClose.doOnAttach {
                val statusBarHeight = StatusBarHelper.getStatusBarHeight(ivClose.context)
                val lp = ivClose.layoutParams as ViewGroup.MarginLayoutParams
                lp.topMargin = DensityHelper.dp2px(ivClose.context, 8) + statusBarHeight
                ivClose.layoutParams = lp
            }
        }
        ViewClickBinder.bind(guideBinding.ivPermissionGuideClose) {
            // The screen is finished from both onClose and onFail, so closing the guide leaves
            // whether or not the interstitial appears.
            AdControl.showInter(requireActivity() as AppCompatActivity, "Is_011", object : AdListenerAdapter() {
                override fun onClose() {
                    super.onClose()
                    doPermissionClose()
                }

                override fun onFail() {
                    super.onFail()
                    doPermissionClose()
                }
            })
        }
        guideBinding
    }

    /**
     * Keeps "sm_ym_zs" to one report per fragment instance, however many times initCamera runs.
     */
    private var mHadReportInitCamera = false

    /**
     * Set when the guide is inflated or settings are opened; onResume reads it to start the camera
     * after permission arrives from outside the runtime dialog.
     */
    private var isShowPermissionGuide = false

    private var stopped = false

    /**
     * Non-null once a denial dialog was shown; checkRequestCamera's delayed auto-request skips
     * re-asking while it exists.
     */
    private var permissionGuideDialog: CameraPermissionGuide? = null

    private var mSelectAdapter: ScanCoinSelectImgAdapter? = null

    /**
     * Re-entrancy guard for takePicture; every success, failure and error path clears it.
     */
    private var mTakePictureOptIng = false

    /**
     * Registered in initView and unregistered in onDestroyView.
     */
    private var activityResultLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * cameraState(false) disables the controls until bindPreview succeeds, so taps before the
     * camera is bound do nothing.
     */
    override fun initView() {
        CommonUtils.setLightStatusBar(requireActivity(), false)
        lightExecutor = ContextCompat.getMainExecutor(CTX.appContext)
        CommonUtils.applyStatusBarTopMargin(binding.rlTopOptContainer)
        initBorder()
        initFromFileView()
        cameraState(false)
        initFlashView()
        initCameraSelector()
        initZoomView()
        initRecycleView()
        initClick()
        AdControl.showBanner(binding.bannerAd, "Bn_005")
        EdgeToEdge.navigationByHeight(binding.navigationBar)
        // PhotoAlbumActivity returns a path in the "result" extra; a non-empty one is added to the
        // adapter, the counter refreshes, and a second path triggers the jump to results.
        activityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it != null && it.resultCode == Activity.RESULT_OK) {
                    val data = it.data
                        ?: return@registerForActivityResult
                    val result = data.getStringExtra("result")
                    if (result != null && result.isNotEmpty()) {
                        mSelectAdapter?.addData(result)
                        updateSelectImgCount()
                        jumpLoadingActivityIfNeed()
                    }
                }
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        activityResultLauncher?.unregister()
        // Resetting drops the guide bound to the old view, so the next view inflates a fresh one.
        permissionGuide.reset()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is assigned here, so every binding-based member works only from this point on.
        return FragmentScanBanknotesBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onResume() {
        super.onResume()
        if (!isAdded) return
        // && binds tighter than ||, so the Qrsn flavor always sets the dark status bar and the
        // Qrs2 flavor does so only when the camera is granted.
        if (ScanApp.flavor.isQrsnFlavor() || ScanApp.flavor.isQrs2Flavor() && XXPermissions.isGranted(CTX.appContext, Permission.CAMERA)) {
            CommonUtils.setLightStatusBar(requireActivity(), false)
        }
        val flash = CacheControl.flash
        switchFlashIcon(flash, binding.ivFlash)
        // The shutter stays disabled until initCamera confirms the permission and enables it.
        binding.ivTakePicture.isEnabled = false
        // Subclass hook; the camera check runs only when the subclass calls the callback.
        checkShowGuide {
            checkRequestCamera()
        }
        PermissionReportUtil.uploadPermission(CTX.appContext)
        // Without permission the guide is shown only after a "never" denial; with permission, a
        // guide shown earlier means the user granted it outside the runtime dialog, so the camera
        // is started here.
        if (!XXPermissions.isGranted(CTX.appContext, Permission.CAMERA)) {
            if (MMKVUtils.getBoolean(PERMISSION_CAMERA_KEY, false)) {
                permissionGuide.lazyHolder.value.root.isVisible = true
            }
        } else {
            if (isShowPermissionGuide) {
                initCamera(binding.previewView)
                permissionGuide.lazyHolder.value.root.isVisible = false
            }
        }
        // Set by requestCamera before opening settings; reports the grant once the user comes back
        // with permission.
        if (mOpenSystemSetting) {
            mOpenSystemSetting = false
            if (XXPermissions.isGranted(CTX.appContext, Permission.CAMERA)) {
                report("sm_sxtqx_kq")
            }
        }
    }

    override fun onStop() {
        super.onStop()
    }

    private fun report(eventId: String) {
        // Every event from this screen carries Function=Banknotes.
        EventReport.track(eventId, "Function" to "Banknotes")
    }

    private fun doPermissionClose() {
        requireActivity().finish()
    }

    /**
     * Binds the preview, capture and analysis use cases to the selected camera.
     */
    private fun bindPreview(
        cameraProvider: ProcessCameraProvider, previewView: PreviewView
    ) {
        var cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
        if (!isBack) {
            cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA
        }
        // getRealMetrics throws when previewView has no display yet, which falls back to the
        // system display metrics.
        val metrics = try {
            DisplayMetrics().also { previewView.display.getRealMetrics(it) }
        } catch (e: Exception) {
            Resources.getSystem().displayMetrics
        }
        // E.g. 1080×2400 gives 2.22, closer to 16:9, so capture, analysis and preview all request
        // RATIO_16_9.
        val screenAspectRatio = aspectRatio(metrics.widthPixels, metrics.heightPixels)
        val rotation = previewView.display?.rotation ?: Surface.ROTATION_0

        // Set up the view finder use case to display camera preview
        val p = Preview.Builder()

        // Set up the capture use case to allow users to take photos
        val builder = ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .setTargetAspectRatio(screenAspectRatio)
            .setTargetRotation(rotation)
        val analysis = ImageAnalysis.Builder()
            .setTargetAspectRatio(screenAspectRatio)
            .setTargetRotation(rotation)
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
        mImageAnalysis = analysis.build()
        mPreview = p.setTargetAspectRatio(screenAspectRatio)
            .setTargetRotation(rotation)
            .build()
        mImageCapture = builder.build()

        // Must unbind the use-cases before rebinding them
        cameraProvider.unbindAll()
        // On a binding failure the controls stay disabled and the zoom state and shutter binding
        // below are skipped.
        try {
            // A variable number of use-cases can be passed here -
            // camera provides access to CameraControl & CameraInfo
            mCamera = cameraProvider.bindToLifecycle(
                this,
                cameraSelector,
                mPreview,
                mImageCapture,
                mImageAnalysis
            )
            val cameraControl = mCamera.cameraControl
            // Reapplies the persisted torch state, since a fresh binding starts with the torch
            // off.
            cameraControl.enableTorch(CacheControl.flash)
            mPreview.setSurfaceProvider(previewView.surfaceProvider)
        } catch (e: Exception) {
            e.printStackTrace()
            cameraState(false)
            return
        }
        cameraZoomState = mCamera.cameraInfo.zoomState
        // Only when the camera reports a zoom state does the seek bar reset to 0–100 and the
        // controls turn on.
        cameraZoomState.value?.let {
            binding.seekBarZoom.max = 100
            binding.seekBarZoom.progress = 0
            cameraState(true)
        }
        // Rebinding the shutter on each bind points the click at the current use cases.
        ViewClickBinder.bind(binding.ivTakePicture) {
            takePicture()
        }
    }

    private fun cameraState(isSuccess: Boolean) {
        // The shutter is left out here; onResume and initCamera control it.
        binding.ivFlash.isEnabled = isSuccess
        binding.ivCamera.isEnabled = isSuccess
        binding.ivIncreaseZoom.isEnabled = isSuccess
        binding.ivDecreaseZoom.isEnabled = isSuccess
        binding.seekBarZoom.isEnabled = isSuccess
        binding.seekBarZoom.thumb = ContextCompat.getDrawable(
            CTX.appContext, if (isSuccess) {
                AppResources.drawable.seekbar_thumb
            } else {
                AppResources.drawable.seekbar_thumb_white30
            }
        )
    }

    private fun checkRequestCamera() {
        val isGranted = XXPermissions.isGranted(CTX.appContext, Permission.CAMERA)
        if (isGranted) {
            // Posted rather than run inline, so initCamera runs after the current message, once
            // the view is laid out.
            binding.root.post {
                initCamera(binding.previewView)
            }
        } else {
            if (!MMKVUtils.getBoolean(PERMISSION_CAMERA_KEY, false)) {
                lifecycleScope.launch {
                    // Waits 800 ms, then asks only if the fragment is still visible and no denial
                    // dialog exists.
                    delay(800)
                    if (isVisible) {
                        if (permissionGuideDialog == null) {
                            requestCamera()
                        }
                    }
                }
            } else permissionGuide.lazyHolder.value.root.isVisible = true
        }
    }

    private fun requestCamera() {
        // After a "never" denial the runtime dialog cannot appear, so the settings page is opened
        // and onResume later picks up the result.
        if (MMKVUtils.getBoolean(PERMISSION_CAMERA_KEY, false)) {
            isShowPermissionGuide = true
            mOpenSystemSetting = true
            XXPermissions.startPermissionActivity(requireActivity(), Permission.CAMERA)
        } else {
            XXPermissions.with(this)
                .permission(Permission.CAMERA)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: List<String>, all: Boolean) {
                        PermissionReportUtil.uploadPermission(CTX.appContext)
                        // Returns early if the fragment is no longer visible when the result
                        // arrives.
                        if (!isVisible) return
                        report("sm_sxtqx_kq")
                        initCamera(binding.previewView)
                    }

                    override fun onDenied(permissions: List<String>, never: Boolean) {
                        super.onDenied(permissions, never)
                        if (!isVisible) return
                        // Storing the never flag switches the next requestCamera call to the
                        // settings branch.
                        MMKVUtils.putBoolean(PERMISSION_CAMERA_KEY, never)
                        // Allow retries the request (reaching settings if never was stored);
                        // Cancel falls back to the inline guide.
                        permissionGuideDialog = CameraPermissionGuide(
                            onAllow = {
                                requestCamera()
                            },
                            onCancel = {
                                permissionGuide.lazyHolder.value.root.isVisible = true
                            }
                        )
                        permissionGuideDialog?.showDialog(parentFragmentManager)
                    }
                })
        }
    }

    /**
     * Set only in requestCamera's settings branch; onResume clears it after checking the grant.
     */
    private var mOpenSystemSetting = false

    /**
     * Divides the longer screen side by the shorter one and returns the closer of
     * 4:3 and 16:9.
     */
    private fun aspectRatio(width: Int, height: Int): Int {

        // E.g. 1080×1920 gives 1.778, closer to 16:9; 1536×2048 gives 1.333, 4:3; an exact tie
        // goes to 4:3.
        val ratio = max(width, height).toDouble() / min(width, height)
        return if (abs(ratio - 4.0 / 3.0) <= abs(ratio - 16.0 / 9.0)) {
            AspectRatio.RATIO_4_3
        } else {
            AspectRatio.RATIO_16_9
        }
    }

    private fun initClick() {
        ViewClickBinder.bind(binding.ivClose) {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        ViewClickBinder.bind(binding.ivSop) {
            report("sm_sop_dj")
            clickShowGuide()
        }
    }

    private fun initFromFileView() {
        ViewClickBinder.bind(binding.ivFile) {
            report("sm_xc_dj")
            val intent = Intent(CtxActivityManger.currentActivity(), PhotoAlbumActivity::class.java)
            // Launched through the registered launcher so the picked path reaches the result
            // callback set up in initView.
            activityResultLauncher?.launch(intent)
        }
    }

    private fun initFlashView() {
        ViewClickBinder.bind(binding.ivFlash) {
            report("sm_sdt_dj")
            toggleFlash()
        }
        binding.ivFlash.isActivated = CacheControl.flash
    }

    private fun initCameraSelector() {
        // Unbinds, flips isBack and rebinds; initAnalyzer then reapplies the torch to the new
        // camera.
        ViewClickBinder.bind(binding.ivCamera) {
            EventReport.track("Click_Scan_Camera")
            mCameraProvider?.let {
                it.unbindAll()
                isBack = !isBack
                bindPreview(it, binding.previewView)
                initAnalyzer()
            }
        }
    }

    private fun initZoomView() {
        binding.seekBarZoom.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only user drags change the zoom; progress set by the zoom buttons arrives with
                // fromUser false and is ignored.
                if (fromUser && mCameraProvider != null) {
                    cameraZoomState.value?.let {
                        // Maps progress to linear zoom, as the zoom buttons do. Progress 50 gives
                        // 0.5.
                        val linerZoom = progress / 100f
                        mCamera.cameraControl.setLinearZoom(linerZoom)
                    }
                }
            }
        })
        ViewClickBinder.bind(binding.ivDecreaseZoom) {
            // Ignored until a provider exists and the zoom state has a value.
            if (mCameraProvider != null && cameraZoomState.value != null) {
                report("sm_sx_dj")
                decreaseZoom()
            }
        }
        ViewClickBinder.bind(binding.ivIncreaseZoom) {
            if (mCameraProvider != null && cameraZoomState.value != null) {
                report("sm_fd_dj")
                increaseZoom()
            }
        }
    }

    private fun initRecycleView() {
        mSelectAdapter = ScanCoinSelectImgAdapter().also {
            binding.rvSelectImgs.adapter = it
        }
        binding.rvSelectImgs.layoutManager = LinearLayoutManager(
            CTX.appContext,
            RecyclerView.HORIZONTAL,
            false
        )
        // Two blank items create two slots; itemCount 2 is the total shown in the counter and
        // matches the two paths jumpLoadingActivityIfNeed waits for.
        mSelectAdapter?.setData(
            listOf(
                ScanCoinSelectImgAdapter.SelectItemBean(
                    false, ""
                ), ScanCoinSelectImgAdapter.SelectItemBean(
                    false, ""
                )
            )
        )
        mSelectAdapter?.setListener(object : ScanCoinSelectImgAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, itemBean: ScanCoinSelectImgAdapter.SelectItemBean) {
                val activity = CtxActivityManger.currentActivity() ?: return
                // Opens the preview with the adapter's current path list, starting at the tapped
                // position.
                PreviewImgActivity.launch(activity, mSelectAdapter?.getStringList(), position)
            }

            override fun onDelete(position: Int) {
                // Refreshes the counter so it reflects the removal.
                updateSelectImgCount()
            }
        })
        mSelectAdapter?.notifyDataSetChanged()
        updateSelectImgCount()
    }

    private fun initBorder() {
        // Posted so previewView and rlImages have measured heights; width = min(45% of preview
        // height, 65% of screen width), height = width × 174/260, e.g. preview 2000 and screen
        // 1080 give min(900, 702) = 702 and height 469.8.
        binding.viewFinder.post {
            val finderWidth = min(
                (binding.previewView.height * 0.45).toFloat(),
                com.blankj.utilcode.util.ScreenUtils.getScreenWidth() * 0.65f
            )
            val finderHeight = 174 * finderWidth / 260
            val offset = frameOffset
            binding.viewFinder.setSize(finderWidth, finderHeight, offset)

            // update bottom button
            val lp = binding.ivDecreaseZoom.layoutParams as ViewGroup.MarginLayoutParams
            lp.bottomMargin = getMarginBottomHeight(binding.rlImages.height, finderWidth).toInt()
            binding.ivDecreaseZoom.layoutParams = lp
        }
    }

    /**
     * Subclass hooks: finder offset, bottom-margin formula, flash icon, and the guide shown on
     * click or before the camera check.
     */
    abstract val frameOffset: Float
    abstract fun getMarginBottomHeight(imgHeight: Int, size: Float): Float
    abstract fun switchFlashIcon(open: Boolean, ivFlash: ImageView?)
    abstract fun clickShowGuide()
    abstract fun checkShowGuide(callback: () -> Unit)

    /**
     * Steps the linear zoom down by [zoomStep] and mirrors it on the seek bar.
     */
    private fun decreaseZoom() {
        if (mImageAnalysis == null || cameraZoomState.value == null) {
            return
        }
        // Works from the seek bar, not the camera: progress 50 gives 0.4. The camera value is
        // clamped at 0, the bar's value is truncated by toInt, and SeekBar itself clamps a
        // negative progress to 0.
        val linerZoom = binding.seekBarZoom.progress / 100f - zoomStep
        mCamera.cameraControl.setLinearZoom(linerZoom.coerceAtLeast(0f))
        binding.seekBarZoom.progress = (linerZoom * 100).toInt()
    }

    /**
     * Mirror of decreaseZoom: steps up by zoomStep, caps the camera at 1, and SeekBar caps
     * progress above 100 at its max.
     */
    private fun increaseZoom() {
        if (mImageAnalysis == null || cameraZoomState.value == null) {
            return
        }
        val linerZoom = binding.seekBarZoom.progress / 100f + zoomStep
        mCamera.cameraControl.setLinearZoom(linerZoom.coerceAtMost(1f))
        binding.seekBarZoom.progress = (linerZoom * 100).toInt()
    }

    private fun toggleFlash() {
        // Ignored until a camera provider exists; the isActivated state below is the source for
        // the cached flag, the torch and the icon.
        if (mCameraProvider == null) return
        // The toggled state is stored in CacheControl.flash, which rebinding and initAnalyzer
        // reapply.
        binding.ivFlash.isActivated = !binding.ivFlash.isActivated
        CacheControl.flash = binding.ivFlash.isActivated
        mCamera.cameraControl.enableTorch(binding.ivFlash.isActivated)
        switchFlashIcon(binding.ivFlash.isActivated, binding.ivFlash)
    }

    private fun initAnalyzer() {
        // Reapplies the cached torch state after each bind and clears isTouchScale.
        if (mImageAnalysis != null) {
            mCamera.cameraControl.enableTorch(CacheControl.flash)
        }
        isTouchScale = false
    }

    private fun takePicture() {
        if (mTakePictureOptIng) return
        mTakePictureOptIng = true
        // The shutter animation starts at once, before the capture result.
        startScaleAnimation()
        // In-memory capture, delivered on the main executor; it does nothing if no capture use
        // case was built yet.
        mImageCapture?.takePicture(lightExecutor,
            object : ImageCapture.OnImageCapturedCallback() {
                override fun onCaptureSuccess(image: ImageProxy) {
                    // Without an underlying image nothing can be converted, so the frame is closed
                    // and the guard released.
                    if (image.image == null) {
                        image.close()
                        mTakePictureOptIng = false
                        return
                    }
                    val bitmap = BitmapUtils.imageProxyToBitmap(image)
                    if (bitmap == null) {
                        image.close()
                        mTakePictureOptIng = false
                        return
                    }
                    if (bitmap != null) {
                        // File work moves to IO: the full bitmap is saved at quality 80 as a temp
                        // file, rotated by the frame's rotationDegrees, cropped to the finder's
                        // inner rectangle relative to previewView, saved at quality 100 under a
                        // new timestamped name, then the temp file is deleted.
                        lifecycleScope.launch(Dispatchers.IO) {
                            try {
                                val mImageTmpPath = CTX.appContext.filesDir.absolutePath + File.separator + System.currentTimeMillis() + ".jpeg"
                                BitmapUtils.saveBitmapToFile(bitmap, mImageTmpPath, 80)
                                val convertBitmap = BitmapUtils.rotateBitmap(bitmap, image.imageInfo.rotationDegrees)
                                val croppedBitmap = BitmapUtils.cropBitmap(
                                    convertBitmap,
                                    binding.previewView,
                                    binding.viewFinder.innerWidth,
                                    binding.viewFinder.innerHeight,
                                    binding.viewFinder.frameTop,
                                    binding.viewFinder.frameLeft
                                )
                                val filePath = CTX.appContext.filesDir.absolutePath + File.separator + System.currentTimeMillis() + ".jpeg"
                                BitmapUtils.saveBitmapToFile(croppedBitmap, filePath, 100)
                                FileUtils.delete(mImageTmpPath)
                                if (filePath != null) {
                                    // Adapter and views are touched on Main; the jump check runs
                                    // before the counter update, and the frame is closed here on
                                    // success.
                                    withContext(Dispatchers.Main) {
                                        try {
                                            mSelectAdapter?.addData(filePath)
                                            image.close()
                                            jumpLoadingActivityIfNeed()
                                            updateSelectImgCount()
                                        } catch (e: Exception) {
                                        } finally {
                                            mTakePictureOptIng = false
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                image.close()
                            } finally {
                                mTakePictureOptIng = false
                            }
                        }
                    }
                }

                override fun onError(exception: ImageCaptureException) {
                    super.onError(exception)
                    // A capture error clears the guard so the shutter works again.
                    mTakePictureOptIng = false
                }
            })
    }

    private fun jumpLoadingActivityIfNeed() {
        if (mSelectAdapter == null) return
        val selectList = mSelectAdapter?.getStringList() ?: return
        // Acts only at exactly two paths, i.e. both slots filled by photos or album picks.
        if (selectList.size != 2) return
        CtxActivityManger.currentActivity()?.let {
            // Passes 0 and the two paths, then finishes the host so the camera screen is gone when
            // results appear.
            ScanBanknotesResultActivity.launch(it, 0, selectList)
        }
        requireActivity().finish()
    }

    override fun observe() {
    }

    private fun startScaleAnimation() {
        // Shrinks the shutter to 70% over 150 ms, then grows it back over 150 ms, 300 ms in all.
        val scaleDownX = ObjectAnimator.ofFloat(binding.ivTakePicture, "scaleX", 1.0f, 0.7f)
        val scaleDownY = ObjectAnimator.ofFloat(binding.ivTakePicture, "scaleY", 1.0f, 0.7f)
        scaleDownX.duration = 150
        scaleDownY.duration = 150
        val scaleUpX = ObjectAnimator.ofFloat(binding.ivTakePicture, "scaleX", 0.7f, 1.0f)
        val scaleUpY = ObjectAnimator.ofFloat(binding.ivTakePicture, "scaleY", 0.7f, 1.0f)
        scaleUpX.duration = 150
        scaleUpY.duration = 150
        val mainAnimator = AnimatorSet()
        mainAnimator.play(scaleDownX).with(scaleDownY)
        mainAnimator.play(scaleUpX).with(scaleUpY).after(scaleDownX)
        mainAnimator.start()
    }

    private fun initCamera(previewView: PreviewView) {
        PermissionReportUtil.uploadPermission(CTX.appContext)
        // Rechecked because onResume and the permission callback can both reach here.
        if (!XXPermissions.isGranted(CTX.appContext, Permission.CAMERA)) return
        binding.ivTakePicture.isEnabled = true
        stopped = false

        val cameraProviderFuture = ProcessCameraProvider.getInstance(CTX.appContext)
        cameraProviderFuture.addListener({
            try {
                // If the fragment is hidden when the provider is ready, nothing is bound.
                if (isHidden || previewView == null) return@addListener
                val cameraProvider = cameraProviderFuture.get()
                mCameraProvider = cameraProvider
                bindPreview(cameraProvider, previewView)

                initAnalyzer()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, lightExecutor)
        if (!mHadReportInitCamera) {
            report("sm_ym_zs")
            mHadReportInitCamera = true
        }
    }

    private fun updateSelectImgCount() {
        val adapter = mSelectAdapter ?: return
        val stringList = adapter.getStringList()
        val count = stringList.size
        val totalCount = adapter.itemCount
        // Shows "count/total", e.g. one path among two slots reads "1/2"; the hint switches once
        // any path exists.
        binding.tvSelectImgCount.text = String.format(
            resToString(
                AppResources.string.scan_coin_select_img_count
            ),
            "${count}/${totalCount}"
        )
        if (stringList.size == 0) {
            binding.tvRecognitionSelectImgRemind.text =
                resToString(AppResources.string.scan_currency_takepicture_remind3)
        } else {
            binding.tvRecognitionSelectImgRemind.text =
                resToString(AppResources.string.scan_currency_takepicture_remind4)
        }
    }
}
