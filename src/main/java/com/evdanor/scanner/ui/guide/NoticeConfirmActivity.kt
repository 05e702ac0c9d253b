/*
 * Shows a notification prompt with a ten-second countdown on the open button, and moves on to
 * LangSelectActivity on its own when the countdown ends. Tapping open records consent in
 * CacheControl and moves on. The skip button appears after two seconds; it stops the countdown and
 * hands the choice to NotifyConfirmGuideDialog, whose result is stored in CacheControl the same
 * way. The countdown coroutine lives in job: onStop cancels it and onResume restarts it from the
 * seconds left in iCount. Every exit goes through startNext, which clears
 * CacheControl.noticeConfirm and finishes this screen.
 */
package com.evdanor.scanner.ui.guide

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.evdanor.scanner.MainActivity
import com.evdanor.scanner.R
import com.evdanor.scanner.base.BaseActivity
import com.evdanor.scanner.cache.CacheControl
import com.evdanor.scanner.databinding.ActivityNoticeConfirmBinding
import com.evdanor.scanner.lifecycle.CtxActivityManger
import com.evdanor.scanner.ui.dialog.NotifyConfirmGuideDialog
import com.evdanor.scanner.ui.selectlanguage.LangSelectActivity
import com.evdanor.scanner.utils.fitNavigationMargin as applyNavigationBarsMargin
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import viewclick.onClick as click

class NoticeConfirmActivity : BaseActivity() {

    private lateinit var binding: ActivityNoticeConfirmBinding
    private var job: Job? = null
    /**
     * Seconds left on the countdown; the value is kept across timer restarts, so the countdown
     * resumes instead of starting over.
     */
    private var iCount: Int = 10

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNoticeConfirmBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tvTips.applyNavigationBarsMargin(0)

        fitStatusBarsMargin(binding.ivSkip)
        binding.ivSkip.visibility = View.INVISIBLE
        // The skip button only appears after a short delay
        binding.ivSkip.postDelayed({
            showSkipButton(binding)
        }, 2000L)

        timer(binding)

        binding.ivSkip.click { openNoticeDialog(binding, it) }

        binding.tvOpen.click { onAllowNoticeClicked(it) }

    }

    fun openNoticeDialog(binding: ActivityNoticeConfirmBinding, v: View?) {
        // Setting the job to null, not just cancelling it, keeps onResume from restarting the
        // countdown once the dialog is open.
        job?.cancel()
        job = null
        // Drops the "(Ns)" suffix so the button shows plain text while the countdown is stopped.
        binding.tvOpen.text = getString(R.string.AllowNotice_Content2)
        val notifyConfirmGuideDialog = NotifyConfirmGuideDialog()
        notifyConfirmGuideDialog.onResult = { onNoticeChoiceResult(it) }
        notifyConfirmGuideDialog.showDialog(supportFragmentManager)
    }

    private fun showSkipButton(binding: ActivityNoticeConfirmBinding) {
        // The posted action can still fire after the screen has been left during the two-second
        // delay.
        if (!isFinishing && !isDestroyed) {
            binding.ivSkip.visibility = View.VISIBLE
        }
    }

    private fun onNoticeChoiceResult(status: Boolean) {
        CacheControl.canNotice = status
        CacheControl.isConfirmNotice = true
        if (!CacheControl.canNotice) {
        }
        startNext()
    }

    private fun onAllowNoticeClicked(view: View?) {
        CacheControl.canNotice = true
        CacheControl.isConfirmNotice = true
        startNext()
    }

    private fun startNext() {
        CacheControl.noticeConfirm = false
        val intent = Intent()
        CtxActivityManger.finishActivity(MainActivity::class.java)
        intent.setClass(this, LangSelectActivity::class.java)
        // Passes on whatever extras launched this screen.
        intent.putExtras(this.intent)
        startActivity(intent)
        finish()
    }

    override fun hasTranslucentStatusBar(): Boolean = true

    // Counts down once per second on the open button, then moves on by itself
    private fun timer(binding: ActivityNoticeConfirmBinding) {
        job = lifecycleScope.launch {
            // Takes a snapshot of iCount. For example, after three full ticks iCount is 7, so a
            // restart after onStop labels the button "(7s)" and runs seven more seconds. A cancel
            // during a delay skips that tick's decrement, so the interrupted second is shown
            // again.
            val count = iCount
            for (i in 0 until count) {
                binding.tvOpen.text = String.format(
                    getString(R.string.AllowNotice_Content2) + " (%ss)",
                    (count - i).toString()
                )
                delay(1000)
                iCount--
            }
            // Reached only when the loop finishes without being cancelled, so running out of time
            // moves on without setting canNotice or isConfirmNotice.
            startNext()
        }
    }

    override fun observe() {}

    override fun onResume() {
        super.onResume()
        // The timer restarts when the job was cancelled by onStop; the skip dialog clears the job
        // so it stays stopped.
        if (job?.isCancelled == true) {
            timer(binding)
        }
    }

    override fun onStop() {
        super.onStop()
        job?.cancel()
    }
}
