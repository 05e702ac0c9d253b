/*
 * Runs a two-photo coin capture screen on CameraX: a preview, a capture and an analysis use case
 * are bound to this fragment's lifecycle, and photos come either from the shutter or from an album
 * picker. onResume drives the camera permission flow. Depending on the permission and the stored
 * "CAMERA_PER_never" flag, it requests the permission, shows a permission guide overlay, or starts
 * the camera. initCamera gets the camera provider asynchronously and calls bindPreview, which sets
 * mCamera and cameraZoomState; the zoom, flash and camera-switch handlers check mCameraProvider or
 * mImageAnalysis before touching them. Each captured frame is rotated, cropped to the circle frame
 * and saved under the app files directory. Its path is added to mSelectAdapter, and two collected
 * paths launch ScanCoinResultActivity, while subclasses supply the bottom margin, the flash icon
 * and the guide step.
 */
package com.evdanor.scanner.ui.scancoin

import ad.callback.AdListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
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
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import viewclick.onClick as clickWithTrigger
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.evdanor.scanner.AppResources
import com.evdanor.scanner.CTX
import com.evdanor.scanner.ScanApp
import com.evdanor.scanner.ad.AdControl
import com.evdanor.scanner.base.BaseFragment
import com.evdanor.scanner.cache.CacheControl
import com.evdanor.scanner.databinding.FragmentScanCoinBinding
import com.evdanor.scanner.databinding.LayoutPermissionGuideNewBinding
import com.evdanor.scanner.extension.resToString
import com.evdanor.scanner.extension.resettableLazy
import com.evdanor.scanner.extension.ResettableLazy
import com.evdanor.scanner.report.EventReport
import com.evdanor.scanner.ui.dialog.CameraPermissionGuide
import com.evdanor.scanner.ui.file.PhotoAlbumActivity
import com.evdanor.scanner.ui.previewimg.PreviewImgActivity
import com.evdanor.scanner.utils.BitmapUtils
import com.evdanor.scanner.utils.EdgeToEdge
import com.evdanor.scanner.utils.MMKVUtils
import com.evdanor.scanner.utils.PermissionReportUtil
import com.evdanor.scanner.utils.dp2px
import com.evdanor.scanner.utils.DisplayUtil as DensityHelper
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.utils.CommonUtils as StatusBarHelper
import app.utils.CommonUtils
import java.util.concurrent.Executor

/**
 * The opt-in is needed because takePicture reads ImageProxy.image, which CameraX marks
 * experimental.
 */
@ExperimentalGetImage
abstract class BaseScanCoinFragment : BaseFragment() {
    private val TAG = "ScanPlantFragment"

    lateinit var binding: FragmentScanCoinBinding

    /**
     * Assigned only when bindToLifecycle succeeds inside bindPreview.
     */
    private lateinit var mCamera: Camera
    /**
     * Chooses the back or front camera in bindPreview; the ivCamera handler flips it before
     * rebinding.
     */
    private var isBack = true
    /**
     * Linear zoom change per button tap; 0.1 equals 10 units on the 0..100 seek bar.
     */
    private var zoomStep = 0.1f
    private var mCameraProvider: ProcessCameraProvider? = null

    private var mImageCapture: ImageCapture? = null
    private lateinit var mPreview: Preview
    /**
     * Assigned after each successful bind; the handlers use a non-null value only as a sign that
     * zoom is ready.
     */
    private lateinit var cameraZoomState: LiveData<ZoomState>
    private var mImageAnalysis: ImageAnalysis? = null
    private lateinit var lightExecutor: Executor
    private var isTouchScale = false
    /**
     * Makes the camera-shown report fire once per fragment instance.
     */
    private var mHadReportInitCamera = false
    /**
     * Set when requestCamera sends the user to the system permission screen; onResume consumes it
     * to report a grant on return.
     */
    private var mOpenSystemSetting = false

    /**
     * Registered in initView and unregistered in onDestroyView.
     */
    private var activityResultLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Holds the photo slots; the code treats getStringList().size as the number of photos
     * collected and itemCount as the slot count.
     */
    var mSelectAdapter: ScanCoinSelectImgAdapter? = null

