/*
 * Decides how to offer an app update described by a CheckVersionInfo and reports the outcome
 * through onFinish. start picks a path by updateMethod: 1 goes through the Play in-app update API
 * in chekUpdateInApp, 2 opens VersionUpdateActivity directly, and any other value finishes at
 * once. The in-app path falls back to the same dialog when Play fails or gives no answer, and a
 * downloaded update is installed through completeUpdate. The host activity must forward its
 * results to onActivityResult so that a declined Play flow can close the activity or reopen the
 * dialog. onFinish receives true only when the user accepts the dialog.
 */
package com.evdanor.scanner.repository

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.content.IntentSender
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.evdanor.scanner.CTX
import com.evdanor.scanner.network.entity.model.CheckVersionInfo
import com.evdanor.scanner.ui.VersionUpdateActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.net.URI

/**
 * Keeps the AppUpdateManager and install listener between start and onActivityResult, so the same
 * instance must receive both calls.
 */
class VersionManager(
    private val mActivity: AppCompatActivity,
    private val mVersionInfo: CheckVersionInfo,
    private val mFrom: String,
    private val onFinish: ((Boolean) -> Unit)?
) {
    companion object {
        const val FROM_HOME = "Home"
        const val FROM_SETTINGS = "Setting"
        /**
         * Passed to startUpdateFlowForResult and matched again in onActivityResult.
         */
        const val UPDATE_REQUEST_CODE = 1000086
    }

    private val mRepository = VersionRepository()
    private var mAppUpdateManager: AppUpdateManager? = null
    private var mInstallStateUpdatedListener: InstallStateUpdatedListener? = null
    /**
     * Time in milliseconds of the last call that isDoubleClick let through; it starts at 0.
     */
    private var FIRST_TIME = 0L

    private fun chekUpdateInApp(ignoreList: List<String>) {
        // A non-forced version the repository reports as ignored is skipped only for checks from
        // the home screen; checks from settings go on.
        if (mVersionInfo.isNotForce() && mFrom == FROM_HOME && mRepository.isVersionIgnore(mVersionInfo.innerVersion.toString())) {
            onFinish?.invoke(false)
            return
        }
        // A forceUpdate of 1 asks Play for the blocking IMMEDIATE flow; any other value, including
        // 0, uses FLEXIBLE.
        val updateType = if (mVersionInfo.forceUpdate == 1) AppUpdateType.IMMEDIATE else AppUpdateType.FLEXIBLE
        // An update check for this version is already running
        if (mAppUpdateManager?.appUpdateInfo?.result?.availableVersionCode() == mVersionInfo.innerVersion && mAppUpdateManager?.appUpdateInfo?.isCanceled == false) {
            return
        }
        if (mAppUpdateManager?.appUpdateInfo?.result?.availableVersionCode() == mVersionInfo.innerVersion && mAppUpdateManager?.appUpdateInfo?.isCanceled == false) {
            return
        }
        // The listener is detached from the old manager before that manager is replaced, so it
        // stays registered on one manager only.
        mInstallStateUpdatedListener?.let { mAppUpdateManager?.unregisterListener(it) }
        mAppUpdateManager = AppUpdateManagerFactory.create(mActivity)
        mAppUpdateManager?.let { appManager ->
            var hasCallBack = false
            val appUpdateInfoTask = appManager.appUpdateInfo
            appUpdateInfoTask.addOnCompleteListener {
                if (!mActivity.isDestroyed) {
                    // Fall back to the update dialog when no result arrived in time
                    mActivity.lifecycleScope.launch {
                        // The complete listener fires for success and failure alike. For example,
                        // a failure dropped by isDoubleClick leaves hasCallBack false, so after
                        // the delay the dialog is still shown.
                        delay(500)
                        if (!hasCallBack) {
                            showUpdateDialog(ignoreList)
                        }
                    }
                }
            }
            appUpdateInfoTask.addOnFailureListener {
                // Shares FIRST_TIME with the install listener, so a DOWNLOADED event shortly
                // before a failure also counts as a repeat.
                if (isDoubleClick()) {
                    return@addOnFailureListener
                }
                if (!mActivity.isDestroyed) {
                    hasCallBack = true
                    showUpdateDialog(ignoreList)
                }
            }
            appUpdateInfoTask.addOnSuccessListener { info ->
                if (mActivity.isDestroyed) {
                    return@addOnSuccessListener
                }
                hasCallBack = true
                val updateAvailability = info.updateAvailability()
                // An available update, or a developer-triggered update that is not yet downloaded,
                // starts the Play flow; one that is in progress and already downloaded goes to
                // downLoadedInstall.
                if (updateAvailability == UpdateAvailability.UPDATE_AVAILABLE ||
                    (updateAvailability == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS &&
                        info.installStatus() != InstallStatus.DOWNLOADED)) {
                    mActivity.lifecycleScope.launch(Dispatchers.Main) {
                        try {
                            // startUpdateFlowForResult returns false when Play cannot start the
                            // requested flow, and this class then shows its own dialog.
                            if (!appManager.startUpdateFlowForResult(
                                info,
                                updateType,
                                mActivity,
                                UPDATE_REQUEST_CODE
                            )) {
                                showUpdateDialog(ignoreList)
                            }
                        } catch (e: IntentSender.SendIntentException) {
                            e.printStackTrace()
                            showUpdateDialog(ignoreList)
                        }
                    }
                } else if (updateAvailability == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    downLoadedInstall()
                } else if (updateAvailability == UpdateAvailability.UPDATE_NOT_AVAILABLE) {
                    onFinish?.invoke(false)
                } else {
                    onFinish?.invoke(false)
                }
            }
            // The listener and its ON_DESTROY observer are created once per instance; later checks
            // register the same listener on the new manager.
            if (mInstallStateUpdatedListener == null) {
                mInstallStateUpdatedListener = InstallStateUpdatedListener { state ->
                    if (state.installStatus() == InstallStatus.DOWNLOADED) {
                        if (isDoubleClick()) {
                            return@InstallStateUpdatedListener
                        }
                        // Unregistering before installing keeps repeated DOWNLOADED events from
                        // calling completeUpdate again.
                        mInstallStateUpdatedListener?.let { mAppUpdateManager?.unregisterListener(it) }
                        downLoadedInstall()
                    }
                }
                mActivity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        mInstallStateUpdatedListener?.let { mAppUpdateManager?.unregisterListener(it) }
                    }
                })
            }
            mInstallStateUpdatedListener?.let {
                appManager.registerListener(it)
            }
        }
    }

    private fun downLoadedInstall() {
        // Asks Play to install the update it has already downloaded; onFinish still reports false.
        mAppUpdateManager?.completeUpdate()
        onFinish?.invoke(false)
    }

    private fun extractPackageIdFromPlayStoreUrl(url: String): String? {
        val uUrl = URI.create(url)
        // Example: the query "id=com.a.b&hl=en" splits at "id=" into "" and "com.a.b&hl=en", then
        // at "&" to give "com.a.b". Any other host or path yields null, and URI.create throws
        // IllegalArgumentException for text that is not a valid URI.
        return if (uUrl.host == "play.google.com" && uUrl.path == "/store/apps/details") {
            uUrl.query?.split("id=")?.getOrNull(1)?.split("&")?.firstOrNull()
        } else null
    }

    private fun isDoubleClick(): Boolean {
        val SECOND_TIME = System.currentTimeMillis()
        val DELTA_TIME = SECOND_TIME - FIRST_TIME
        // Only gaps of 1 to 299 ms count as repeats. Example: a call 120 ms after an accepted one
        // returns true and leaves FIRST_TIME unchanged, so a call 350 ms after the accepted one
        // passes again.
        if (1 <= DELTA_TIME && DELTA_TIME < 300) return true
        FIRST_TIME = SECOND_TIME
        return false
    }
    
    private fun isGooglePlayInstall(): Boolean {
        try {
            // The Play Store counts as installed when its package can be looked up;
            // NameNotFoundException means it is absent.
            CTX.getApp().packageManager.getPackageInfo("com.android.vending", 0)
        } catch (ignore: PackageManager.NameNotFoundException) {
            return false
        }
        return true
    }

    private fun showUpdateDialog(ignoreList: List<String>) {
        // Uses the list passed in rather than asking the repository, with the same
        // home-screen-only rule as chekUpdateInApp.
        if (mVersionInfo.isNotForce() && mFrom == FROM_HOME && ignoreList.contains(mVersionInfo.innerVersion.toString())) {
            onFinish?.invoke(false)
            return
        }
        if (mActivity.isDestroyed) {
            return
        }
        VersionUpdateActivity.start(mActivity, object : VersionUpdateActivity.Callback {
            override fun onCancel() {
                // if mandatory update, the app should be closed directly
                mRepository.ignoreVersion(mVersionInfo)
                if (mVersionInfo.isFullForce()) {
                    mActivity.finish()
                }
                onFinish?.invoke(false)
            }

            override fun onOk() {
                val jumpUrl = mVersionInfo.jumpUrl
                if (jumpUrl.isNullOrEmpty()) {
                    // With no jumpUrl, the store page of this app's own package is opened.
                    launchAppDetail(mActivity, mActivity.getPackageName())
                } else {
                    val packageName = extractPackageIdFromPlayStoreUrl(jumpUrl)
                    // A Play Store link opens the store page of its package
                    if (!packageName.isNullOrEmpty()) {
                        launchAppDetail(mActivity, packageName)
                    } else {
                        // Any link that is not a Play Store details page is handed to whichever
                        // app handles ACTION_VIEW for it.
                        val intent = Intent().apply {
                            action = Intent.ACTION_VIEW
                            data = Uri.parse(jumpUrl)
                        }
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        mActivity.startActivity(intent)
                    }
                }
                // Accepting reports true whichever target was opened.
                onFinish?.invoke(true)
            }
        })
    }

    /**
     * Tries the Play Store app first, then the web store page in the stock browser, then in any
     * handler. An empty package name returns before any attempt.
     */
    fun launchAppDetail(context: Context, appPkg: String) {
        try {
            if (TextUtils.isEmpty(appPkg)) return
            if (isGooglePlayInstall()) {
                val uri = ("market://details?id=$appPkg").toUri()
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.setPackage("com.android.vending")
                intent.addFlags(FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } else {
                val uri: Uri = "https://play.google.com/store/apps/details?id=$appPkg".toUri()
                val webIntent = Intent(Intent.ACTION_VIEW, uri)
                webIntent.addFlags(FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(webIntent)
            }
        } catch (anfe: Exception) {
            // The second attempt pins the stock browser activity; if that is missing, the third
            // lets the system choose.
            try {
                val uri: Uri = "https://play.google.com/store/apps/details?id=$appPkg".toUri()
                val webIntent = Intent(Intent.ACTION_VIEW, uri)
                webIntent.addFlags(FLAG_ACTIVITY_NEW_TASK)
                webIntent.setClassName(
                    "com.android.browser",
                    "com.android.browser.BrowserActivity"
                )
                context.startActivity(webIntent)
            } catch (inner: Exception) {
                try {
                    val uri: Uri = "https://play.google.com/store/apps/details?id=$appPkg".toUri()
                    val webIntent = Intent(Intent.ACTION_VIEW, uri)
                    webIntent.addFlags(FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(webIntent)
                } catch (e: Exception) {
                    // When all three attempts fail, the error is only printed and the caller is
                    // not told.
                    e.printStackTrace()
                }
            }
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int) {
        //Check for valid request code
        if (requestCode == UPDATE_REQUEST_CODE) {
            //Check if the update was successful or not
            if (resultCode != Activity.RESULT_OK) {
                // After a declined or failed flow, the listener stops receiving install events
                // from this manager.
                mInstallStateUpdatedListener?.let { mAppUpdateManager?.unregisterListener(it) }
                if ( mVersionInfo.isFullForce()) {
                    // The user may refuse to update the mandatory update, the update cannot continue
                    mActivity.finish()
                } else {
                    // The ignore list is read again here, because start's copy is out of scope at
                    // this point.
                    showUpdateDialog(mRepository.getIgnoreVersions())
                }
            } else {
                // A successful flow reports false. A flexible download finishes later through the
                // install listener.
                onFinish?.invoke(false)
            }
        }
    }

    fun start() {
        // Read once here and passed down, so both paths check the same list.
        val ignoreList = mRepository.getIgnoreVersions()
        when (mVersionInfo.updateMethod) {
            1 -> {
                // In-app update through Google Play
                chekUpdateInApp(ignoreList)
            }
            // Show the update dialog
            2 -> {
                showUpdateDialog(ignoreList)
            }
            else -> {
                // Not supported
                onFinish?.invoke(false)
            }
        }

    }
}
