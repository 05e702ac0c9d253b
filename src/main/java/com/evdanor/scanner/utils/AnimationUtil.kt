/*
 * Wraps Android property and spring animations into one-call helpers that create, configure and
 * start an animation on a given view. alpha and translationY use ObjectAnimator with optional
 * callbacks. Both scaleAnimationBySpring overloads spring scaleX and scaleY to the same target,
 * using low stiffness and a low-bounce damping ratio. Nothing is kept between calls; every call
 * builds new animators.
 */
package com.evdanor.scanner.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce

object AnimationUtil {


    /**
     * Fades over 500 ms from startValue to endValue and forwards only the end callback. The
     * Animator framework also calls onAnimationEnd after a cancel, so the callback runs in that
     * case too.
     */
    fun alpha(view: View,startValue:Float = 0f,endValue:Float = 1f,onAnimationEnd: ((Animator) -> Unit)?=null) {
        val animation = ObjectAnimator.ofFloat(view, "alpha",startValue,endValue)
        animation.duration = 500
        animation.addListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(p0: Animator) {
            }

            override fun onAnimationEnd(p0: Animator) {
                onAnimationEnd?.invoke(p0)
            }

            override fun onAnimationCancel(p0: Animator) {
            }

            override fun onAnimationRepeat(p0: Animator) {
            }

        })
        animation.start()
    }

    fun scaleAnimationBySpring(view: View, beforeScaleX: Float, beforeScaleY: Float, finalPosition: Float, listener: DynamicAnimation.OnAnimationEndListener?=null) {
        // 0 means "keep the current scale", so this overload can never set a starting scale of
        // exactly 0. For example, (view, 0f, 0.5f, 1f) leaves scaleX as it is, sets scaleY to 0.5
        // and springs both to 1.
        if (beforeScaleX != 0f) {
            view.scaleX = beforeScaleX
        }

        if (beforeScaleY != 0f) {
            view.scaleY = beforeScaleY
        }

        // 创建并配置X轴的SpringAnimation
        val xAnimation = SpringAnimation(view, SpringAnimation.SCALE_X, finalPosition).apply {
            spring.apply {
                stiffness = SpringForce.STIFFNESS_LOW
                dampingRatio = SpringForce.DAMPING_RATIO_LOW_BOUNCY
            }
        }
        // 启动X轴动画
        xAnimation.start()
        // The end listener is attached only to the X spring. The Y spring runs on its own and can
        // finish at a different time when the two axes start from different scales.
        xAnimation.addEndListener(listener)

        // 创建并配置Y轴的SpringAnimation
        val yAnimation = SpringAnimation(view, SpringAnimation.SCALE_Y, finalPosition).apply {
            spring.apply {
                stiffness = SpringForce.STIFFNESS_LOW
                dampingRatio = SpringForce.DAMPING_RATIO_LOW_BOUNCY
            }
        }
        // 启动Y轴动画
        yAnimation.start()
    }

    fun translationY(view: View,duration: Long, trans: FloatArray, updateListener: ValueAnimator.AnimatorUpdateListener?=null,listener: AnimatorListenerAdapter?=null){
        // trans holds keyframes in pixels: floatArrayOf(0f, -200f, 0f) moves the view up 200 px
        // and back within one duration, easing at both ends.
        val translationAnimator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, *trans)
        translationAnimator.duration = duration // 设置动画时长
        translationAnimator.interpolator = AccelerateDecelerateInterpolator() // 设置插值器
        if (updateListener !=null) translationAnimator.addUpdateListener { updateListener.onAnimationUpdate(it) }
        if (listener !=null) translationAnimator.addListener(listener)
        translationAnimator.start()
    }

    /**
     * Same springs as the other overload, but both axes start from the view's current scale.
     */
    fun scaleAnimationBySpring(view: View, finalPosition: Float,listener: DynamicAnimation.OnAnimationEndListener?=null) {


        // 创建并配置X轴的SpringAnimation
        val xAnimation = SpringAnimation(view, SpringAnimation.SCALE_X, finalPosition).apply {
            spring.apply {
                stiffness = SpringForce.STIFFNESS_LOW
                dampingRatio = SpringForce.DAMPING_RATIO_LOW_BOUNCY
            }
        }
        // 启动X轴动画
        xAnimation.start()
        xAnimation.addEndListener(listener)

        // 创建并配置Y轴的SpringAnimation
        val yAnimation = SpringAnimation(view, SpringAnimation.SCALE_Y, finalPosition).apply {
            spring.apply {
                stiffness = SpringForce.STIFFNESS_LOW
                dampingRatio = SpringForce.DAMPING_RATIO_LOW_BOUNCY
            }
        }
        // 启动Y轴动画
        yAnimation.start()
    }
}
