package com.evdanor.scanner

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context

/**
 * The application for code that has no Context of its own. ScanApp hands itself over in
 * attachBaseContext, before anything else can ask for it.
 */
@SuppressLint("StaticFieldLeak")
object CTX {

    private var application: Application? = null

    val app: Application
        @JvmName("app") get() = application ?: throw IllegalStateException("CTX not initialised")

    val appContext: Context
        @JvmName("appContext") get() = app

    @JvmStatic
    fun getApp(): Application = app

    @JvmStatic
    fun getAppContext(): Context = app

    @JvmStatic
    fun getContext(): Context = app

    @JvmStatic
    fun init(application: Application) {
        if (this.application != null) return
        this.application = application
    }
}

fun app(): Application = CTX.app
