/*
 * Runs a camera screen that takes a receipt photo, or accepts one picked from the album, and
 * stores it in the receipt directory. It then passes the file path to the result screen and
 * finishes the host activity. On each resume, checkRequestCamera either schedules a permission
 * request, shows the permission guide, or calls initCamera. initCamera fetches the
 * ProcessCameraProvider asynchronously, and bindPreview then attaches the preview and capture use
 * cases. The flash, lens-switch, zoom and shutter handlers share the camera, provider, capture and
 * zoom-state fields and check them before acting, while mTakePictureOptIng blocks a second shot
 * until the current save finishes or fails.
 */
package com.evdanor.scanner.ui.scanreceipt

import ad.callback.AdListenerAdapter
import android.Manifest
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
import android.widget.SeekBar
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ExperimentalGetImage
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
import viewclick.onClick
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.evdanor.scanner.CTX
import com.evdanor.scanner.R
import com.evdanor.scanner.ScanApp
import com.evdanor.scanner.ad.AdControl
import com.evdanor.scanner.base.BaseFragment
import com.evdanor.scanner.cache.CacheControl
import com.evdanor.scanner.databinding.FragmentScanReceiptBinding
import com.evdanor.scanner.databinding.LayoutPermissionGuideNewBinding
import com.evdanor.scanner.extension.ResettableLazy
import com.evdanor.scanner.extension.resettableLazy
import com.evdanor.scanner.report.EventReport
import com.evdanor.scanner.scan.receipt.ReceiptRepository
import com.evdanor.scanner.ui.dialog.CameraPermissionGuide
import com.evdanor.scanner.ui.dialog.QsScanCommonTipsDialog
import com.evdanor.scanner.ui.file.PhotoAlbumActivity
import com.evdanor.scanner.utils.BitmapUtils
import com.evdanor.scanner.utils.EdgeToEdge
import com.evdanor.scanner.utils.MMKVUtils
import com.evdanor.scanner.utils.PermissionReportUtil
import com.evdanor.scanner.utils.dipToPixels as dp2px
import com.evdanor.scanner.utils.getStatusBarHeight
import com.evdanor.scanner.utils.applyStatusBarTopMargin
import app.utils.CommonUtils.setLightStatusBar
import java.io.File
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Carries CameraX's ExperimentalGetImage opt-in marker on the class, so Kotlin requires code that
 * uses this fragment to opt in as well.
 */
