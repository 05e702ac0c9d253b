/*
 * Lets the user get an image either by taking a photo or by choosing one from the gallery, then
 * passes its Uri and PhotoPickSource to onPicked and closes. Before the camera opens, the camera
 * permission is checked. The app asks for it through XXPermissions and shows CameraPermissionGuide
 * after a denial. Once the denial is stored as permanent, it opens the permission settings
 * instead, and onResume carries on to the camera when the user returns with the permission
 * granted. ScanApp.isSkipSplash is raised while an outside screen is open, and lowered again on
 * failure or shortly after the user returns.
 */
package com.evdanor.scanner.ui.dialog

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.evdanor.scanner.AppResources
import com.evdanor.scanner.CTX
import com.evdanor.scanner.ScanApp
import com.evdanor.scanner.base.BaseBottomDialogFragment
import com.evdanor.scanner.databinding.DialogPhotoSourceBottomBinding
import com.evdanor.scanner.utils.MMKVUtils
import com.evdanor.scanner.utils.PermissionReportUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import viewclick.ViewClickBinder
import java.io.File
import java.util.concurrent.CancellationException

class PhotoSourcePickDialog : BaseBottomDialogFragment() {

    lateinit var binding: DialogPhotoSourceBottomBinding

    private var onPicked: ((Uri, PhotoPickSource) -> Unit)? = null

    /**
     * The launchers are registered when the fragment is constructed, because the Activity Result
     * API needs them registered before the fragment starts.
     */
    private val takePictureLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { success ->
        val uri = pendingCameraUri
        // TakePicture reports only a Boolean, so the Uri handed to the camera is read back from
        // the field and then cleared.
        pendingCameraUri = null
        if (success && uri != null) {
            onPicked?.invoke(uri, PhotoPickSource.CAMERA)
        }
        // The dialog closes on success and on cancel alike, so a declined photo also closes the
        // picker.
        dismiss()
    }

    private val pickImageLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri ->
        if (uri != null) {
            onPicked?.invoke(uri, PhotoPickSource.GALLERY)
        }
        dismiss()
    }

    private var pendingCameraUri: Uri? = null

    companion object {
        fun newInstance(
            onPicked: (Uri, PhotoPickSource) -> Unit,
        ): PhotoSourcePickDialog {
            return PhotoSourcePickDialog().apply {
                this.onPicked = onPicked
            }
        }
    }

    override fun creteBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogPhotoSourceBottomBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        setAdjustHeight(true)
        ViewClickBinder.bind(binding.btnClose) {
            dismiss()
        }
        ViewClickBinder.bind(binding.optionCamera) {
            requestCamera()
        }
        ViewClickBinder.bind(binding.optionGallery) {
            pickImageLauncher.launch("image/*")
        }
    }

    var permissionGuideDialog: CameraPermissionGuide? = null
    private var mOpenSystemSetting = false

    private fun createCameraImageUri(): Uri {
        // Files go to cache/images. mkdirs does nothing when the folder already exists. The
        // timestamp in the name gives each capture its own file.
        val imageDir = File(requireContext().cacheDir, "images").apply { mkdirs() }
        val imageFile = File(imageDir, "capture_${System.currentTimeMillis()}.jpg")
        // The authority packageName + ".fileprovider" must match a FileProvider declared by the
        // app, and the camera app writes the photo through this content Uri.
        return FileProvider.getUriForFile(
            requireContext(),
            "${requireContext().packageName}.fileprovider",
            imageFile,
        )
    }

    fun openSystemCamera() {
        // onGranted and onResume both call this, so the permission is checked again here and the
        // method does nothing without it.
        if (!XXPermissions.isGranted(CTX.appContext, Permission.CAMERA)) return

        // If creating the Uri or launching the camera fails, the pending Uri and the skip flag are
        // cleared and the picker closes.
        runCatching {
            val uri = createCameraImageUri()
            pendingCameraUri = uri
            takePictureLauncher.launch(uri)
            ScanApp.isSkipSplash = true
        }.onFailure {
            ScanApp.isSkipSplash = false
            pendingCameraUri = null
            dismiss()
        }
    }

    fun requestCamera() {
        val sharedPreferences = MMKVUtils
        // Set once the user has denied the camera permission permanently
        val cameraPermissionNever: Boolean =
            sharedPreferences.getBoolean("CAMERA_PER_never", false)
        // A permanently denied permission no longer brings up the system request, so once it is
        // stored as permanent the user goes straight to settings.
        if (!cameraPermissionNever) {
            XXPermissions.with(this).permission(Permission.CAMERA).request(
                object : OnPermissionCallback {
                    override fun onDenied(permissions: List<String>, deniedForever: Boolean) {
                        super.onDenied(permissions, deniedForever)
                        // deniedForever is stored on every denial, so a later denial that is not
                        // permanent clears the stored flag.
                        MMKVUtils.putBoolean("CAMERA_PER_never", deniedForever)
                        val description = getString(AppResources.string.App_Permission3)
                        // Retry goes back into requestCamera, which takes the settings branch if
                        // the last denial was stored as permanent.
                        val onRetry = { requestCamera() }
                        val onDismiss = { dismiss() }
                        permissionGuideDialog = CameraPermissionGuide(description, onRetry, onDismiss)
                        permissionGuideDialog?.showDialog(this@PhotoSourcePickDialog.parentFragmentManager)
                    }

                    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                        PermissionReportUtil.uploadPermission(CTX.appContext)
                        this@PhotoSourcePickDialog.openSystemCamera()
                    }
                },
            )
        } else {
            // This tells onResume to open the camera once the user comes back with the permission
            // granted.
            mOpenSystemSetting = true
            ScanApp.isSkipSplash = true
            XXPermissions.startPermissionActivity(requireActivity(), Permission.CAMERA)
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag keeps an ordinary resume from opening the camera. It is cleared first, so each
        // trip to settings opens the camera at most once.
        if (XXPermissions.isGranted(CTX.appContext, Permission.CAMERA) && mOpenSystemSetting) {
            mOpenSystemSetting = false
            PermissionReportUtil.uploadPermission(CTX.appContext)
            openSystemCamera()
        } else if (ScanApp.isSkipSplash) {
            // Reset the skip-splash flag shortly after coming back from an external screen
            lifecycleScope.launch {
                try {
                    delay(500)
                } catch (e: CancellationException) {
                    ScanApp.isSkipSplash = false
                    throw e
                }
                ScanApp.isSkipSplash = false
            }
        }
    }
}
