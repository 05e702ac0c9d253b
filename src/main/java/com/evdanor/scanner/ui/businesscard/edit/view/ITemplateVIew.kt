/*
 * Defines the contract for views placed on a card template: each reports a content type and
 * content text, accepts content and a click callback, and can blink a background image. The
 * default anim and getGravity give implementers a shared blink sequence and a mapping from
 * template alignment codes to Android gravity.
 */
package com.evdanor.scanner.ui.businesscard.edit.view

import android.view.Gravity
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.LifecycleCoroutineScope
import com.evdanor.scanner.network.entity.resp.ContentType
import com.evdanor.scanner.network.entity.resp.TemplateGravity
import com.evdanor.scanner.utils.AnimUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

interface ITemplateVIew {

    fun setIconPath(path: String?) {}

    val type: ContentType

    val content: String

    fun setContent(content: String?)

    fun animBg(lifecycle: LifecycleCoroutineScope)

    /**
     * Runs in the given scope: after 300 ms, alternates the alpha target of ivBg between 1 and 0
     * four times, with the delays spacing each step.
     */
    fun anim(lifecycle: LifecycleCoroutineScope, ivBg: AppCompatImageView) {
        lifecycle.launch {
            delay(300)
            AnimUtils.alphaAnim(ivBg, 100L, null, 1f)
            delay(200)
            AnimUtils.alphaAnim(ivBg, 300L, null, 0f)
            delay(400)
            AnimUtils.alphaAnim(ivBg, 300L, null, 1f)
            delay(300)
            AnimUtils.alphaAnim(ivBg, 300L, null, 0f)
        }
    }

    fun registerClick(onClick: (ContentType) -> Unit)

    /**
     * Unknown codes, not only a center code, fall through to CENTER.
     */
    fun getGravity(templateGravity: Int): Int {
        return if (templateGravity == TemplateGravity.Left.value) {
            Gravity.START
        } else if (templateGravity == TemplateGravity.Right.value) {
            Gravity.END
        } else {
            Gravity.CENTER
        }
    }
}
