package com.evdanor.scanner.utils

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.evdanor.scanner.R

object AnimUtils {

    /** Moves [view] horizontally from [from] to [to] pixels over [duration] ms. */
    @JvmStatic
    fun translationX(view: View, duration: Long, listener: Animator.AnimatorListener?, from: Float, to: Float): ObjectAnimator =
        ObjectAnimator.ofFloat(view, View.TRANSLATION_X, from, to).apply {
            this.duration = duration
            listener?.let { addListener(it) }
            start()
        }

    /** Fades [view] from its current alpha to [to] over [duration] ms. */
    @JvmStatic
    fun alphaAnim(view: View, duration: Long, listener: Animator.AnimatorListener?, to: Float): ObjectAnimator =
        ObjectAnimator.ofFloat(view, View.ALPHA, view.alpha, to).apply {
            this.duration = duration
            listener?.let { addListener(it) }
            start()
        }

    /** Lets the list's items rise in one after another the next time it lays out. */
    @JvmStatic
    fun runLayoutAnimationFromBottom(recyclerView: RecyclerView) {
        recyclerView.layoutAnimation =
            AnimationUtils.loadLayoutAnimation(recyclerView.context, R.anim.layout_animation_from_bottom)
        recyclerView.adapter?.notifyDataSetChanged()
        recyclerView.scheduleLayoutAnimation()
    }

    /** The scan line: moves [view] down [size] pixels over [duration] ms, again and again. */
    @JvmStatic
    fun scanningAnim(view: View, size: Float, duration: Long): ObjectAnimator =
        ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, size).apply {
            this.duration = duration
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            start()
        }
}
