/*
 * Each time a view is created, calls the subclass's observe and then its initView, and offers a
 * night-mode check read from the current configuration.
 */
package com.evdanor.scanner.base

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

abstract class BaseFragment: Fragment() {

    abstract fun observe()

    abstract fun initView()

    /**
     * 是否黑夜模式
     */
    fun isNight(): Boolean {
        val nightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return nightMode == Configuration.UI_MODE_NIGHT_YES
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe()
        initView()
    }
}
