package com.evdanor.scanner

import android.content.pm.ProviderInfo
import com.blankj.utilcode.util.UtilsFileProvider
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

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

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend.BackendServer.startForApp(0)
        }
    }
}