    /**
     * Set once a denial shows the guide dialog; after that, checkRequestCamera stops making its
     * delayed automatic request.
     */
    var permissionGuideDialog: CameraPermissionGuide? = null

    /**
     * Reading lazyHolder.value the first time reports the event, sets isShowPermissionGuide and
     * inflates the viewPermissionGuide stub; onDestroyView calls reset on this holder.
     */
    val permissionGuide: ResettableLazy<LayoutPermissionGuideNewBinding> = resettableLazy {
        report("sm_sxtqx_zs")
        // Tells onResume that the guide exists, so it hides the guide and starts the camera once
        // the permission is granted.
        isShowPermissionGuide = true
        LayoutPermissionGuideNewBinding.bind(binding.viewPermissionGuide.inflate()).apply {
            tvOpen.clickWithTrigger {
                report("sm_sxtqx_qkq_dj")
                EventReport.track("Click_Scan_Permission_Guide_Open")
                requestCamera()
            }
            CommonUtils.setLightStatusBar(requireActivity(), !isNight())
            // 关闭按钮避开状态栏
            if (ivPermissionGuideClose.layoutParams is ViewGroup.MarginLayoutParams) {
                // The margin is computed once the view is attached: 8dp plus the status bar
                // height, e.g. 24px + 72px = 96px at density 3 with a 72px status bar.
                ivPermissionGuideClose.doOnAttach {
                    val statusBarHeight = StatusBarHelper.getStatusBarHeight(ivPermissionGuideClose.context)
                    ivPermissionGuideClose.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        topMargin = DensityHelper.dpToPx(ivPermissionGuideClose.context, 8) + statusBarHeight
                    }
                }
            }
            ivPermissionGuideClose.clickWithTrigger {
                // Both onClose and onFail finish the activity, so closing the guide exits the
                // screen whether or not the interstitial shows.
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
        }
    }

    private var isShowPermissionGuide = false

