/*
 * Runs a camera scan screen that subclasses specialise. It gets camera permission, binds a CameraX
 * preview, capture and analysis use case to the fragment's lifecycle, and passes frames to a
 * CustomAnalyzer whose callbacks change zoom and deliver decoded results. Each result goes through
 * a lock-guarded gate built on isAnalyzing, the last result and the subclass hook interScanResult,
 * then to handleScannedResult, which picks the next screen from getFromType(). The camera is
 * requested from onStart only after the subclass guide callback runs, and initView must have set
 * lightExecutor before initCamera runs. A timeout runnable posted on the root view opens
 * ScanTimeoutActivity unless a result, onStop or onDestroyView removes it first.
 */
package com.evdanor.scanner.ui.scanning

import android.animation.ObjectAnimator
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.ZoomState
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import viewclick.onClick as click
import com.evdanor.scanner.utils.applyStatusBarTopMargin
import com.evdanor.scanner.utils.setLightStatusBar
import com.evdanor.scanner.utils.applyStatusBarMargin
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.evdanor.scanner.CTX
import com.evdanor.scanner.R
import com.evdanor.scanner.ScanApp
import com.evdanor.scanner.ad.AdControl
import com.evdanor.scanner.base.BaseActivity
import com.evdanor.scanner.base.BaseFragment
import com.evdanor.scanner.cache.CacheControl
import com.evdanor.scanner.databinding.FragmentScanBinding
import com.evdanor.scanner.databinding.LayoutPermissionGuideNewBinding
import com.evdanor.scanner.db.DataDatabase
import com.evdanor.scanner.extension.resettableLazy
import com.evdanor.scanner.lifecycle.CtxActivityManger
import com.evdanor.scanner.model.Barcode
import com.evdanor.scanner.model.save
import com.evdanor.scanner.model.schema.BarcodeSchema
import com.evdanor.scanner.report.EventReport
import com.evdanor.scanner.report.FirebaseHelper
import com.evdanor.scanner.scan.analysis.AnalysisResult
import com.evdanor.scanner.scan.analyzer.AnalyzeCallback
import com.evdanor.scanner.scan.analyzer.CustomAnalyzer
import com.evdanor.scanner.ui.dialog.CameraPermissionGuide
import com.evdanor.scanner.ui.file.ScanFromFileActivity
import com.evdanor.scanner.ui.loyaltycard.LoyaltyCardEditActivity
import com.evdanor.scanner.ui.result.ScanResultActivity
import com.evdanor.scanner.ui.scanloading.ScanLoadingOrFailActivity
import com.evdanor.scanner.utils.AnimUtils
import com.evdanor.scanner.utils.EdgeToEdge
import com.evdanor.scanner.utils.MMKVUtils
import com.evdanor.scanner.utils.PermissionReportUtil
import com.evdanor.scanner.utils.dp2px
import ad.callback.AdListenerAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.Executor
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Subclasses supply the flash icon, the guide flow and the guide button, and may override the
 * picture, back, source-type, food-view and result-blocking hooks.
 */
@ExperimentalGetImage
abstract class BaseScanCodeFragment : BaseFragment() {

    lateinit var binding: FragmentScanBinding
    /**
     * Holds the main-thread executor assigned in initView; initCamera's provider listener runs on
     * it, so initCamera must not run before initView.
     */
    lateinit var lightExecutor: Executor
    private val TAG = "ScanFragment"

    private var _viewModel: ScanViewModel? = null

    /**
     * Throws if read before onCreateView has assigned _viewModel.
     */
    private val viewModel get() = _viewModel!!

    /**
     * Stays null until bindPreview succeeds and is set back to null when binding fails, so the
     * zoom buttons treat null as "camera not ready".
     */
    private var mImageAnalysis: ImageAnalysis? = null
    private lateinit var mCamera: Camera
    var mImageCapture: ImageCapture? = null
    var mCameraProvider: ProcessCameraProvider? = null
    private lateinit var mPreview: Preview
    /**
     * The analyzer runs on this background executor, so onAnalyzeResult is called off the main
     * thread, which is why the result gate uses mLock.
     */
    private var heavyExecutor: Executor = CameraXExecutors.ioExecutor()
    private lateinit var cameraZoomState: LiveData<ZoomState>

