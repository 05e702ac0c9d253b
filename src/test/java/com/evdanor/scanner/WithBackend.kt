package com.evdanor.scanner

import android.content.pm.ProviderInfo
import com.blankj.utilcode.util.UtilsFileProvider
import com.evdanor.scanner.utils.AppUtil
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Test classes whose app may call the own API: the local backend runs first, and the utilcode
 * provider the manifest declares is created as at the app's start (see AppStart).
 */
abstract class WithBackend {
    @Before
    fun createUtilsProvider() {
        val info = ProviderInfo()
        info.authority = RuntimeEnvironment.getApplication().packageName + ".utilcode.fileprovider"
        info.grantUriPermissions = true
        Robolectric.buildContentProvider(UtilsFileProvider::class.java).create(info)
    }

    /** Installs the app as an older build, [versionCode], so that the backend's version is newer. */
    fun installOlder(versionCode: Int) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionCode = versionCode
        forgetVersionCode()
    }

    /** The app keeps the version code it read first (a process-wide field); the next test reads its own. */
    @After
    fun forgetVersionCode() {
        AppUtil::class.java.getDeclaredField("AppVersionCode").apply { isAccessible = true }.setInt(null, 0)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend.BackendServer.startForApp(0)
        }
    }
}