@ExperimentalGetImage
class ScanReceiptFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws if it is
     * read outside that window.
     */
    private var _binding: FragmentScanReceiptBinding? = null
    private val binding: FragmentScanReceiptBinding get() = _binding!!

    /**
     * Set only by a successful bindToLifecycle and reset to null when binding throws.
     */
    private var mCamera: Camera? = null
    /**
     * Set once the provider future resolves; the flash, lens-switch and zoom handlers treat null
     * as "camera not ready".
     */
    private var mCameraProvider: ProcessCameraProvider? = null
    /**
     * Set when the guide is inflated or the user is sent to system settings, so onResume knows to
     * start the camera and hide the guide once permission is granted.
     */
    private var isShowPermissionGuide = false
    private var mHadReportInitCamera = false
    private var mOpenSystemSetting = false
    /**
     * Rebuilt on every bindPreview, so takePicture always uses the use case from the latest
     * binding.
     */
    private var mImageCapture: ImageCapture? = null
    /**
     * Main-thread executor that runs the provider-future listener, so bindPreview can touch views.
     */
    private lateinit var lightExecutor: Executor
    /**
     * Single thread that receives capture callbacks; it is shut down in onDestroyView.
     */
    private lateinit var captureExecutor: ExecutorService
    /**
     * Chooses the back or front lens in bindPreview; the lens-switch button flips it before
     * rebinding.
     */
    private var isBack = true
    private var cameraZoomState: LiveData<ZoomState>? = null
    /**
     * Linear-zoom fraction applied per tap on the zoom buttons; 0.1 equals 10 seek-bar progress
     * units.
     */
    private var zoomStep = 0.1f
    /**
     * Once non-null, the delayed automatic request in checkRequestCamera is skipped.
     */
    var permissionGuideDialog: CameraPermissionGuide? = null
    /**
     * True from a shutter tap until the save finishes or fails; every reset happens on the main
     * dispatcher.
     */
    var mTakePictureOptIng = false

    companion object {
        fun newInstance() = ScanReceiptFragment()
    }

    /**
     * The first read of lazyHolder.value inflates the viewPermissionGuide stub; onDestroyView
     * resets it so a recreated view inflates a fresh copy.
     */
    val permissionGuide: ResettableLazy<LayoutPermissionGuideNewBinding> = resettableLazy {
        inflatePermissionGuide()
    }

    override fun initView() {
        if (!isAdded) return
        setLightStatusBar(requireActivity(), false)
        lightExecutor = ContextCompat.getMainExecutor(requireContext())
        captureExecutor = Executors.newSingleThreadExecutor()
        binding.rlTopOptContainer.applyStatusBarTopMargin()
        initZoomView()
        // Controls stay disabled until bindPreview produces a camera.
        cameraState(false)
        binding.ivClose.onClick {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        binding.ivFlash.onClick {
            toggleFlash()
        }
        binding.ivFlash.isActivated = CacheControl.flash
        // Unbinds, flips the lens, then rebinds; the !! is covered by the null check just above.
        binding.ivCamera.onClick {
            if (mCameraProvider != null) {
                mCameraProvider?.unbindAll()
                isBack = !isBack
                bindPreview(mCameraProvider!!, binding.previewView)
            }
        }
        binding.ivFile.onClick {
            val intent = Intent(requireContext(), PhotoAlbumActivity::class.java)
            activityResultLauncher?.launch(intent)
        }
        AdControl.showBanner(binding.bannerAd,"Bn_006")
        EdgeToEdge.navigationByHeight(binding.navigationBar)
        // The album screen returns the chosen path in the "result" extra. The file is moved on IO,
        // and the result screen opens on main only if the fragment is still added.
        activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                val filePath = data?.getStringExtra("result")
                if (!filePath.isNullOrEmpty()) {
                    lifecycleScope.launch(Dispatchers.IO) {
                        val movedPath = ReceiptRepository.moveToReceiptDir(filePath)
                        withContext(Dispatchers.Main) {
                            if (isAdded) {
                                launchResultActivity(movedPath)
                            }
                        }
                    }
                }
            }
        }
        binding.ivSop.onClick { onSopClick() }
        // The guide dialog shows once, because the flag is cleared right after it is shown.
        if (CacheControl.isShowReceiptGuide) {
            QsScanCommonTipsDialog.Builder()
                .setOnDismiss { }
                .buildAndShow("entranceReceipt", requireActivity().supportFragmentManager)
            CacheControl.isShowReceiptGuide = false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentScanReceiptBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun observe() {

    }

    private var activityResultLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Releases the launcher and guide, and stops accepting new capture work; the isInitialized
     * check covers the case where initView returned early.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        activityResultLauncher?.unregister()
        permissionGuide.reset()
        if (::captureExecutor.isInitialized) {
            captureExecutor.shutdown()
        }
        _binding = null
    }

    /**
     * Re-syncs the flash icon and control state, and keeps the shutter disabled until initCamera
     * enables it.
     */
    override fun onResume() {
        super.onResume()
        if (!isAdded) return
        if ((ScanApp.flavor.isQrsnFlavor() || ScanApp.flavor.isQrs2Flavor()) && XXPermissions.isGranted(CTX.appContext, Manifest.permission.CAMERA)) {
            setLightStatusBar(requireActivity(), false)
        }
        binding.ivFlash.isActivated = CacheControl.flash
        cameraState(mCameraProvider != null)
        binding.ivTakePicture.isEnabled = false
        checkRequestCamera()
        PermissionReportUtil.uploadPermission(requireContext())
        if (XXPermissions.isGranted(requireContext(), Manifest.permission.CAMERA).not()) {
            if (MMKVUtils.getBoolean("CAMERA_PER_never", false)) {
                permissionGuide.lazyHolder.value.root.visibility = View.VISIBLE
            }
        } else {
            // Covers returning with permission granted after the guide was shown or settings were
            // opened: the camera starts and the guide is hidden.
            if (isShowPermissionGuide) {
                initCamera(binding.previewView)
                permissionGuide.lazyHolder.value.root.visibility = View.GONE
            }
        }
        if (mOpenSystemSetting) {
            mOpenSystemSetting = false
        }
    }

    /**
     * Returns the default ratio whatever size is passed, so the metrics read in bindPreview never
     * change the chosen ratio.
     */
    private fun aspectRatio(width: Int, height: Int): Int =
        AspectRatio.RATIO_DEFAULT

    private fun bindPreview(cameraProvider: ProcessCameraProvider, previewView: PreviewView) {
        val selector = if (isBack) CameraSelector.DEFAULT_BACK_CAMERA else CameraSelector.DEFAULT_FRONT_CAMERA
        // previewView.display is null while the view is detached; the resulting exception falls
        // back to the system display metrics.
        val metrics = try {
            val metrics = DisplayMetrics()
            previewView.display.getRealMetrics(metrics)
            metrics
        } catch (e: Exception) {
            Resources.getSystem().displayMetrics
        }
        val screenAspectRatio = aspectRatio(metrics.widthPixels, metrics.heightPixels)
        // Falls back to ROTATION_0 when there is no display.
        val rotation = previewView.display?.rotation ?: Surface.ROTATION_0
        val preview = Preview.Builder().setTargetAspectRatio(screenAspectRatio).setTargetRotation(rotation).build()
        mImageCapture = ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
            .setTargetAspectRatio(screenAspectRatio)
            .setTargetRotation(rotation)
            .build()
        // Clears earlier bindings so only this preview and capture pair stays bound.
        cameraProvider.unbindAll()
        try {
            mCamera = cameraProvider.bindToLifecycle(this, selector, preview, mImageCapture)
            // Restores the cached torch setting on each bind, including after a lens switch.
            mCamera?.cameraControl?.enableTorch(CacheControl.flash)
            preview.setSurfaceProvider(previewView.surfaceProvider)
        } catch (exc: Exception) {
            exc.printStackTrace()
            mCamera = null
            cameraState(false)
        }
        // Controls are enabled only when binding produced a camera. If binding throws, they are
        // disabled.
        if (mCamera != null) {
            cameraZoomState = mCamera!!.cameraInfo.zoomState
            // A 0..100 range makes progress / 100 map directly onto linear zoom 0..1.
            binding.seekBarZoom.max = 100
            binding.seekBarZoom.progress = 0
            cameraState(true)
        }
        // Replaces the shutter listener on each bind.
        binding.ivTakePicture.onClick {
            takePicture()
        }
    }

    private fun onSopClick() {
        QsScanCommonTipsDialog.Builder()
            .setOnDismiss { }
            .buildAndShow("entranceReceipt", requireActivity().supportFragmentManager)
        report("sm_sop_dj")
    }

    private fun initZoomView() {
        binding.seekBarZoom.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Only user drags reach the camera, so progress set in code by changeZoom or
            // bindPreview is not sent a second time.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    mCamera?.cameraControl?.setLinearZoom(progress / 100f)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        binding.ivDecreaseZoom.onClick {
            if (mCameraProvider == null || cameraZoomState == null) return@onClick
            changeZoom(-zoomStep)
        }

        binding.ivIncreaseZoom.onClick {
            if (mCameraProvider == null || cameraZoomState == null) return@onClick
            changeZoom(zoomStep)
        }
    }

    /**
     * Enables or disables the flash, lens-switch and zoom controls together and swaps the thumb
     * drawable; the shutter button is handled separately.
     */
    private fun cameraState(isSuccess: Boolean) {
        binding.ivFlash.isEnabled = isSuccess
        binding.ivCamera.isEnabled = isSuccess
        binding.ivDecreaseZoom.isEnabled = isSuccess
        binding.ivIncreaseZoom.isEnabled = isSuccess
        binding.seekBarZoom.isEnabled = isSuccess
        binding.seekBarZoom.thumb = ContextCompat.getDrawable(requireContext(), if (isSuccess) R.drawable.seekbar_thumb else R.drawable.seekbar_thumb_white30)
    }

    /**
     * Steps linear zoom from the seek bar's current progress. For example, progress 50 plus 0.1
     * gives 0.6 and progress 60, while progress 95 plus 0.1 is clamped to 1.0 and progress 100.
     */
    private fun changeZoom(delta: Float) {
        val newZoom = (binding.seekBarZoom.progress / 100f + delta).coerceIn(0f, 1f)
        mCamera?.cameraControl?.setLinearZoom(newZoom)
        binding.seekBarZoom.progress = (newZoom * 100).toInt()
    }

    /**
     * Without permission, either shows the guide (denied before, with "CAMERA_PER_never" stored)
     * or requests after 800 ms, only if the fragment is still visible and no guide dialog exists.
     */
    private fun checkRequestCamera() {
        if (!isAdded) return
        if (XXPermissions.isGranted(requireContext(), Manifest.permission.CAMERA).not()) {
            if (MMKVUtils.getBoolean("CAMERA_PER_never", false)) {
                permissionGuide.lazyHolder.value.root.visibility = View.VISIBLE
            } else {
                lifecycleScope.launch {
                    delay(800L)
                    if (!isVisible || permissionGuideDialog != null) return@launch
                    requestCamera()
                }
            }
        } else {
            // Posting defers initCamera until after the current message on the root view's queue.
            binding.root.post {
                initCamera(binding.previewView)
            }
        }
    }

    /**
     * Inflating has side effects: it marks the guide as shown and sets the status bar style from
     * isNight().
     */
    private fun inflatePermissionGuide(): LayoutPermissionGuideNewBinding {
        isShowPermissionGuide = true
        val binding = LayoutPermissionGuideNewBinding.bind(this.binding.viewPermissionGuide.inflate())
        binding.tvOpen.onClick {
            requestCamera()
        }
        setLightStatusBar(requireActivity(), !isNight())
        val closeView = binding.ivPermissionGuideClose
        // Move the close button below the status bar once it is attached
        if (closeView.layoutParams is ViewGroup.MarginLayoutParams) {
            closeView.doOnAttach {
                val statusBarHeight = getStatusBarHeight(closeView.context)
                closeView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = dp2px(closeView.context, 8) + statusBarHeight
                }
            }
        }
        // The activity finishes after the interstitial whether it closes or fails to load.
        binding.ivPermissionGuideClose.onClick {
            AdControl.showInter(
                requireActivity() as AppCompatActivity,
                "Is_011",
                object : AdListenerAdapter() {
                    override fun onClose() {
                        super.onClose()
                        requireActivity().finish()
                    }

                    override fun onFail() {
                        super.onFail()
                        requireActivity().finish()
                    }
                }
            )
        }
        return binding
    }

    /**
     * Permission is checked again, so calls from onResume or the grant callback do nothing without
     * it. The shutter is enabled before the provider is ready.
     */
    private fun initCamera(previewView: PreviewView) {
        PermissionReportUtil.uploadPermission(requireContext())
        if (XXPermissions.isGranted(requireContext(), Manifest.permission.CAMERA).not()) return
        binding.ivTakePicture.isEnabled = true
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        cameraProviderFuture.addListener({
            try {
                // Skips binding if the fragment became hidden or detached while the future
                // resolved; failures from get or bindPreview are only printed.
                if (isHidden || isAdded.not()) return@addListener
                mCameraProvider = cameraProviderFuture.get()
                bindPreview(mCameraProvider!!, previewView)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, lightExecutor)
        if (!mHadReportInitCamera) {
            mHadReportInitCamera = true
        }
    }

    /**
     * Once denial was stored as permanent, opens the system permission page and sets flags so
     * onResume starts the camera on return. Otherwise it asks the system again.
     */
    private fun requestCamera() {
        if (!MMKVUtils.getBoolean("CAMERA_PER_never", false)) {
            XXPermissions.with(this)
                .permission(Manifest.permission.CAMERA)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: List<String?>, allGranted: Boolean) {
                        PermissionReportUtil.uploadPermission(requireContext())
                        if (!isVisible) return
                        initCamera(binding.previewView)
                    }

                    // Stores whether the denial was permanent, then shows a guide dialog. Allow
                    // asks again, while Cancel reveals the full-screen guide.
                    override fun onDenied(permissions: List<String?>, never: Boolean) {
                        super.onDenied(permissions, never)
                        if (!isVisible) return
                        MMKVUtils.putBoolean("CAMERA_PER_never", never)
                        permissionGuideDialog = CameraPermissionGuide(
                            onAllow = { requestCamera() },
                            onCancel = { permissionGuide.lazyHolder.value.root.visibility = View.VISIBLE }
                        )
                        permissionGuideDialog?.showDialog(parentFragmentManager)
                    }
                })
        } else {
            isShowPermissionGuide = true
            mOpenSystemSetting = true
            XXPermissions.startPermissionActivity(requireActivity(), Manifest.permission.CAMERA)
        }
    }

    /**
     * The flag is set before capture and guards against double taps; a null capture use case
     * leaves it untouched.
     */
    private fun takePicture() {
        if (mTakePictureOptIng) return
        val imageCapture = mImageCapture ?: return
        mTakePictureOptIng = true
        EventReport.track("Bill_ScanPage_Capture_Click")
        startShutterAnimation()
        imageCapture.takePicture(captureExecutor, object : ImageCapture.OnImageCapturedCallback() {
            override fun onCaptureSuccess(image: ImageProxy) {
                // Rotation is read before close, because the ImageProxy must not be used
                // afterwards.
                val rotationDegrees = image.imageInfo.rotationDegrees
                val bitmap = BitmapUtils.imageProxyToBitmap(image)
                // Closing right after conversion frees the image buffer before the slower save
                // starts.
                image.close()
                if (bitmap == null) {
                    // Callbacks arrive on captureExecutor, so the flag is reset through a
                    // main-dispatcher coroutine.
                    lifecycleScope.launch(Dispatchers.Main) {
                        mTakePictureOptIng = false
                    }
                    return
                }
                saveCapturedReceipt(bitmap, rotationDegrees)
            }

            override fun onError(exception: ImageCaptureException) {
                lifecycleScope.launch(Dispatchers.Main) {
                    mTakePictureOptIng = false
                }
            }
        })
    }

    /**
     * Rotates, saves as a JPEG named by the current time in milliseconds, and clears the flag on
     * main whether saving succeeds or throws.
     */
    private fun saveCapturedReceipt(bitmap: Bitmap, rotationDegrees: Int) {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val rotated = BitmapUtils.rotateBitmap(bitmap, rotationDegrees)
                val receiptDir = ReceiptRepository.ensureReceiptDir()
                val file = File(receiptDir, "${System.currentTimeMillis()}.jpeg")
                BitmapUtils.saveBitmapToFileLimitRange(rotated, file.absolutePath, 1.0f)
                withContext(Dispatchers.Main) {
                    mTakePictureOptIng = false
                    if (isAdded) {
                        launchResultActivity(file.absolutePath)
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    mTakePictureOptIng = false
                }
            }
        }
    }

    /**
     * Finishing the host activity keeps the camera screen off the back stack after the result
     * opens.
     */
    private fun launchResultActivity(imagePath: String) {
        ScanReceiptResultActivity.launch(requireContext(), imagePath)
        requireActivity().finish()
    }

    /**
     * The icon's activated state is the source of truth; it drives the torch and is cached for the
     * next bind.
     */
    private fun toggleFlash() {
        if (mCameraProvider != null) {
            binding.ivFlash.isActivated = !binding.ivFlash.isActivated
            mCamera?.cameraControl?.enableTorch(binding.ivFlash.isActivated)
            CacheControl.flash = binding.ivFlash.isActivated
        }
    }

    /**
     * Shrinks the shutter button to 70 % over 150 ms, then restores it over another 150 ms.
     */
    private fun startShutterAnimation() {
        val scaleDown = ObjectAnimator.ofFloat(binding.ivTakePicture, "scaleX", 1f, 0.7f).setDuration(150)
        val scaleDownY = ObjectAnimator.ofFloat(binding.ivTakePicture, "scaleY", 1f, 0.7f).setDuration(150)
        val scaleUp = ObjectAnimator.ofFloat(binding.ivTakePicture, "scaleX", 0.7f, 1f).setDuration(150)
        val scaleUpY = ObjectAnimator.ofFloat(binding.ivTakePicture, "scaleY", 0.7f, 1f).setDuration(150)
        val animatorSet = AnimatorSet()
        animatorSet.play(scaleDown).with(scaleDownY)
        animatorSet.play(scaleUp).with(scaleUpY).after(scaleDown)
        animatorSet.start()
    }

    /**
     * Every event sent here carries Function=CoinScan.
     */
    private fun report(eventId: String) {
        EventReport.track(eventId, "Function" to "CoinScan")
    }
}