    private var startScanTime = 0L

    // No code scanned in time: the help with the scan and create guides opens
    private val timeoutRunnable = Runnable { startActivity(Intent(requireContext(), ScanTimeoutActivity::class.java)) }
    private var stopped = false

    /**
     * Picks the back or front lens in bindPreview; the camera button flips it.
     */
    private var isBack = true
    private var isTouchScale = false
    /**
     * One button press moves linear zoom by 0.1, which is 10 steps on the 0–100 seek bar.
     */
    private var zoomStep = 0.1f
    /**
     * Gate for results: true once an analyzer is attached, false as soon as one result is
     * accepted, and true again when handleScannedResult keeps scanning for food non-barcodes or
     * continuous mode.
     */
    private var isAnalyzing = false
    /**
     * Compared with each new result so that the same code is not handled twice in a row, unless
     * the flavor ignores that check.
     */
    private var lastScanResult: Barcode? = null
    /**
     * Set when the guide overlay is inflated or system settings are opened; onResume then
     * initializes the camera once permission is granted instead of only restarting the timeout.
     */
    private var isShowPermissionGuide = false
    /**
     * One-shot flag; the first onResume after returning from the settings page clears it and
     * reports the grant if permission is now held.
     */
    private var mOpenSystemSetting = false
    /**
     * Non-null after a denial, which stops the delayed request in checkRequestCamera from asking
     * again.
     */
    private var permissionGuideDialog: CameraPermissionGuide? = null
    /**
     * Keeps the camera-page event to one report per fragment instance.
     */
    private var mHadReportInitCamera = false
    private var scanningAnimator: ObjectAnimator? = null

    /**
     * Serializes the result gate on the analyzer thread with the flag set in initAnalyzer.
     */
    private val mLock = Any()

