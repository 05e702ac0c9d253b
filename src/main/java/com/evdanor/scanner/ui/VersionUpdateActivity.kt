/*
 * Shows an update prompt built from the cached version check and reports the user's choice to a
 * callback held in the companion object. start() stores the callback, finishes any open instance
 * and launches a new one with dialog animations. It casts the context to AppCompatActivity, so
 * other contexts fail there. onCreate copies the current callback into ownCallback, and onDestroy
 * uses that copy to clear the shared field only when this instance still owns it. When the cache
 * or its version is null, nothing is shown, bound or tracked.
 */
package com.evdanor.scanner.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import androidx.appcompat.app.AppCompatActivity
import com.evdanor.scanner.R
import com.evdanor.scanner.base.BaseActivity
import com.evdanor.scanner.databinding.ActivityVersionUpdateBinding
import com.evdanor.scanner.lifecycle.CtxActivityManger
import com.evdanor.scanner.report.EventReport
import com.evdanor.scanner.repository.VersionRepository
import com.evdanor.scanner.utils.EdgeToEdge

class VersionUpdateActivity : BaseActivity() {

    private lateinit var binding: ActivityVersionUpdateBinding

    private var ownCallback: Callback? = null

    interface Callback {
        fun onOk()
        fun onCancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVersionUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This captures the callback this instance was started with, so a later start() that
        // replaces updateCallback is not wiped by this instance's teardown.
        ownCallback = updateCallback

        EdgeToEdge.fitNavigationBarsMargin(binding.tvClose, 22)

        val cache = VersionRepository().getCheckVersionCache()
        cache?.version?.let { info ->
            binding.tvVersion.text = "V." + info.version
            binding.tvContent.text = info.content
            binding.tvContent.movementMethod = ScrollingMovementMethod.getInstance()

            binding.tvClose.setOnClickListener {
                finish()
                // The shared field is read at click time, and finish() only schedules closing, so
                // the callback still runs.
                updateCallback?.onCancel()
                EventReport.track("gxtc_qx_dj")
            }

            binding.tvOk.setOnClickListener {
                // A fully forced update keeps the dialog open
                if (!info.isFullForce()) {
                    finish()
                }
                updateCallback?.onOk()
                EventReport.track("gxtc_sj_dj")
            }

            EventReport.track("gxtc_zs")
        }
    }

    override fun observe() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // The field is cleared only on a real finish, not a configuration-change destroy, and only
        // if the identity check shows no newer start() has replaced it.
        if (isFinishing && updateCallback === ownCallback) {
            updateCallback = null
        }
        ownCallback = null
    }

    override fun hasTranslucentStatusBar(): Boolean {
        return true
    }

    companion object {

        /**
         * Only the callback from the latest start() is kept, and it is cleared when its dialog
         * finishes.
         */
        var updateCallback: Callback? = null

        fun start(context: Context, updateCallback: Callback) {
            VersionUpdateActivity.updateCallback = updateCallback
            // The new callback is stored before the old instance is finished, so the old
            // instance's onDestroy sees a different reference and leaves it alone.
            CtxActivityManger.finishActivity(VersionUpdateActivity::class.java)
            context.startActivity(Intent(context, VersionUpdateActivity::class.java))
            (context as AppCompatActivity).overridePendingTransition(
                R.anim.common_dialog_in,
                R.anim.common_dialog_out
            )
        }
    }
}
