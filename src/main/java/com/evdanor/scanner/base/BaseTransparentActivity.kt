/*
 * Sits on BaseActivity and changes only the orientation request, so transparent subclasses inherit
 * the fallback without any code of their own.
 */
package com.evdanor.scanner.base

import android.content.pm.ActivityInfo
import android.os.Build

abstract class BaseTransparentActivity: BaseActivity() {

    // Android 8.0 起透明Activity设置方向可能抛出IllegalStateException，此时改为不指定方向
    override fun setRequestedOrientation(requestedOrientation: Int) {
        // Below API 26 the request is passed on with no catch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                super.setRequestedOrientation(requestedOrientation)
            } catch (e: IllegalStateException) {
                super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            }
        } else {
            super.setRequestedOrientation(requestedOrientation)
        }
    }
}