    /**
     * First access to lazyHolder.value inflates the permission stub and wires its buttons;
     * onDestroyView resets it so it is tied to the current binding's stub.
     */
    private val permissionGuide = resettableLazy {
        isShowPermissionGuide = true
        report("sm_sxtqx_zs")
        LayoutPermissionGuideNewBinding.bind(binding.viewPermissionGuide.inflate()).apply {
            ivPermissionGuideClose.applyStatusBarMargin(spaceDp = 8)
            tvOpen.click { view ->
                EventReport.track("Click_Scan_Permission_Guide_Open")
                requestCamera()
                report("sm_sxtqx_qkq_dj")
            }
            requireActivity().setLightStatusBar(!isNight())
            ivPermissionGuideClose.applyStatusBarMargin(spaceDp = 8)
            // Both the close and the fail path of the interstitial end in finishing the activity,
            // so the page closes whether or not an ad is shown.
            ivPermissionGuideClose.click {
                AdControl.showInter(
                    requireActivity() as AppCompatActivity,
                    "Is_011",
                    object : AdListenerAdapter() {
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

    /**
     * Replaced by a new analyzer on every initAnalyzer call, such as after a lens switch.
     */
    private var mAnalyzer: ImageAnalysis.Analyzer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _viewModel = ViewModelProvider(this)[ScanViewModel::class.java]
        binding = FragmentScanBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun observe() {
        viewModel.text.observe(viewLifecycleOwner) {
        }
    }

    /**
     * Restarts the no-result timer. A remote timeout of zero disables it, and a hidden fragment
     * does not post it; removing before posting keeps at most one pending runnable.
     */
    private fun addDelayed() {
        startScanTime = System.currentTimeMillis()
        if (FirebaseHelper.scanTimeOutTime == 0L || !isVisible) {
            return
        }
        binding.root.removeCallbacks(timeoutRunnable)
        binding.root.postDelayed(timeoutRunnable, FirebaseHelper.scanTimeOutTime)
    }

    /**
     * Picks the ratio closest to the long side divided by the short side, with ties going to 4:3.
     * For example, 1080×2400 gives 2.22, which is 0.89 from 4:3 and 0.44 from 16:9, so 16:9;
     * 1200×1600 gives exactly 1.33, so 4:3.
     */
    private fun aspectRatio(width: Int, height: Int): Int {
        val previewRatio = max(width, height).toDouble() / min(width, height)
        if (abs(previewRatio - 4.0 / 3.0) <= abs(previewRatio - 16.0 / 9.0)) {
            return AspectRatio.RATIO_4_3
        }
        return AspectRatio.RATIO_16_9
    }

    /**
     * Builds preview, capture and analysis with one shared ratio and rotation, replaces any bound
     * use cases, and binds them to this fragment's lifecycle. On failure the controls stay
     * disabled except the lens button, so another lens can still be tried.
     */
    private fun bindPreview(cameraProvider: ProcessCameraProvider, previewView: PreviewView) {
        val cameraSelector = if (isBack)
            CameraSelector.DEFAULT_BACK_CAMERA
        else
            CameraSelector.DEFAULT_FRONT_CAMERA

        // previewView.display is null while the view is detached, so getRealMetrics throws; the
        // catch then uses the system display metrics.
        val metrics = try {
            val dm = DisplayMetrics()
            previewView.display.getRealMetrics(dm)
            dm
        } catch (e: Exception) {
            Resources.getSystem().displayMetrics
        }

        val screenAspectRatio = aspectRatio(metrics.widthPixels, metrics.heightPixels)
        val rotation = previewView.display?.rotation ?: Surface.ROTATION_0

        val previewBuilder = Preview.Builder()
        val imageCaptureBuilder = ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .setTargetAspectRatio(screenAspectRatio)
            .setTargetRotation(rotation)

        // KEEP_ONLY_LATEST drops frames that arrive while the analyzer is still busy, so results
        // never queue up.
        mImageAnalysis = ImageAnalysis.Builder()
            .setTargetAspectRatio(screenAspectRatio)
            .setTargetRotation(rotation)
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()


        mPreview = previewBuilder.setTargetAspectRatio(screenAspectRatio)
            .setTargetRotation(rotation)
            .build()

        mImageCapture = imageCaptureBuilder
            .build()

        cameraProvider.unbindAll()

        try {
            mCamera = cameraProvider.bindToLifecycle(this, cameraSelector, mPreview, mImageCapture, mImageAnalysis)
            // Reapplies the saved torch setting, because a fresh binding starts with the torch
            // off.
            mCamera.cameraControl.enableTorch(CacheControl.flash)
            mPreview.setSurfaceProvider(previewView.surfaceProvider)
        } catch (exc: Exception) {
            Log.e(TAG, "camera provider bind error:", exc)
            mImageAnalysis = null
            cameraState(false)
            binding.ivCamera.isEnabled = true
            return
        }
        cameraZoomState = mCamera.cameraInfo.zoomState

        // The controls are enabled only once the camera reports a zoom state; the seek bar runs
        // 0–100 from there.
        if (cameraZoomState.value != null) {
            binding.seekBarZoom.max = 100
            binding.seekBarZoom.progress = 0
            cameraState(true)
        }
    }

    /**
     * Enables or disables every camera control together and swaps the seek bar thumb to match.
     */
    private fun cameraState(isSuccess: Boolean) {
        binding.ivFlash.isEnabled = isSuccess
        binding.ivCamera.isEnabled = isSuccess
        binding.ivIncreaseZoom.isEnabled = isSuccess
        binding.ivDecreaseZoom.isEnabled = isSuccess
        binding.seekBarZoom.isEnabled = isSuccess
        binding.seekBarZoom.thumb = ContextCompat.getDrawable(CTX.appContext,
            if (isSuccess) R.drawable.seekbar_thumb else R.drawable.seekbar_thumb_white30)
    }

    /**
     * With permission, the camera starts after the current layout pass. Without it, the system
     * request follows 800 ms later unless the fragment is hidden or a guide dialog already exists.
     * Once "never ask" is stored, only the guide overlay is shown.
     */
    private fun checkRequestCamera() {
        if (XXPermissions.isGranted(CTX.appContext, Permission.CAMERA)) {
            binding.root.post {
                initCamera(binding.previewView)
            }
            return
        }
        if (!MMKVUtils.getBoolean("CAMERA_PER_never", false)) {
            lifecycleScope.launch {
                delay(800.toLong())
                if (!isVisible || permissionGuideDialog != null) {
                    return@launch
                }
                requestCamera()
            }
        } else {
            permissionGuide.lazyHolder.value.root.visibility = View.VISIBLE
        }

    }

    /**
     * Reads the current linear zoom from the seek bar. For example, progress 50 gives 0.4, so the
     * camera goes to 0.4 and the bar to 40. Below 0 the camera value is clamped, and SeekBar
     * clamps the negative progress to 0.
     */
    private fun decreaseZoom() {
        if (mImageAnalysis == null) {
            return
        }
        if (cameraZoomState.value == null) {
            return
        }
        var currentZoom = binding.seekBarZoom.progress / 100f - zoomStep
        mCamera.cameraControl.setLinearZoom(max(currentZoom, 0f))
        binding.seekBarZoom.progress = (currentZoom * 100).toInt()
    }

    /**
     * Finishes the host activity, which closes the scan page.
     */
    internal fun doPermissionClose() {
        requireActivity().finish()
    }

    /**
     * Runs on an IO coroutine. Loyalty-card scans use the raw result; all other scans are saved
     * and then reread by the returned id, falling back to the raw result if nothing is found. The
     * early returns leave isAnalyzing true so that scanning continues.
     */
    private fun handleScannedResult(result: AnalysisResult) {
        lifecycleScope.launch(Dispatchers.IO) {
            // 如果是会员卡类型，直接使用原始结果
            val barcode = if (getFromType() == "entranceLoyaltyCard") {
                result.content!!
            } else {
                // 本地保存后，查最新
                val id = DataDatabase.getInstance().barcodeDao().save(result.content!!, true)
                val list = DataDatabase.getInstance().barcodeDao().find(id)
                if (list.isNotEmpty()) list[0] else result.content!!
            }
            // Stored before the early returns so continuous mode skips repeats of this same code.
            lastScanResult = barcode
            // food 场景只处理条码类型，其他类型继续分析
            if (getFromType() == "entranceFoods" && barcode.schema != BarcodeSchema.BARCODE) {
                isAnalyzing = true
                return@launch
            }

            // 开启连扫了，并且不是 food 场景
            if (CacheControl.continuousScanning && getFromType() != "entranceFoods") {
                isAnalyzing = true
                ToastUtils.showShort(R.string.App_Push3)
                return@launch
            }

            withContext(Dispatchers.Main) {
                vibrateIfNeeded()
            }
            // fragment 已经脱离 activity 时直接返回
            val activity = try {
                requireActivity()
            } catch (e: Exception) {
                return@launch
            }

            if (activity is BaseActivity && getFromType() != "entranceFoods") {
                activity.waitAd(0L, true)
            }

            // Unbinding stops preview and analysis before the next screen opens, so no further
            // results arrive.
            withContext(Dispatchers.Main) {
                mCameraProvider?.unbindAll()

                // 显示完成状态
                binding.viewSuccessBg.visibility = View.VISIBLE

                // Navigation uses the current foreground activity as context; if there is none,
                // nothing opens.
                CtxActivityManger.currentActivity()?.run {
                    if (getFromType() == "entranceFoods") {
                        // food 类型单独处理
                        ScanLoadingOrFailActivity.launch(this, "entranceFoods", barcode = barcode, bitmap = result.bitmap)
                        requireActivity().finish()
                    } else if (getFromType() == "entranceLoyaltyCard") {
                        // 提示成功
                        val tip = try {
                            CTX.appContext.getString(R.string.App_loyalty_card_Successful)
                        } catch (e: Resources.NotFoundException) {
                            e.printStackTrace()
                            R.string.App_loyalty_card_Successful.toString()
                        }
                        ToastUtils.showShort(tip)
                        LoyaltyCardEditActivity.start(this, null, barcode)
                        requireActivity().finish()
                    } else {
                        ScanResultActivity.start(this, barcode, result.bitmap, getFromType(), false) {
                            requireActivity().finish()
                        }
                    }
                }
            }
        }
    }

    /**
     * Same as decreaseZoom in the other direction; the camera value is clamped at 1, and SeekBar
     * clamps progress above 100.
     */
    private fun increaseZoom() {
        if (mImageAnalysis == null) {
            return
        }
        if (cameraZoomState.value == null) return
        var currentZoom = binding.seekBarZoom.progress / 100f + zoomStep
        mCamera.cameraControl.setLinearZoom(min(currentZoom, 1f))
        binding.seekBarZoom.progress = (currentZoom * 100).toInt()
    }

    /**
     * Restarts the timeout and installs a new analyzer. Zoom hints from the analyzer go straight
     * to zoomPicture. A result is accepted only if the subclass does not block it, it has content,
     * scanning is open and it differs from the last one.
     */
    private fun initAnalyzer() {
        addDelayed()

        mAnalyzer = CustomAnalyzer(this, object : AnalyzeCallback {
            override fun onZoomPreview(value: Double) {
                zoomPicture(value)
            }

            override fun onAnalyzeResult(result: AnalysisResult) {
                synchronized(mLock) {
                    if (interScanResult()) {
                        return
                    }
                    if (result.content == null) {
                        return
                    }
                    if (!isAnalyzing) {
                        return
                    }
                    if (!ScanApp.flavor.ignoreMatchLastContent()) {
                        // 和上一次结果相同，不要继续处理了
                        if (lastScanResult != null && lastScanResult!!.equal(result.content)) {
                            return
                        }
                    }

                    // Accepting a result cancels the timeout, closes the gate so later frames are
                    // ignored, and resets zoom to 1× before handling.
                    binding.root.removeCallbacks(timeoutRunnable)
                    isAnalyzing = false
                    zoomPicture(1.0)
                    handleScannedResult(result)
                }
            }
        })
        // Only attaches when bindPreview produced an analysis use case; the torch is reapplied for
        // the new binding.
        mImageAnalysis?.apply {
            setAnalyzer(heavyExecutor, mAnalyzer!!)
            synchronized(mLock) {
                isAnalyzing = true
            }
            mCamera.cameraControl.enableTorch(CacheControl.flash)
        }
        isTouchScale = false
    }

    /**
     * Runs after layout so that heights are known. The frame side is the smaller of 45% of the
     * preview height and 65% of the screen height: a 2000 px preview on a 2400 px screen gives
     * min(900, 1560) = 900. At density 3, the scan line's top margin is 1000 − 450 − 210 − 168 =
     * 172 px, and the zoom-out button's is 1000 + 450 − 210 + 30 = 1270 px.
     */
    private fun initBorder() {
        val provider = binding.viewFinder
        provider.post {
            val provideSize = (binding.previewView.height * 0.45).toFloat()
            val relativeSize = ScreenUtils.getScreenHeight() * 0.65f
            val minSize = min(provideSize, relativeSize)

            var angle = provider.dp2px(70).toFloat()
            provider.setSize(minSize, minSize, angle)

            // 需要调节线条到区域中
            var lp = binding.ivScanning.layoutParams as ViewGroup.MarginLayoutParams
            lp.width = minSize.toInt()
            lp.topMargin = (binding.previewView.height / 2 - minSize / 2 - angle - provider.dp2px(56)).toInt()
            binding.ivScanning.layoutParams = lp
            binding.tvTip.animate().apply {
                alpha(0.8f)
            }.start()

            var zoomMarginTop = (binding.previewView.height / 2 + minSize / 2 - angle + provider.dp2px(10))
            lp = binding.ivDecreaseZoom.layoutParams as ViewGroup.MarginLayoutParams
            lp.topMargin = zoomMarginTop.toInt()
            binding.ivDecreaseZoom.layoutParams = lp

            // 完成后再使用缓慢上下动画
            scanningAnim(minSize)
        }
    }

    /**
     * Switching lenses unbinds everything, flips isBack, rebinds and installs a new analyzer,
     * which also restarts the timeout.
     */
    private fun initCameraSelector(binding: FragmentScanBinding) {
        binding.ivCamera.click { view ->
            // 切换到另一个相机
            EventReport.track("Click_Scan_Camera")
            if (mCameraProvider == null) {
                return@click
            }
            mCameraProvider!!.unbindAll()
            isBack = !isBack
            bindPreview(mCameraProvider!!, binding.previewView)
            initAnalyzer()
        }
    }

    /**
     * The button's activated state starts from the saved flash setting and is the state that
     * toggleFlash flips.
     */
    private fun initFlashView(binding: FragmentScanBinding) {
        binding.ivFlash.click {
            // 切换闪光灯
            report("sm_sdt_dj")
            toggleFlash()
        }
        binding.ivFlash.isActivated = CacheControl.flash
    }

    private fun initFromFileView() {
        binding.ivFile.click {
            doPictureOpt()
        }
    }

    /**
     * Dragging the seek bar sets a zoom ratio, while the plus and minus buttons set linear zoom
     * from the same progress value.
     */
    private fun initZoomView(binding: FragmentScanBinding) {
        binding.seekBarZoom.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser && mCameraProvider != null && cameraZoomState.value != null) {
                    // The requested ratio is 1 plus progress / 100 times (maxZoomRatio - 1). With
                    // a max of 8 and progress 50 that is 4.5.
                    val maxZoom = cameraZoomState.value!!.maxZoomRatio - 1
                    val delta = progress / 100f * maxZoom
                    mCamera.cameraControl.setZoomRatio(1 + delta)

                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        binding.ivDecreaseZoom.click {
            if (mCameraProvider == null || cameraZoomState.value == null) {
                return@click
            }
            report("sm_sx_dj")
            decreaseZoom()
        }
        binding.ivIncreaseZoom.click {
            if (mCameraProvider == null || cameraZoomState.value == null) {
                return@click
            }
            report("sm_fd_dj")
            increaseZoom()
        }
    }

    /**
     * Passes the source type on, so the file-scan screen can follow the same flow.
     */
    open fun doPictureOpt() {
        report("sm_xc_dj")
        val intent = Intent(CtxActivityManger.currentActivity(), ScanFromFileActivity::class.java)
        intent.putExtra("extra_from_type", getFromType())
        startActivity(intent)
    }

    /**
     * Returns the host ScanCodeActivity's fromType, or an empty string for any other host; that
     * value picks the food, loyalty-card, barcode or QR flow throughout.
     */
    open fun getFromType(): String {
        return if (activity == null){
            ""
        }else if (activity is ScanCodeActivity){
            (activity as ScanCodeActivity).fromType
        }else{
            ""
        }
    }

    open fun doBackClick() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Does nothing without camera permission. The provider future's listener runs on lightExecutor
     * and skips binding while the fragment is hidden or there is no preview view; exceptions
     * during binding are printed and swallowed.
     */
    internal fun initCamera(previewView: PreviewView?) {
        val app = CTX.appContext
        PermissionReportUtil.uploadPermission(app)
        if (!XXPermissions.isGranted(app, Permission.CAMERA)) {
            return
        }
        stopped = false
        val cameraProviderFuture = ProcessCameraProvider.getInstance(app)
        cameraProviderFuture.addListener({
            try {
                if (isHidden || previewView == null) {
                    return@addListener
                }
                mCameraProvider = cameraProviderFuture.get()
                bindPreview(mCameraProvider!!, previewView)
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

    /**
     * cameraState(false) keeps the controls disabled until bindPreview succeeds. The banner
     * position follows the source type, with the last position used for every type other than
     * barcode and QR.
     */
    override fun initView() {
        initBorder()
        lightExecutor = ContextCompat.getMainExecutor(requireContext())
        binding.rlTopOptContainer.applyStatusBarTopMargin()
        requireActivity().setLightStatusBar(false)
        checkShowScanFoodView(binding)
        binding.ivClose.click {
            doBackClick()
        }
        val fromType = getFromType()
        binding.ivSop.click {
            clickShowGuide(fromType)
            report("sm_sop_dj")
        }
        if (fromType == "entranceLoyaltyCard") {
            EventReport.track("Card_ScanPage_Show")
        }
        initFromFileView()
        cameraState(false)
        initFlashView(binding)
        initCameraSelector(binding)
        initZoomView(binding)
        val position = if (fromType == "entranceBarcode") "Bn_003" else if (fromType == "entranceQrCode") "Bn_002" else "Bn_011"
        AdControl.showBanner(binding.bannerAd, position)
        EdgeToEdge.navigationByHeight(binding.navigationBar)
    }

    /**
     * Tags each event with its scan function; every type other than barcode and QR, the empty type
     * included, is tagged FoodScan.
     */
    internal fun report(event: String) {
        val pair = when (getFromType()) {
            "entranceBarcode" -> {
                Pair("Function", "BCScan")
            }
            "entranceQrCode" -> {
                Pair("Function", "QRScan")
            }
            else -> {
                Pair("Function", "FoodScan")
            }
        }
        EventReport.track(event, pair)
    }

    /**
     * Uses the system dialog until "never ask" is stored. A denial records that flag and shows a
     * guide dialog whose allow button retries and whose cancel button shows the overlay. After
     * that, the request opens the app's permission settings and sets the flags that onResume
     * checks.
     */
    internal fun requestCamera() {
        if (!MMKVUtils.getBoolean("CAMERA_PER_never", false)) {
            XXPermissions.with(this)
                .permission(Permission.CAMERA)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>?, allGranted: Boolean) {
                        // 手动上报一次权限
                        PermissionReportUtil.uploadPermission(CTX.appContext)
                        if (!isVisible) {
                            return
                        }
                        report("sm_sxtqx_kq")
                        initCamera(binding.previewView)
                    }

                    override fun onDenied(permissions: MutableList<String>?, doNotAskAgain: Boolean) {
                        super.onDenied(permissions, doNotAskAgain)
                        if (!isVisible) {
                            return
                        }
                        MMKVUtils.putBoolean("CAMERA_PER_never", doNotAskAgain)
                        permissionGuideDialog = CameraPermissionGuide(
                            onAllow = {
                                requestCamera()
                            },
                            onCancel = {
                                permissionGuide.lazyHolder.value.root.visibility = View.VISIBLE
                            })
                        permissionGuideDialog?.showDialog(parentFragmentManager)
                    }
                })
        } else {
            isShowPermissionGuide = true
            mOpenSystemSetting = true
            XXPermissions.startPermissionActivity(requireActivity(), Permission.CAMERA)
        }
    }

    /**
     * Resets the scan line and cancels any running animator so that repeated layouts do not stack
     * animations.
     */
    private fun scanningAnim(size: Float) {
        binding.ivScanning.translationY = 0f
        scanningAnimator?.cancel()
        scanningAnimator = AnimUtils.scanningAnim(binding.ivScanning, size, 1500L)
        binding.ivScanning.visibility = View.VISIBLE
    }

    /**
     * The button's activated state is the source of truth: it is flipped, saved, applied to the
     * torch and then reflected in the icon.
     */
    private fun toggleFlash() {
        if (mCameraProvider == null) {
            return
        }
        binding.ivFlash.setActivated(!binding.ivFlash.isActivated)
        CacheControl.flash = binding.ivFlash.isActivated
        mCamera.cameraControl.enableTorch(binding.ivFlash.isActivated)
        switchFlashIcon(binding.ivFlash.isActivated, binding.ivFlash)
    }

    /**
     * Pattern values are wait and vibrate durations in milliseconds: a single 350 ms pulse, or two
     * pulses 100 ms apart on Moto models; −1 means no repeat.
     */
    internal fun vibrateIfNeeded() {
        if (!CacheControl.vibrate) {
            return
        }
        val pattern = if (Build.MODEL.contains("Moto", true)) {
            longArrayOf(0L, 350L, 100L, 350L)
        } else {
            longArrayOf(0L, 350L)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CTX.appContext.getSystemService(Vibrator::class.java)
                .vibrate(VibrationEffect.createWaveform(pattern, -1))
        } else {
            CTX.appContext.getSystemService(Vibrator::class.java).vibrate(pattern, -1)
        }
    }

    /**
     * Sets an absolute zoom ratio and moves the seek bar by the inverse of the drag formula. With
     * a maximum of 8, ratio 4.5 gives (3.5 / 7) × 100 = 50, and ratio 1.0 gives 0.
     */
    private fun zoomPicture(scale: Double) {
        if (mCameraProvider == null) {
            return
        }
        mCamera.cameraControl.setZoomRatio(scale.toFloat())
        if (cameraZoomState.value != null) {
            val delta = scale.toFloat() - 1
            val maxZoom: Float = cameraZoomState.value!!.maxZoomRatio - 1
            binding.seekBarZoom.progress = (delta / maxZoom * 100).toInt()
        }
    }

    open fun checkShowScanFoodView(binding: FragmentScanBinding) {

    }

    /**
     * Returning true makes the gate drop every result while the condition holds.
     */
    open fun interScanResult(): Boolean {
        return false
    }

    abstract fun switchFlashIcon(open: Boolean, ivFlash: ImageView)

    abstract fun checkShowGuide(callback: () -> Unit)

    /**
     * Refreshes the flash icon and status bar. Without permission, the overlay shows only once
     * "never ask" is stored. With permission, returning from the guide or settings starts the
     * camera and hides the overlay, and otherwise only the timeout restarts.
     */
    override fun onResume() {
        super.onResume()
        if (!isAdded) {
            return
        }
        // 设置闪光灯按钮状态
        val isOpenFlash = CacheControl.flash
        switchFlashIcon(isOpenFlash, binding.ivFlash)
        if (ScanApp.flavor.isQrsnFlavor()
            || (ScanApp.flavor.isQrs2Flavor()
                    && XXPermissions.isGranted(CTX.appContext, Permission.CAMERA))
        ) {
            requireActivity().setLightStatusBar(false)
        }
        CtxActivityManger.currentActivity()?.let {
            PermissionReportUtil.uploadPermission(it)
        }
        if (!XXPermissions.isGranted(CTX.appContext, Permission.CAMERA)) {
            if (MMKVUtils.getBoolean("CAMERA_PER_never", false)) {
                permissionGuide.lazyHolder.value.root.visibility = View.VISIBLE
            }
        } else {
            if (isShowPermissionGuide) {
                initCamera(binding.previewView)
                permissionGuide.lazyHolder.value.root.visibility = View.GONE
            } else {
                addDelayed()
            }
        }
        if (mOpenSystemSetting) {
            mOpenSystemSetting = false
            if (XXPermissions.isGranted(CTX.appContext, Permission.CAMERA)) {
                report("sm_sxtqx_kq")
            }
        }
    }

    abstract fun clickShowGuide(fromType: String)

    /**
     * The subclass guide runs first, and the permission check and camera start happen in its
     * callback.
     */
    override fun onStart() {
        super.onStart()
        checkShowGuide {
            checkRequestCamera()
        }
    }

    override fun onStop() {
        super.onStop()
        binding.root.removeCallbacks(timeoutRunnable)
    }

    /**
     * Reset after the timeout is removed, so the next view inflates a fresh permission overlay.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.root.removeCallbacks(timeoutRunnable)
        permissionGuide.reset()
    }
}
