/*
 * Alerts the user through the device: a repeating vibration that stops itself after 30 seconds, a
 * short wake lock that turns the screen on, and a main-thread volume ramp for musicPlayer. System
 * services come from CTX on each call. The pending auto-stop job, the player and the current fade
 * volume live in this singleton and persist between calls.
 */
package com.evdanor.scanner.utils

import android.content.Context
import android.media.MediaPlayer
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.os.Vibrator
import android.os.VibrationEffect
import com.evdanor.scanner.CTX
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object AlarmSoundPlay {
    private var isOtherPlaying = false

    private var job: Job? = null
    private fun baseVibrator() {
        // Cancelling the previous auto-stop first keeps an earlier timer from cutting a new
        // vibration short, so each call gets a full 30 seconds.
        job?.cancel()
        val vibrator =
            CTX.appContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        //先判断手机是否有震动功能
        if (vibrator.hasVibrator()) {
            //震动的代码
            // 开启重复震动,停一秒震动0.5秒
            if (Build.VERSION.SDK_INT >= 26) {
                // Timings 0, 500 and 1000 ms with amplitudes 0, -1 (device default) and 0 give 500
                // ms of vibration then 1 s of pause. Repeat index 0 loops the whole pattern until
                // it is cancelled.
                vibrator.vibrate(
                    VibrationEffect.createWaveform(longArrayOf(0, 500, 1000), intArrayOf(0, -1, 0), 0),
                )
            } else {
                vibrator.vibrate(longArrayOf(0, 500, 1000), 0)
            }
            job = GlobalScope.launch {
                // 延迟时间（毫秒）
                val delayMillis = 30000L

                // 延迟一定时间后执行任务
                delay(delayMillis)
                cancelVibrate()
            }

        }
    }

    private val maxVolume: Float = 1.0f
    private var currentVolume: Float = 0f
    private val fadeDuration = 4000 // 4 seconds
    private val fadeInterval = 100 // Interval to increase volume

    private val handler = Handler(Looper.getMainLooper()) // 必须在主线程创建Handler

    private var musicPlayer: MediaPlayer? = null

    private fun fadeIn() {
        // 4000 / 100 gives 40 steps of 0.025, so the volume rises from 0 to 1 over about 4 s.
        // currentVolume is never reset here, so a second call after a full fade goes straight to
        // the clamp branch.
        val steps = fadeDuration / fadeInterval
        val deltaVolume = maxVolume / steps

        handler.post(object : Runnable {
            override fun run() {
                if (currentVolume < maxVolume) {
                    currentVolume += deltaVolume
                    musicPlayer?.setVolume(currentVolume, currentVolume)
                    handler.postDelayed(this, fadeInterval.toLong())
                } else {
                    // Sets exactly maxVolume, since the summed float steps can land slightly off
                    // it, and ends the chain of reposts.
                    musicPlayer?.setVolume(maxVolume, maxVolume)
                }
            }

        })
    }

    fun pause() {

    }

    fun cancelVibrate() {
        val vibrator =
            CTX.appContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrator.cancel()
    }

    fun stop() {
    }

    fun screenOn() {
        val powerManager =
            CTX.app.getSystemService(Context.POWER_SERVICE) as PowerManager
        //获取电源管理器对象
        val wakelock = powerManager.newWakeLock(
            (PowerManager.ACQUIRE_CAUSES_WAKEUP or PowerManager.SCREEN_BRIGHT_WAKE_LOCK),
            "pressure:notificationWakeLock"
        )
        //点亮屏幕
        wakelock.acquire(3000)
    }
    fun vibrator() {
        baseVibrator()
    }
}
