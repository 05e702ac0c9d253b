/*
 * Collects static helpers for Android status-bar styling, nullable Parcel values, JSON array
 * rewriting, reading text and calling network APIs. The status-bar helpers share
 * getStatusBarHeight, which sizes both the top margin added to a view and the background view
 * placed in the content area. Those helpers remember earlier work through view tags, so calling
 * them again does not stack margins or add duplicate views. Values written by
 * writeNullableParcelable must be read back with readNullableParcelable at the same parcel
 * position.
 */
package app.utils

import androidx.annotation.ColorInt
import androidx.fragment.app.FragmentActivity
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.evdanor.scanner.network.NetApi
import com.evdanor.scanner.network.ApiService
import com.evdanor.scanner.network.requestNetData
import com.evdanor.scanner.network.requestNetResponse
import com.evdanor.scanner.network.news.NewsApi
import com.evdanor.scanner.network.news.NewsService
import app.network2.ApiResponse
import app.network2.ResultWrapper
import app.network2.RequestOptions
import org.json.JSONArray
import java.io.IOException
import java.io.Reader
import java.io.StringWriter
import java.util.regex.Pattern

object CommonUtils {

    /**
     * 透明状态栏，内容延伸到状态栏下方
     */
    @JvmStatic
    fun setTransparentStatusBar(window: Window) {
        // The translucent flag is cleared and the bar-background flag is added because
        // statusBarColor only takes effect with that combination; color 0 then makes the bar fully
        // transparent, and the layout flags let content draw under it.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        val flags = window.decorView.systemUiVisibility
        window.decorView.systemUiVisibility =
            flags or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = 0
    }

    /**
     * 写入可为空的 Parcelable (先写 1/0 标记)
     */
    @JvmStatic
    fun writeNullableParcelable(parcel: Parcel, parcelable: Parcelable?, flags: Int) {
        if (parcelable != null) {
            // The int marker comes before the object's data, so the reader can decide whether to
            // call the creator at all.
            parcel.writeInt(1)
            parcelable.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * 读取可为空的 Parcelable (对应 writeNullableParcelable)
     */
    @JvmStatic
    fun readNullableParcelable(parcel: Parcel, creator: Parcelable.Creator<*>): Any? {
        // Any nonzero marker counts as present, which matches the 1 that the writer uses.
        return if (parcel.readInt() != 0) creator.createFromParcel(parcel) else null
    }

    /**
     * 将 JSONArray 中的非空元素交给 function 修改后生成新的 JSONArray
     */
    @JvmStatic
    fun transformJsonArray(array: JSONArray, function: (ArrayList<Any>) -> Unit): JSONArray {
        val length = array.length()
        val list = ArrayList<Any>(length)
        for (index in 0 until length) {
            val item: Any? = array.get(index)
            // Null entries are dropped, so the list passed to function can be shorter than the
            // original array.
            if (item != null) {
                list.add(item)
            }
        }
        val copy = ArrayList<Any>(list)
        function.invoke(copy)
        return JSONArray(copy)
    }

    /**
     * 应用顶部边距 (适配全屏/沉浸式状态栏)，只添加一次
     */
    @JvmStatic
    fun applyStatusBarTopMargin(view: ViewGroup) {
        view.setTag("TAG_OFFSET")
        // The tag at key -123 is set to true after the first offset, so a second call returns
        // early instead of adding the status bar height again.
        val tag = view.getTag(-123)
        val isAdded = tag != null && tag as Boolean

        if (isAdded) return

        // The cast fails with ClassCastException unless the view's layout params support margins.
        val lp = view.layoutParams as ViewGroup.MarginLayoutParams
        lp.setMargins(lp.leftMargin, lp.topMargin + getStatusBarHeight(), lp.rightMargin, lp.bottomMargin)
        view.setTag(-123, true)
    }

    /**
     * 确保状态栏背景 View 存在且颜色正确 (输入 1: window, 输入 2: color)
     */
    @JvmStatic
    fun ensureStatusBarView(window: Window, @ColorInt color: Int): View {
        val decorView = window.findViewById<ViewGroup>(android.R.id.content)!!
        val tag = "TAG_STATUS_BAR"
        // The status bar view is found by its tag, so it is reused and recolored rather than added
        // a second time.
        val existView = decorView.findViewWithTag<View>(tag)

        if (existView != null) {
            if (existView.visibility == View.GONE) existView.visibility = View.VISIBLE
            existView.setBackgroundColor(color)
            return existView
        } else {
            val view = View(window.context)
            val lp = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight())
            view.layoutParams = lp
            view.setBackgroundColor(color)
            view.tag = tag
            decorView.addView(view)
            return view
        }
    }

    /**
     * 数组前 count 个元素不得为 null
     */
    @JvmStatic
    fun checkElementsNotNull(count: Int, elements: Array<Any?>) {
        // For example, count 2 with [a, null, c] throws "at index 1". A count larger than the
        // array size ends in an index exception instead.
        for (index in 0 until count) {
            if (elements[index] == null) {
                throw NullPointerException("at index $index")
            }
        }
    }

    @JvmStatic
    fun getStatusBarHeight(context: android.content.Context): Int = getStatusBarHeight()

    @JvmStatic
    fun getStatusBarHeight(): Int {
        val resources = android.content.res.Resources.getSystem()
        // If the dimen is not found, the id is 0 and getDimensionPixelSize throws
        // Resources.NotFoundException.
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return resources.getDimensionPixelSize(id)
    }

    @Throws(IOException::class)
    @JvmStatic
    fun readText(reader: Reader): String {
        val writer = StringWriter()
        val buffer = CharArray(8192)
        var read = reader.read(buffer)
        // The loop reads 8192-char chunks until read returns -1. The reader is left open for the
        // caller.
        while (read >= 0) {
            writer.write(buffer, 0, read)
            read = reader.read(buffer)
        }
        return writer.toString()
    }

    @JvmStatic
    suspend fun <T> requestNetData(api: NetApi, block: suspend ApiService.(ApiService) -> ApiResponse<T>?): ResultWrapper<T> {
        // The call is forwarded unchanged to the NetApi extension, so this wrapper adds no
        // handling of its own.
        return api.requestNetData(block)
    }

    @JvmStatic
    suspend fun <R> requestNetResponse(api: NewsApi, block: suspend NewsService.() -> R): ResultWrapper<R> {
        return api.requestNetResponse(block)
    }

    /**
     * 修改状态栏文字颜色
     */
    @JvmStatic
    fun setLightStatusBar(activity: FragmentActivity, light: Boolean) {
        val decor = activity.window.decorView
        val flags = decor.systemUiVisibility
        // A value of true sets the light-status-bar bit, which gives dark icons; false clears only
        // that bit through the inverted mask and keeps the other flags.
        decor.systemUiVisibility = if (light) {
            flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

}
