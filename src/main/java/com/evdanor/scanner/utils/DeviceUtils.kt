/*
 * Answers device and environment questions for Android: vendor brand and ROM version, process
 * identity, memory, screen, keyboard, night mode, sensors and signing-certificate hashes. Brand
 * checks read brandLowercase, which lowercases the whitespace-stripped brand value. Vendor ROM
 * values come from getSystemProperty, which runs the getprop command and returns the first line it
 * prints. isMainProcess stores its answer in a shared field on the first call that has a context,
 * and every later call returns that stored answer. Soft-keyboard helpers fetch InputMethodManager
 * from the context of the view or activity they are given.
 */
package com.evdanor.scanner.utils

import android.annotation.TargetApi
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.content.res.Configuration
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.Surface
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

object DeviceUtils {
    /**
     * Cached main-process answer; null means not yet computed, and once set it is never
     * recomputed.
     */
    private var isMainProcess: Boolean? = null

    private fun getBrandStr(): String {
        return brandLowercase
    }
    /**
     * Trims characters with code at or below space from both ends, then lowercases with the
     * default locale.
     */
    val brandLowercase: String
        get() {
            val text: CharSequence = brand
            var startIndex = 0
            var endIndex = text.length - 1
            var startFound = false
            while (startIndex <= endIndex) {
                // In the first phase the loop moves startIndex forward over blanks; after the
                // first non-blank it checks from the end instead, moving endIndex back until it
                // reaches a non-blank.
                val startChar = if (!startFound) text[startIndex] else text[endIndex]
                val match = startChar.code <= ' '.code
                if (!startFound) {
                    if (!match) startFound = true else startIndex++
                } else {
                    if (!match) break
                    endIndex--
                }
            }
            return text.subSequence(startIndex, endIndex + 1).toString().lowercase(Locale.getDefault())
        }

    /**
     * Reads the MIUI code time only when the manufacturer is exactly "Xiaomi" (case-sensitive);
     * every other maker gets 0.
     */
    fun checkMiUiCodeTime(): Long {
        val manufacturer = Build.MANUFACTURER
        var prop: String? = ""
        if (!TextUtils.isEmpty(manufacturer)) {
            if (manufacturer == "Xiaomi") {
                prop = getSystemProperty("ro.miui.version.code_time")
            }
        }
        // isEmpty is false here, so prop is non-null; a missing, empty or non-numeric value gives
        // 0.
        return if (TextUtils.isEmpty(prop)) 0 else try {
            prop!!.toLong()
        } catch (e: NumberFormatException) {
            0
        }
    }

    /**
     * If the activity has no focused view, currentFocus is null and nothing happens.
     */
    fun closeSoftInput(window: Activity) {
        closeSoftInput(window.currentFocus)
    }

    /**
     * Builds lowercase hex with two digits per byte, so the result has 32 characters; byte 0x0A
     * gives "a", which is padded to "0a". If the digest is unavailable, the result is an empty
     * string.
     */
    fun encryptionMD5(byteStr: ByteArray): String {
        val md5StrBuff = StringBuffer()
        try {
            val messageDigest = MessageDigest.getInstance("MD5")
            messageDigest.reset()
            messageDigest.update(byteStr)
            val byteArray = messageDigest.digest()
            for (i in byteArray.indices) {
                if (Integer.toHexString(0xFF and byteArray[i].toInt()).length == 1) {
                    md5StrBuff.append("0").append(Integer.toHexString(0xFF and byteArray[i].toInt()))
                } else {
                    md5StrBuff.append(Integer.toHexString(0xFF and byteArray[i].toInt()))
                }
            }
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        return md5StrBuff.toString()
    }

    /**
     * availMem is a byte count and is always set, so the result is never null here.
     */
    fun getAvailMemory(context: Context): Long? {
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        return memoryInfo.availMem
    }

    /**
     * Trims Build.BRAND, then removes all remaining whitespace, so " Red mi" becomes "Redmi"; a
     * null brand gives "".
     */
    val brand: String
        get() {
            val input = Build.BRAND
            return input?.trim { it <= ' ' }?.replace("\\s*".toRegex(), "") ?: ""
        }

    /**
     * Parses only the second character of the property, e.g. "V5.2" becomes "5" and then 5; a
     * missing, too short or non-digit value leaves -1.
     */
    val colourOsVersion: Int
        get() {
            val prop = getSystemProperty("ro.build.version.opporom")
            var version = -1
            if (prop != null) {
                try {
                    val str = prop.substring(1, 2)
                    version = str.toInt()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return version
        }

    /**
     * On API 28+ it tries Application.getProcessName first; otherwise, or if that name is empty,
     * it searches the running processes for this pid. Returns null if neither way finds a name.
     */
    fun getCurProcessName(context: Context): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                val processName = Application.getProcessName()
                if (!TextUtils.isEmpty(processName)) {
                    return processName
                }
            } catch (_: Throwable) {
            }
        }
        try {
            val pid = android.os.Process.myPid()
            val am =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            for (info in am.runningAppProcesses) {
                if ((info?.pid == pid)) return info.processName
            }
        } catch (_: Exception) {
        }
        return null
    }

