/*
 * Hosts the history screen. On a first creation it places a HistoryFragment into fl_container. On
 * back press, finishing waits until the listener passed to AdControl.showInter reports a close or
 * a failure. The companion start method opens the screen from any Context.
 */
package com.evdanor.scanner.ui.history

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evdanor.scanner.R
import com.evdanor.scanner.ad.AdControl
import com.evdanor.scanner.base.BaseActivity
import com.evdanor.scanner.databinding.ActivityHistoryBinding
import ad.callback.AdListenerAdapter

class HistoryActivity : BaseActivity(){
    private lateinit var binding: ActivityHistoryBinding

    /**
     * Finishing is left to the listener callbacks, so super.onBackPressed is not called and the
     * activity stays open until onClose or onFail runs.
     */
    override fun onBackPressed() {
        AdControl.showInter(this,"HistoryRecord_Back", object : AdListenerAdapter() {
            override fun onClose() {
                super.onClose()
                finish()
            }

            override fun onFail() {
                super.onFail()
                finish()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This runs only on a fresh start. After recreation the fragment manager restores the
        // existing fragment, and replacing it again would discard the restored instance and its
        // state.
        if (savedInstanceState == null) {
            // 托管历史记录 Fragment
            val fragment = HistoryFragment()
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_container, fragment)
                .commit()
        }
    }

    override fun hasTranslucentStatusBar(): Boolean {
        return true
    }

    override fun observe() {

    }

    companion object {
        /**
         * 提供外部跳转入口
         */
        fun start(context: Context) {
            val intent = Intent(context, HistoryActivity::class.java)
            context.startActivity(intent)
        }
    }
}
