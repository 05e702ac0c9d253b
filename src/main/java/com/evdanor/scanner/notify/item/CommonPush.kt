/*
 * Builds a generic text-and-icon notification from plain values. setData fills title, content,
 * icon, button text and an animation view's visibility on every layout, and setBg adds a
 * background to the normal and 31 variants. That background is either a resource set directly on
 * iv_bg or a drawable scaled into a rounded bitmap. The extras carry the content and the function
 * string.
 */
package com.evdanor.scanner.notify.item

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import androidx.core.graphics.drawable.toBitmap
import com.blankj.utilcode.util.GsonUtils
import com.evdanor.scanner.AppResources
import com.evdanor.scanner.utils.BitmapUtils
import com.evdanor.scanner.utils.DisplayUtil

class CommonPush(
    val context: Context,
    val icon: Int,
    val title: String,
    val content: String,
    val btn: String,
    val bgRes: Int,
    val bgBitmap: Int,
    val isShowAnim: Boolean,
    val function: String
) :
    BaseNotification(context) {

    /**
     * bgRes wins when both values are set; with both at -1 no background is applied.
     */
    private fun setBg(remoteViews: RemoteViews, width: Int) {
        // 设置背景
        if (bgRes != -1) {
            // Sets the resource as the view's background by name, without scaling or rounding.
            remoteViews.setInt(AppResources.id.iv_bg, "setBackgroundResource", bgRes);
        } else if (bgBitmap != -1) {
            // Only the drawable branch turns the content text white. That bitmap is 124 dp high
            // with 8 dp corners, so 372 px and 24 px at density 3.
            remoteViews.setTextColor(AppResources.id.tv_content, context.resources.getColor(AppResources.color.white))
            val bgDrawable = context.getDrawable(bgBitmap)
            bgDrawable?.toBitmap()?.run {
                val cornerRadiusPx = DisplayUtil.dp2px(8)
                val height = DisplayUtil.dp2px(124)
                val roundedBitmap = BitmapUtils.createScaledRoundedBitmap(
                    this,
                    width, height,
                    cornerRadiusPx, cornerRadiusPx
                )
                remoteViews.setImageViewBitmap(AppResources.id.iv_bg, roundedBitmap)
            }
        }
    }

    private fun setData(remoteViews: RemoteViews) {
        remoteViews.setTextViewText(AppResources.id.tv_title, title)
        remoteViews.setTextViewText(AppResources.id.tv_content, content)
        remoteViews.setImageViewResource(AppResources.id.iv_image, icon)
        remoteViews.setTextViewText(AppResources.id.tv_goto, btn)
        // INVISIBLE rather than GONE keeps the animation view's space in the layout when it is
        // hidden.
        remoteViews.setViewVisibility(AppResources.id.view_anima, if (isShowAnim) View.VISIBLE else View.INVISIBLE)
    }

    override fun getNorRemoteViews(): RemoteViews {
        return RemoteViews(context.packageName, AppResources.layout.notify_common_normal).apply {
            // 设置内容
            setData(this)
            // 设置背景
            setBg(this, DisplayUtil.getScreenWidth())
        }
    }

    override fun get31NorRemoteViews(): RemoteViews {
        return RemoteViews(context.packageName, AppResources.layout.notify_common_normal).apply {
            // 设置内容
            setData(this)
            // 设置背景
            setBg(this, DisplayUtil.getScreenWidth() - DisplayUtil.dp2px(80))
        }
    }

    override fun getHeadRemoteViews(): RemoteViews {
        return RemoteViews(context.packageName, AppResources.layout.notify_common_head).apply {
            // 设置内容
            setData(this)
        }
    }

    override fun get64RemoteViews(): RemoteViews {
        return RemoteViews(context.packageName, AppResources.layout.notify_common_64).apply {
            // 设置内容
            setData(this)
        }
    }

    override fun getExDataBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString(
            "KEY_PUSH_CONTENT", GsonUtils.getGson().toJson(content)
        )
        bundle.putString("key_function", function)

        return bundle
    }

    override fun getActivityClass(): Class<out Activity>? {
        return null
    }
}
