/*
 * Wraps one lazily made MediaPlayer with two flags that gate the control calls: prepared is set
 * only by the prepared listener and cleared at each play and at release, while released is set
 * once and from then on makes play, seekTo, pause, resume and restart do nothing. Progress runs as
 * a self-reposting task on a main-looper Handler, which startProgress posts and pause, completion
 * and release remove.
 */
package com.evdanor.scanner.utils

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper

/**
 * Plays one audio URL (a news article's voice). Duration and progress are reported in whole
 * seconds: [play]'s onPrepared gets the duration once the source is ready (playback then starts),
 * onProgress gets the position every second while playing, onCompletion fires at the end.
 */
class SimpleMediaPlayer {

    companion object {
        @JvmStatic
        fun createInstance(): MediaPlayer = MediaPlayer()
    }

    private val mediaPlayer by lazy { createInstance() }
    private val handler = Handler(Looper.getMainLooper())
    private var prepared = false
    private var released = false
    private var onProgress: ((Int) -> Unit)? = null

    /**
     * The task reposts itself only while the player is playing, so the loop ends by itself once
     * playback stops or the player is released.
     */
    private val progressTask = object : Runnable {
        override fun run() {
            if (prepared && !released && mediaPlayer.isPlaying) {
                onProgress?.invoke(mediaPlayer.currentPosition / 1000)
                handler.postDelayed(this, 1000)
            }
        }
    }

    fun play(
        url: String?,
        onPrepared: (Int) -> Unit,
        onProgress: (Int) -> Unit,
        onCompletion: () -> Unit
    ) {
        // A null or empty URL, or a released player, returns here without calling any callback.
        if (url.isNullOrEmpty() || released) return
        this.onProgress = onProgress
        try {
            prepared = false
            // reset returns the player to idle so a second play can set a new data source;
            // prepared was cleared just before.
            mediaPlayer.reset()
            mediaPlayer.setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build()
            )
            mediaPlayer.setDataSource(url)
            mediaPlayer.setOnPreparedListener {
                prepared = true
                // The duration is truncated to whole seconds: 95700 ms reports 95.
                onPrepared(it.duration / 1000)
                it.start()
                startProgress()
            }
            mediaPlayer.setOnCompletionListener {
                handler.removeCallbacks(progressTask)
                onCompletion()
            }
            mediaPlayer.prepareAsync()
        } catch (e: Exception) {
            e.printStackTrace()
            // Any setup failure is reported through onCompletion, with no onPrepared call.
            onCompletion()
        }
    }

    private fun startProgress() {
        // Removing first keeps a single loop running when resume or restart is called while one is
        // already posted.
        handler.removeCallbacks(progressTask)
        handler.post(progressTask)
    }

    fun isPlaying(): Boolean = prepared && !released && mediaPlayer.isPlaying

    /** Moves to [second] (seconds, as reported to onProgress). */
    fun seekTo(second: Int) {
        if (prepared && !released) {
            // Seconds go back to milliseconds, so second 12 seeks to 12000 ms.
            mediaPlayer.seekTo(second * 1000)
        }
    }

    fun pause() {
        if (isPlaying()) {
            mediaPlayer.pause()
            handler.removeCallbacks(progressTask)
        }
    }

    /** Continues from where playback stopped. */
    fun resume() {
        if (prepared && !released && !mediaPlayer.isPlaying) {
            mediaPlayer.start()
            startProgress()
        }
    }

    /** Plays again from the start. */
    fun restart() {
        if (prepared && !released) {
            mediaPlayer.seekTo(0)
            mediaPlayer.start()
            startProgress()
        }
    }

    fun release() {
        handler.removeCallbacks(progressTask)
        if (!released) {
            released = true
            prepared = false
            mediaPlayer.release()
        }
    }
}