    /**
     * 关闭权限请求界面
     */
    fun doPermissionClose() {
        // Finishes the whole host activity, not only this fragment.
        requireActivity().finish()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentScanCoinBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * 消失的时候将对象置空
     */
    override fun onDestroyView() {
        super.onDestroyView()
        activityResultLauncher?.unregister()
        permissionGuide.reset()
    }

    /**
     * 底部边距高度
     */
    abstract fun getMarginBottomHeight(): Int

    override fun observe() {
    }

    /**
     * Camera controls start disabled through cameraState(false) and are enabled only by a
     * successful bindPreview.
     */
    override fun initView() {
        if (!isAdded) return
        CommonUtils.setLightStatusBar(requireActivity(), false)
        // The provider listener and the capture callbacks use this main-thread executor, so their
        // UI writes happen on the main thread.
        lightExecutor = ContextCompat.getMainExecutor(requireContext())
        CommonUtils.applyStatusBarTopMargin(binding.rlTopOptContainer)
        initBorder()
        initFromFileView()
        cameraState(false)
        initFlashView()
        initCameraSelector()
        initZoomView()
        initRecycleView()
        initClick()
        AdControl.showBanner(binding.bannerAd, "Bn_006")
        EdgeToEdge.navigationByHeight(binding.navigationBar)
        // The album activity returns one path in the "result" extra; a null or empty string is
        // ignored, and anything else fills a slot and may trigger the jump to results.
        activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result != null) {
                when (result.resultCode) {
                    Activity.RESULT_OK -> {
                        val data = result.data
                        data?.let {
                            val result = data.getStringExtra("result")
                            if (result != null && result.length > 0) {
                                mSelectAdapter?.addData(result)
                                updateSelectImgCount()
                                jumpLoadingActivityIfNeed()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun initClick() {
        binding.ivClose.clickWithTrigger {
            // Routes closing through the back dispatcher, so any back handling registered by the
            // activity applies.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        binding.ivSop.clickWithTrigger {
            report("sm_sop_dj")
            clickShowGuide()
        }
    }

    abstract fun clickShowGuide()

    private fun initRecycleView() {
        // Seeds two empty placeholder items, one for each photo the flow needs, before any
        // capture.
        mSelectAdapter = ScanCoinSelectImgAdapter()
        binding.rvSelectImgs.adapter = mSelectAdapter
        binding.rvSelectImgs.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        mSelectAdapter?.setData(listOf(*arrayOf(ScanCoinSelectImgAdapter.SelectItemBean(false, ""), ScanCoinSelectImgAdapter.SelectItemBean(false, ""))))
        mSelectAdapter?.setListener(object : ScanCoinSelectImgAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, itemBean: ScanCoinSelectImgAdapter.SelectItemBean) {
                // Opens the preview screen with the collected paths and the tapped position.
                PreviewImgActivity.launch(requireContext(), mSelectAdapter?.getStringList(), position)
            }

            override fun onDelete(position: Int) {
                // Refreshes the counter and the hint text after the adapter removes a photo.
                updateSelectImgCount()
            }

        })
        mSelectAdapter?.notifyDataSetChanged()
        updateSelectImgCount()
    }

    private fun initZoomView() {
        binding.seekBarZoom.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Only user drags change zoom, so setProgress calls from the zoom buttons do not feed
            // back here; progress maps linearly, e.g. 35 -> zoom 0.35.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Before initCamera's listener runs there is no provider, and cameraZoomState
                    // is not yet assigned.
                    if (mCameraProvider == null) return
                    cameraZoomState.value?.apply {
                        mCamera.cameraControl.setLinearZoom(progress / 100.0f)
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })
        binding.ivDecreaseZoom.clickWithTrigger {
            if (mCameraProvider == null) return@clickWithTrigger
            if (cameraZoomState.value != null) {
                report("sm_sx_dj")
                decreaseZoom()
            }
        }
        binding.ivIncreaseZoom.clickWithTrigger {
            if (mCameraProvider == null) return@clickWithTrigger
            if (cameraZoomState.value != null) {
                report("sm_fd_dj")
                increaseZoom()
            }
        }
    }

    /**
     * Steps down from the seek bar's current position, e.g. progress 5 -> cur -0.05, so the camera
     * gets 0 and setProgress(-5) is clamped to 0 by ProgressBar.
     */
    private fun decreaseZoom() {
        // mImageAnalysis is null until a bind succeeds, and again after a failed bind.
        if (mImageAnalysis == null) return
        cameraZoomState.value?.apply {
            val cur = binding.seekBarZoom.getProgress() / 100f - zoomStep
            mCamera.cameraControl.setLinearZoom(Math.max(cur, 0f))
            binding.seekBarZoom.setProgress((cur * 100).toInt())
        }
    }

    /**
     * Steps up from the seek bar position, e.g. progress 95 -> cur 1.05, so the camera gets 1.0
     * and the bar clamps 105 to its max of 100.
     */
    private fun increaseZoom() {
        if (mImageAnalysis == null) return
        cameraZoomState.value?.apply {
            val cur = binding.seekBarZoom.getProgress() / 100f + zoomStep
            mCamera.cameraControl.setLinearZoom(Math.min(cur, 1f))
            binding.seekBarZoom.setProgress((cur * 100).toInt())
        }
    }

    /**
     * Switching cameras unbinds everything, flips isBack and rebuilds all use cases; initAnalyzer
     * then reapplies the cached torch state to the new camera.
     */
    private fun initCameraSelector() {
        binding.ivCamera.clickWithTrigger {
            EventReport.track("Click_Scan_Camera")
            mCameraProvider?.apply {
                this.unbindAll()
                isBack = !isBack
                bindPreview(this, binding.previewView)
                initAnalyzer()
            }
        }
    }

    /**
     * Adds the Function=CoinScan pair to every event sent through this helper.
     */
    fun report(eventId: String) {
        val extra = arrayOf(Pair("Function", "CoinScan"))
        EventReport.track(eventId, extra = extra)
    }

    /**
     * The picked image comes back through activityResultLauncher, which is registered in initView.
     */
    private fun initFromFileView() {
        binding.ivFile.clickWithTrigger {
            report("sm_xc_dj")
            val i = Intent(requireContext(), PhotoAlbumActivity::class.java)
            activityResultLauncher?.launch(i)
        }
    }

    private fun initFlashView() {
        binding.ivFlash.clickWithTrigger {
            report("sm_sdt_dj")
            toggleFlash()
        }
        // Restores the flash button state from the cached flash preference.
        binding.ivFlash.isActivated = CacheControl.flash
    }

    /**
     * Posting waits for layout so the view heights are real. The circle size is min(0.45 × preview
     * height, 0.65 × screen width) / 2, e.g. min(900, 702) / 2 = 351 for a 2000px preview on a
     * 1080px-wide screen.
     */
    private fun initBorder() {
        binding.viewCircleFrame.post {
            val minHeight = (binding.previewView.height * 0.45).toFloat()
            val height = Math.min(minHeight, com.blankj.utilcode.util.ScreenUtils.getScreenWidth() * 0.65f) / 2
            binding.viewCircleFrame.setSize(height, binding.viewCircleFrame.dp2px(140))
            // The space left below the circle is divided by 5 to give the zoom button's bottom
            // margin, e.g. (400 + 200 - 351) / 5 = 49.8, stored as 49.
            var top = binding.rlImages.height + getMarginBottomHeight() - height
            top /= 5
            binding.ivDecreaseZoom.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = top.toInt()
            }
        }
    }

    /**
     * Blocks overlapping captures; the capture callbacks clear it on success, failure and error.
     */
    var mTakePictureOptIng = false

    /**
     * Runs right after bindPreview, and a non-null mImageAnalysis means that bind succeeded, so
     * mCamera is set when the torch is enabled.
     */
    private fun initAnalyzer() {
        mImageAnalysis?.apply {
            mCamera.cameraControl.enableTorch(CacheControl.flash)
        }
        isTouchScale = false
    }

    /**
     * Without the permission, it either waits 800ms and then requests it (only if the fragment is
     * still visible and no guide dialog exists) or, when the never flag is stored, shows the guide
     * overlay. With the permission, it starts the camera after the next layout pass.
     */
    private fun checkRequestCamera() {
        if (!isAdded) return
        val hadPermission = XXPermissions.isGranted(requireContext(), Permission.CAMERA)
        if (!hadPermission) {
            //无权限逻辑走这
            val never = MMKVUtils.getBoolean("CAMERA_PER_never", false)
            if (!never) {
                lifecycleScope.launch {
                    delay(800)
                    if (isVisible && permissionGuideDialog == null) {
                        requestCamera()
                    }
                }
            } else {
                permissionGuide.lazyHolder.value.root.visibility = View.VISIBLE
            }
        } else {
            binding.root.post {
                initCamera(binding.previewView)
            }
        }
    }

    /**
     * 开光亮操作
     *
     */
    private fun toggleFlash() {
        // Flips the button state, persists it in CacheControl.flash, then drives the torch and the
        // icon from that same value; nothing happens before a provider exists.
        if (mCameraProvider != null) {
            binding.ivFlash.isActivated = binding.ivFlash.isActivated.not()
            CacheControl.flash = binding.ivFlash.isActivated
            mCamera.cameraControl.enableTorch(binding.ivFlash.isActivated)
            switchFlashIcon(binding.ivFlash.isActivated, binding.ivFlash);
        }
    }

    /**
     * @param open boolean
     * @param ivFlash ImageView
     */
    abstract fun switchFlashIcon(open: Boolean, ivFlash: ImageView?)

    /** Opens the camera */
    fun initCamera(previewView: PreviewView) {
        // Re-enables the shutter that onResume disabled, then binds on the main executor once the
        // provider future completes; a hidden fragment skips binding.
        PermissionReportUtil.uploadPermission(requireContext())
        if (!XXPermissions.isGranted(requireContext(), Permission.CAMERA)) return
        binding.ivTakePicture.isEnabled = true

        stopped = false
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        cameraProviderFuture.addListener(Runnable {
            try {
                if (isHidden || previewView == null) return@Runnable
                mCameraProvider = cameraProviderFuture.get()

                bindPreview(mCameraProvider!!, previewView)
                initAnalyzer()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, lightExecutor)

        // Reported once per instance, however many times the camera is started.
        if (!mHadReportInitCamera) {
            report("sm_ym_zs")
            mHadReportInitCamera = true
        }
    }

    /**
     * Enables or disables every camera control together and swaps in the dimmed seek bar thumb
     * while disabled.
     */
    private fun cameraState(isSuccess: Boolean) {
        binding.ivFlash.isEnabled = isSuccess
        binding.ivCamera.isEnabled = isSuccess
        binding.ivIncreaseZoom.isEnabled = isSuccess
        binding.ivDecreaseZoom.isEnabled = isSuccess
        binding.seekBarZoom.isEnabled = isSuccess
        (binding.seekBarZoom).thumb = ContextCompat.getDrawable(requireContext(),if (isSuccess) AppResources.drawable.seekbar_thumb else AppResources.drawable.seekbar_thumb_white30)
    }

    private var stopped = false
    /**
     * Runs on every return to the screen. The shutter is disabled until initCamera runs, and the
     * subclass guide step runs before checkRequestCamera. A granted permission with the guide
     * already shown, e.g. after a return from system settings, starts the camera and hides the
     * overlay.
     */
    override fun onResume() {
        super.onResume()
        if (!isAdded) return
        // The light status bar setting depends on the build flavor and, for one flavor, on the
        // camera permission.
        if (ScanApp.flavor.isQrsnFlavor()
            || (ScanApp.flavor.isQrs2Flavor() && XXPermissions.isGranted(CTX.appContext, Permission.CAMERA))
        ) {
            CommonUtils.setLightStatusBar(requireActivity(), false)
        }
        val flash = CacheControl.flash
        switchFlashIcon(flash, binding.ivFlash)
        binding.ivTakePicture.isEnabled = false
        checkShowGuide { checkRequestCamera() }

        PermissionReportUtil.uploadPermission(requireContext())
        if (!XXPermissions.isGranted(requireContext(), Permission.CAMERA)) {
            val never = MMKVUtils.getBoolean("CAMERA_PER_never", false)
            if (never) {
                permissionGuide.lazyHolder.value.root.visibility = View.VISIBLE
            }
        } else {
            if (isShowPermissionGuide) {
                initCamera(binding.previewView)
                permissionGuide.lazyHolder.value.root.visibility = View.GONE
            }
        }

        // Reports the grant only when the user comes back from the system permission screen with
        // the camera allowed.
        if (mOpenSystemSetting) {
            mOpenSystemSetting = false
            if (XXPermissions.isGranted(requireContext(), Permission.CAMERA)) {
                report("sm_sxtqx_kq")
            }
        }
    }

    /**
     * Builds the preview, capture and analysis use cases with one aspect ratio and rotation, so
     * their outputs share a frame shape. Analysis keeps only the latest frame.
     */
    private fun bindPreview(cameraProvider: ProcessCameraProvider, previewView: PreviewView) {
        val cameraSelector =
            if (isBack)
                CameraSelector.DEFAULT_BACK_CAMERA
            else CameraSelector.DEFAULT_FRONT_CAMERA
        var metrics = DisplayMetrics()
        try {
            // With no attached display, getRealMetrics throws and the system-wide display metrics
            // are used instead.
            previewView.display.getRealMetrics(metrics)
        } catch (e: Exception) {
            metrics = Resources.getSystem().displayMetrics
        }
        val screenAspectRatio = aspectRatio(metrics.widthPixels, metrics.heightPixels)
        // 应该使用屏幕的高宽比来拍照
        val rotation = previewView.display?.rotation ?: Surface.ROTATION_0

        val previewBuilder = Preview.Builder()
        val captureBuilder = ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .setTargetAspectRatio(screenAspectRatio)
            .setTargetRotation(rotation)

        val analyzerBuilder = ImageAnalysis.Builder()
            .setTargetAspectRatio(screenAspectRatio)
            .setTargetRotation(rotation)
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)

        mImageAnalysis = analyzerBuilder.build()
        mPreview = previewBuilder
            .setTargetAspectRatio(screenAspectRatio)
            .setTargetRotation(rotation)
            .build()
        mImageCapture = captureBuilder.build()

        // Releases the use cases of any earlier bind, e.g. before a camera switch, so only the new
        // set stays bound.
        cameraProvider.unbindAll()
        try {
            mCamera = cameraProvider.bindToLifecycle(
                this, // 绑定上下文

                cameraSelector, // 选择摄像头
                mPreview,
                mImageCapture,
                mImageAnalysis
            )
            mCamera.cameraControl.enableTorch(CacheControl.flash)

            // 将预览视图设置为相机预览
            mPreview.setSurfaceProvider(previewView.surfaceProvider)
        } catch (e: Exception) {
            e.printStackTrace()
            mImageAnalysis = null
            cameraState(false)
            return
        }
        cameraZoomState = mCamera.cameraInfo.zoomState
        // Controls are enabled only when a zoom state value is available; the seek bar is reset to
        // 0 on every bind.
        cameraZoomState.value?.apply {
            binding.seekBarZoom.max = 100
            binding.seekBarZoom.setProgress(0)
            cameraState(true)
        }

        binding.ivTakePicture.clickWithTrigger {
            takePicture()
        }
    }

    /**
     *   Determine the proper aspect ratio for image.
     *   @param width screen Width dimension.
     *   @param height screen Height dimension.
     *   @return [AspectRatio] that is the best fit.
     *       If there's no best fit, returns RATIO_16_9.
     */
    private fun aspectRatio(width: Int, height: Int): Int {
        // Compares the long/short screen ratio with 4:3 and 16:9, e.g. 2400/1080 = 2.22 is 0.44
        // from 16:9 and 0.89 from 4:3, so 16:9 wins. Ties go to 4:3.
        val previewRatio = Math.max(width, height).toDouble() / Math.min(width, height)//相机预览比例
        val deta43 = Math.abs(previewRatio - 4.0 / 3.0)
        val deta169 = Math.abs(previewRatio - 16.0 / 9.0)
        return if (deta43 <= deta169) {
            AspectRatio.RATIO_4_3
        } else AspectRatio.RATIO_16_9
    }

    /**
     * Exactly two collected paths launch the result screen and finish this activity, so the
     * capture screen is not kept behind it.
     */
    fun jumpLoadingActivityIfNeed() {
        if (mSelectAdapter?.getStringList()?.size == 2) {
            ScanCoinResultActivity.launch(requireContext(), 0, mSelectAdapter?.getStringList()!!)
            requireActivity().finish()
        }
    }

    /**
     * 更新选中图片数量
     *
     */
    fun updateSelectImgCount(){
        // Shows collected/slots, e.g. "1/2", and picks the first hint while nothing has been
        // collected yet.
        mSelectAdapter?.apply {
            binding.tvSelectImgCount.setText(String.format(resToString(AppResources.string.scan_coin_select_img_count),"${getStringList().size}/${itemCount}"))
            if (getStringList().size == 0) {
                binding.tvRecognitionSelectImgRemind.setText(resToString(AppResources.string.scan_currency_takepicture_remind))
            } else {
                binding.tvRecognitionSelectImgRemind.setText(resToString(AppResources.string.scan_currency_takepicture_remind2))
            }
        }
    }

    /**
     * 拍照
     */
    private fun takePicture() {
        // A second tap during an active capture is ignored; the shrink animation gives tap
        // feedback.
        if (mTakePictureOptIng) return
        mTakePictureOptIng = true
        startScaleAnimation()
        mImageCapture?.takePicture(lightExecutor,
            object : ImageCapture.OnImageCapturedCallback() {
                override fun onCaptureSuccess(image: ImageProxy) {
                    // Use the image, then make sure to close it.

                    if (image.image == null) {
                        image.close()
                        mTakePictureOptIng = false
                        return
                    }

                    // 从image获得bitmap
                    val bitmap = BitmapUtils.imageProxyToBitmap(image)
                    if (bitmap != null) {
                        // File work runs on the IO dispatcher within lifecycleScope. The full
                        // frame is saved at quality 80, rotated upright by rotationDegrees and
                        // cropped to the circle frame's radius and centre. The crop is saved at
                        // quality 100 and the full-frame file is deleted, so only the crop
                        // remains.
                        lifecycleScope.launch(Dispatchers.IO) {
                            try {
                                // 保留原始图片
                                val filePath =
                                    "${requireContext().filesDir.absolutePath}${File.separator}${System.currentTimeMillis()}.jpeg"
                                BitmapUtils.saveBitmapToFile(bitmap, filePath, 80)
                                // 旋转原始图片
                                var rotationDegrees: Int = image.imageInfo.rotationDegrees
                                val sourceRotation: Bitmap? = BitmapUtils.rotateBitmap(bitmap, rotationDegrees)

                                // 再拿裁剪图片
                                val cropBitmap: Bitmap? = BitmapUtils.cropBitmap(sourceRotation, binding.previewView, binding.viewCircleFrame.circleRadius, binding.viewCircleFrame.centerX, binding.viewCircleFrame.centerY)
                                val cropFilePath = "${requireContext().filesDir.absolutePath}${File.separator}${System.currentTimeMillis()}.jpeg"
                                BitmapUtils.saveBitmapToFile(cropBitmap, cropFilePath, 100)
                                // remove original saved cache img
                                com.blankj.utilcode.util.FileUtils.delete(filePath)

                                if (cropFilePath != null) {
                                    // The adapter and the views are touched only after switching
                                    // back to the main thread.
                                    withContext(Dispatchers.Main) {
                                        try {
                                            mSelectAdapter?.addData(cropFilePath)
                                            image.close()//for reuse bitmap
                                            jumpLoadingActivityIfNeed()
                                            updateSelectImgCount()
                                        } catch (e: Exception) {} finally {
                                            mTakePictureOptIng = false
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                image.close()
                            } finally {
                                mTakePictureOptIng = false
                            }
                        }
                    } else {
                        image.close()
                        mTakePictureOptIng = false
                    }
                }

                // A failed capture just frees the guard, so the user can tap again.
                override fun onError(exception: ImageCaptureException) {
                    super.onError(exception)
                    mTakePictureOptIng = false
                }
            })
    }

    /**
     * Shrinks the shutter to 70% over 150ms, then restores it over another 150ms, 300ms in all.
     */
    private fun startScaleAnimation() {
        val animatorX1 = ObjectAnimator.ofFloat(binding.ivTakePicture, "scaleX", 1.0f, 0.7f)
        val animatorY1 = ObjectAnimator.ofFloat(binding.ivTakePicture, "scaleY", 1.0f, 0.7f)
        animatorX1.duration = 150
        animatorY1.duration = 150

        val animatorX2 = ObjectAnimator.ofFloat(binding.ivTakePicture, "scaleX", 0.7f, 1.0f)
        val animatorY2 = ObjectAnimator.ofFloat(binding.ivTakePicture, "scaleY", 0.7f, 1.0f)
        animatorX2.duration = 150
        animatorY2.duration = 150

        val animatorSet = AnimatorSet()
        animatorSet.play(animatorX1).with(animatorY1)
        animatorSet.play(animatorX2).with(animatorY2).after(animatorX1)
        animatorSet.start()
    }

    /**
     * Subclasses run their guide step and then invoke the callback, which continues to the camera
     * permission check.
     */
    abstract fun checkShowGuide(callback:()-> Unit)

    /**
     * With the never flag unset, it makes the runtime request. Otherwise it opens the system
     * permission screen and sets flags so onResume reports the result and starts the camera.
     */
    fun requestCamera() {
        val never = MMKVUtils.getBoolean("CAMERA_PER_never", false)
        if (!never) {
            XXPermissions.with(this)
                .permission(Permission.CAMERA)
                .request(object : OnPermissionCallback {
                    // Stores the never value from the denial, so a retry from the dialog goes to
                    // the system settings branch once the user has chosen never ask again.
                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        super.onDenied(permissions, never)
                        if (!isVisible) return
                        MMKVUtils.putBoolean("CAMERA_PER_never", never)
                        permissionGuideDialog = CameraPermissionGuide(
                            null,
                            {
                                requestCamera()
                            },
                            {
                                // The second dialog action shows the full-screen guide overlay in
                                // place of the dialog.
                                permissionGuide.lazyHolder.value.root.visibility = View.VISIBLE
                            }
                        ).also {
                            it.showDialog(parentFragmentManager)
                        }
                    }

                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        // Permission state is uploaded before the visibility check, so it is
                        // reported even when the fragment is no longer visible.
                        PermissionReportUtil.uploadPermission(requireContext())
                        if (!isVisible) return
                        report("sm_sxtqx_kq")
                        initCamera(binding.previewView)
                    }
                })
        } else {
            isShowPermissionGuide = true
            mOpenSystemSetting = true
            XXPermissions.startPermissionActivity(
                requireActivity(),
                *arrayOf(Permission.CAMERA)
            )
        }
    }

    override fun onStop() {
        super.onStop()
    }
}