    /**
     * Drops the first character and parses the rest, so "V12" gives 12, while "V12.5" fails to
     * parse and gives -1.
     */
    val miuiVersion: Int
        get() {
            val prop = getSystemProperty("ro.miui.ui.version.name")
            var version = -1
            if (prop != null) {
                try {
                    version = prop.substring(1).toInt()
                } catch (e: Exception) {
                }
            }
            return version
        }

    /**
     * Prefixes the brand unless the model already contains it, ignoring case: brand "Xiaomi" with
     * model "Mi 9" gives "Xiaomi Mi 9", but model "Xiaomi 13" stays "Xiaomi 13".
     */
    val phoneName: String
        get() {
            val model = Build.MODEL
            return if (!TextUtils.isEmpty(model)) {
                val brand = Build.BRAND
                if (!model.lowercase(Locale.getDefault()).contains(brand.lowercase(Locale.getDefault()))) {
                    return "$brand $model"
                }
                model
            } else {
                ""
            }
        }

    /**
     * Hashes the first signing certificate of this app with encryptionMD5; returns "" if the
     * package lookup fails.
     */
    fun getSignMd5Str(context: Context): String {
        try {
            val signatures = context.packageManager
                .getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures
            return encryptionMD5((signatures ?: emptyArray<Signature>())[0].toByteArray())
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            return ""
        }
    }

    /**
     * Starts a getprop process and reads one line of its output; returns null on IOException, and
     * the finally block closes the reader and destroys the process in every case.
     */
    fun getSystemProperty(propName: String): String? {
        var line: String?
        var input: BufferedReader? = null
        var p: Process? = null
        try {
            p = Runtime.getRuntime().exec("getprop $propName")
            input = BufferedReader(
                InputStreamReader(
                    p.inputStream
                ), 1024
            )
            line = input.readLine()
            input.close()
        } catch (ex: IOException) {
            return null
        } finally {
            if (input != null) {
                try {
                    input.close()
                } catch (e: IOException) {
                }
            }
            p?.destroy()
        }
        return line
    }

    /**
     * Tries the Play Store market: URI first. If that throws, it opens the web page in the named
     * browser activity, and it ignores any failure of that second attempt. NEW_TASK lets a
     * non-Activity context start the activity.
     */
    fun gotoGooglePlay(context: Context?) {
        if (context == null) return
        try {
            val uri = "market://details?id=" + context.packageName
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(uri)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (_: Exception) {
            try {
                val uri = "https://play.google.com/store/apps/details?id=" + context.packageName
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } catch (e1: Exception) {
            }
        }

    }

    /**
     * Returns true only if the lookup succeeds; pkg must be non-null, because a null value throws
     * before the lookup.
     */
    fun isAppInstalled(context: Context, pkg: String?): Boolean {
        val packageManager = context.packageManager
        var installed = false
        try {
            packageManager.getPackageInfo(pkg!!, 16384)
            installed = true
        } catch (e: PackageManager.NameNotFoundException) {
        }

        return installed
    }

    /**
     * Any failure while reading the rotation counts as portrait.
     */
    fun isHorizontalScreen(context: Context): Boolean {
        try {
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val rotation = wm.defaultDisplay.rotation
            //旋转角度：90和270是横屏
            return rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * Substring checks, so both Huawei and Honor brand values count.
     */
    fun isHuaWeiDevice(): Boolean {
        return brandLowercase.contains(BRAND_HUAWEI)
                || brandLowercase.contains("honor")
    }

    fun isLock(context: Context): Boolean {
        try {
            val km = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            return km.isKeyguardLocked
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * A process name containing ':' marks a secondary process, such as "pkg:remote". A null
     * context before the first computation returns false and stores nothing.
     */
    fun isMainProcess(context: Context?): Boolean {
        if (isMainProcess == null && context != null) {
            val currentProcessName = getCurProcessName(context)
            isMainProcess = !TextUtils.isEmpty(currentProcessName) && currentProcessName != null
                    && currentProcessName.indexOf(':') == -1
        }
        return isMainProcess ?: false
    }

    /**
     * Masks uiMode down to the night bits; only UI_MODE_NIGHT_YES counts, so an undefined night
     * mode is treated as day.
     */
    fun isNight(context: Context): Boolean {
        return (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }

    fun isOppoDevice(): Boolean {
        return brandLowercase.contains(BRAND_OPPO)
    }

    fun isScreenOn(context: Context): Boolean {
        return (context.getSystemService(Context.POWER_SERVICE) as PowerManager).isScreenOn
    }

    /**
     * The threshold is 2048 × 1000 × 1000 = 2,048,000,000 bytes of available memory, counted in
     * decimal units.
     */
    fun isShowLottie(context: Context): Boolean {
        return getAvailMemory(context).let { if (it != null) it > 2048L * 1000 * 1000 else false }
    }

    /**
     * Reports whether the input method is active in this window, not only for v.
     */
    fun isSoftInputActive(v: View?): Boolean {
        if (v == null) {
            return false
        }
        val context = v.context ?: return false
        return (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).isActive
    }


    /**
     * Either a step counter or a step detector is enough; any failure returns false.
     */
    @TargetApi(19)
    fun isSupportStepCountSensor(context: Context): Boolean {
        try {
            val sensorManager =
                context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            // STEP_COUNTER:计步数,总数
            val countSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
            // STEP_DETECTOR:计步触发事件(Step Detector Sensor)
            val detectorSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR)
            return countSensor != null || detectorSensor != null
        } catch (e: Exception) {
            return false
        }

    }

    /**
     * Applies the same night-bit test as isNight.
     */
    fun isSystemInDarkMode(context: Context): Boolean {
        val currentMode =
            context.resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK
        return currentMode == Configuration.UI_MODE_NIGHT_YES
    }


    fun isVivoDevice(): Boolean {
        return brandLowercase.contains(BRAND_VIVO)
    }

    /**
     * Matches both the xiaomi and the redmi brand values.
     */
    fun isXiaoMiDevice(): Boolean {
        val brand = getBrandStr()

        return (brand.contains(BRAND_XIAOMI) || brand.contains(BRAND_REDMI))
    }

    /**
     * Returns early when the decor view is not created yet or has no window token, since the
     * keyboard needs an attached window.
     */
    fun openImm(context: Activity?) {
        if (context == null) return
        val decorView = context.window.peekDecorView()

        if (decorView == null || decorView.windowToken == null) return
        val inputManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
        inputManager.showSoftInput(decorView, InputMethodManager.SHOW_FORCED)
    }

    /**
     * Logs the MD5 of this app's certificate. Then, for each certificate of packageName, it logs a
     * Base64 SHA digest and a colon-separated uppercase SHA1 hex string.
     */
    fun printKeyHash(context: Context, packageName: String?) {
        try {
            Log.d(
                "KeyHash:md5:",
                getSignMd5Str(context)
            )
            val info: PackageInfo = context.packageManager
                .getPackageInfo(
                    packageName!!,
                    PackageManager.GET_SIGNATURES
                )
            // If the package reports no signatures, the method returns after the MD5 log.
            for (signature in info.signatures ?: return) {
                val md = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())

                Log.d(
                    "KeyHash:",
                    Base64.encodeToString(
                        md.digest(),
                        Base64.DEFAULT
                    )
                )
                val publicKey =
                    MessageDigest.getInstance("SHA1")
                        .digest(signature.toByteArray())
                val hexString = StringBuffer()
                for (byte0 in publicKey) {
                    // Bytes 0x0A and 0xFF build "0A:FF:"; the trailing colon is removed below,
                    // giving "0A:FF".
                    val str = Integer.toHexString(0xFF and byte0.toInt()).uppercase(Locale.US)
                    if (str.length == 1) {
                        hexString.append("0")
                    }
                    hexString.append(str).append(":")
                }

                val result = hexString.toString()
                Log.i(
                    "KeyHash:",
                    result.substring(0, result.length - 1)
                )
            }
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e("KeyHash:", e.toString())
        } catch (e: NoSuchAlgorithmException) {
            Log.e("KeyHash:", e.toString())
        }
    }

    const val MIUI_VERSION_CODE_6818 = 1471449600L
    const val MIUI_VERSION_CODE_FOR_DRW = 1516204800L
    /**
     * The brand constants are lowercase because they are matched against brandLowercase.
     */
    const val BRAND_XIAOMI = "xiaomi"
    const val BRAND_HUAWEI = "huawei"
    const val BRAND_OPPO = "oppo"
    const val BRAND_VIVO = "vivo"
    const val BRAND_REDMI = "redmi"
    /**
     * Hides the keyboard through the view's window token, and only while the input method is
     * active; a null view or context does nothing.
     */
    fun closeSoftInput(v: View?) {
        if (v == null) return
        val context = v.context ?: return
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (imm.isActive) {
            imm.hideSoftInputFromWindow(v.windowToken, 0)
        }
    }
}
