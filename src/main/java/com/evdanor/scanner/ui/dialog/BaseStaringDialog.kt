/*
 * Shows a bottom-sheet star rating dialog. Stars pop in one after another, and a hand hint bounces
 * until the user taps a star. initView wires the clicks and plays a five-star intro on first draw.
 * Each tap replays the stars up to the tapped count, then enables tvOk. tvOk calls complete, which
 * reads starCount: five stars lead to a store link, fewer to a feedback form whose text goes to
 * onCallBack. Four open hooks do nothing here, so subclasses can restyle the views at these
 * points.
 */
package com.evdanor.scanner.ui.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnPreDraw
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import viewclick.onClick as bindClick
import com.blankj.utilcode.util.SizeUtils
import com.evdanor.scanner.R
import com.evdanor.scanner.base.BaseBottomDialogFragment
import com.evdanor.scanner.databinding.DialogStaringBinding
import com.evdanor.scanner.report.EventReport
import com.evdanor.scanner.utils.AnimationUtil
import com.evdanor.scanner.utils.DeviceUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class BaseStaringDialog(
    val onCallBack: (info: String) -> Unit,
    val onDismiss: () -> Unit
) : BaseBottomDialogFragment() {
    private var isShowedAd = false
    private var _binding: DialogStaringBinding? = null
    /**
     * Written only by playAnim and read by complete. The intro sets it to 5 before any tap, and a
     * tap dropped by playAnim leaves the previous value.
     */
    var starCount = 0
    open fun showOkBtn(tvOk: TextView) {

    }
    open fun updateEmoji(ivTop: ImageView, tvClickHint: TextView, count: Int){

    }
    open fun clickStar(ivTop: ImageView, tvClickHint: TextView, count: Int){

    }
    open fun updateLayoutParams(ivHand: ImageView, clStar: ConstraintLayout){

    }
    /**
     * The binding must exist before starList, starAnimList or handAnim is first read. These lazies
     * cache what they build, so reading one while _binding is null leaves it empty for good.
     */
    override fun creteBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        setAdjustHeight(true)
        _binding = DialogStaringBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    /**
     * onDismiss runs after every dismiss, including the store, submit and close paths. Touching
     * handAnim here builds it if it was never used.
     */
    override fun dismiss() {
        super.dismiss()
        onDismiss()
        if (handAnim.isRunning) {
            handAnim.cancel()
        }
    }
    /**
     * Disables all five stars so the rating can no longer change while the result panel loads.
     */
    private fun complete() {
        _binding?.apply {
            ivStar1.isEnabled = false
            ivStar2.isEnabled = false
            ivStar3.isEnabled = false
            ivStar4.isEnabled = false
            ivStar5.isEnabled = false
        }
        lifecycleScope.launch {
            // The one-second pause lets the last tap's star animation settle before tvOk is
            // hidden.
            delay(1000)
            _binding?.tvOk?.isInvisible = true
            // Only a full five-star rating offers the store link. Any lower count switches to the
            // feedback form.
            if (starCount >= 5) {
                EventReport.track("pxpf_wxjg_zs")
                _binding?.apply {
                    tvContent.setText(R.string.App_Rate5)
                    tvGoto.isVisible = true
                    AnimationUtil.scaleAnimationBySpring(tvGoto, 0.8f, 0.8f, 1f)
                    tvGoto.bindClick {
                        EventReport.track("pxpf_wxjg_gppj_dj")
                        DeviceUtils.gotoGooglePlay(requireContext())
                        dismiss()
                    }
                }
            } else {
                // showAd runs its block right away whatever isShowedAd holds.
                showAd {
                    // Low rating: switch to the feedback input panel
                    EventReport.track("pxpf_xywxjg_zs")
                    _binding?.apply {
                        ivTop.isVisible = false
                        tvOk.isVisible = false
                        llStar.apply {
                            val params = layoutParams as ViewGroup.MarginLayoutParams
                            // With ivTop and tvContent hidden, this margin fixes the star row's
                            // position above the input panel.
                            params.topMargin = SizeUtils.dp2px(40f)
                            layoutParams = params
                        }
                        tvContent.isVisible = false
                        clInput.isVisible = true
                        tv1Tip.text = getString(R.string.App_Rate10, getString(R.string.app_name))
                        tvSubmit.bindClick {
                            EventReport.track("pxpf_xywxjg_tj_dj")
                            onCallBack.invoke(textInputEdit.text.toString())
                            dismiss()
                        }
                    }
                }
            }
        }

    }

    /**
     * Calls fun1 at once on either branch.
     */
    fun showAd(fun1: () -> Unit) {
        if (isShowedAd) {
            fun1.invoke()
        } else {
            fun1.invoke()
        }
    }
    private val starList by lazy {
        ArrayList<ImageView>().apply {
            _binding?.let { binding ->
                add(binding.ivStar1)
                add(binding.ivStar2)
                add(binding.ivStar3)
                add(binding.ivStar4)
                add(binding.ivStar5)
            }
        }
    }
    private val starAnimList by lazy {
        ArrayList<AnimatorSet>().apply {
            starList.forEach {
                add(createStartAnim(it))
            }
        }
    }

    /**
     * Replays the pop-in for stars 1..target, 100 ms apart, and runs call 600 ms after the last
     * one starts. For example, target 3 starts stars at 0, 100 and 200 ms and runs call at about
     * 900 ms. Stars 4 and 5 stay at scale 0.
     */
    protected fun playAnim(target: Int, call: Runnable? = null) {
        if (target == 0) {
            return
        }
        try {
            // A call that arrives while any star is still animating is ignored and does not change
            // starCount.
            if (starAnimList.any { it.isRunning }) {
                return
            }
            reset()
            starCount = target
            lifecycleScope.launch {
                for ((index, animator) in starAnimList.withIndex()) {
                    withContext(Dispatchers.Main) {
                        animator.start()
                    }
                    // Stops the sequence, without running call, once the fragment is no longer
                    // visible.
                    if (!isVisible) {
                        return@launch
                    }
                    delay(100)
                    // Ends the loop at index target-1, so target 5 walks all five animators.
                    if (index >= target - 1) {
                        if (call == null) {
                            return@launch
                        }
                        delay(600)
                        withContext(Dispatchers.Main) {
                            call.run()
                        }
                        return@launch
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Shrinks every star to zero, not just the first target stars, so stars past the new count
     * vanish until they animate again.
     */
    private fun reset() {
        starList.forEach { star ->
            star.apply {
                alpha = 1.0f
                scaleX = 0.0f
                scaleY = 0.0f
            }
        }
    }

    /**
     * Both axes go 0 → 0.55 → 1.1 → 1 together over 500 ms, a brief overshoot before settling at
     * full size.
     */
    private fun createStartAnim(star: ImageView): AnimatorSet {
        val set = AnimatorSet()

        val animX = ObjectAnimator.ofFloat(star, View.SCALE_X, 0f, 0.55f, 1.1f, 1f)
        animX.duration = 500
        animX.interpolator = LinearInterpolator()

        val animY = ObjectAnimator.ofFloat(star, View.SCALE_Y, 0f, 0.55f, 1.1f, 1f)
        animY.duration = 500
        animY.interpolator = LinearInterpolator()

        set.playTogether(animX, animY)
        return set
    }

    /**
     * The hand rises 20 dp and returns while shrinking to 88% and back, with a 1440 ms cycle that
     * repeats until cancelled in clickStar or dismiss.
     */
    private val handAnim by lazy {
        val set = AnimatorSet()

        _binding?.apply {
            val objective = ObjectAnimator.ofFloat(ivHand, View.TRANSLATION_Y, 0f, SizeUtils.dp2px(20f) * -1f, 0f).apply {
                duration = 1440
                interpolator = LinearInterpolator()
                repeatCount = ObjectAnimator.INFINITE
            }

            val objectX = ObjectAnimator.ofFloat(ivHand, View.SCALE_X, 1f, 0.88f, 1f).apply {
                duration = 1440
                interpolator = LinearInterpolator()
                repeatCount = ObjectAnimator.INFINITE
            }

            val objectY = ObjectAnimator.ofFloat(ivHand, View.SCALE_Y, 1f, 0.88f, 1f).apply {
                duration = 1440
                interpolator = LinearInterpolator()
                repeatCount = ObjectAnimator.INFINITE
            }

            set.playTogether(objective, objectX, objectY)
        }
        set
    }


    override fun initView(savedInstanceState: Bundle?) {
        _binding?.apply {
            tvContent.text = getString(R.string.App_Rate2, getString(R.string.app_name))
            updateLayoutParams(ivHand, clStar)
            ivStar1.bindClick {
                clickStar(1)
            }
            ivStar2.bindClick {
                clickStar(2)
            }
            ivStar3.bindClick {
                clickStar(3)
            }
            ivStar4.bindClick {
                clickStar(4)
            }
            ivStar5.bindClick {
                clickStar(5)
            }
            // doOnPreDraw fires once before the first draw, so the intro runs when the stars have
            // been laid out. The hand appears only after all five stars finish.
            ivStar5.doOnPreDraw {
                playAnim(5) {
                    lifecycleScope.launch {
                        try {
                            _binding?.apply {
                                ivHand.isVisible = true
                            }
                            handAnim.start()
                        } catch (e: Exception) {

                        }
                    }
                }
            }
            // 提交按钮
            tvOk.isEnabled = false
            // tvOk stays disabled and hidden until a tap's star animation completes.
            tvOk.isInvisible = true
            tvOk.bindClick {
                // Disabling the button first stops a second tap from running complete again.
                it.isEnabled = false
                complete()
            }
            // 关闭
            ivClose.bindClick {
                // Closing goes through showAd as well, and dismiss then fires onDismiss.
                showAd {
                    dismiss()
                }
            }
        }
    }

    /**
     * Resolves to this Int overload; the three-argument open clickStar is the subclass
     * hook. The hooks run even when playAnim drops the tap because stars are still animating.
     */
    fun clickStar(target: Int) {
        _binding?.apply {
            clickStar(ivTop, tvClickStartHint, target)
            showOkBtn(tvOk)
        }
        // The first tap stops and hides the hand hint. Later taps find it already stopped.
        if (handAnim.isRunning) {
            handAnim.cancel()
            _binding?.apply {
                ivHand.isVisible = false
            }
        }
        // updateEmoji and the tvOk re-enable run only when playAnim accepts this tap and reaches
        // the tapped star.
        playAnim(target) {
            _binding?.apply {
                updateEmoji(ivTop, tvClickStartHint, target)
                tvOk.isVisible = true
                tvOk.isEnabled = true
            }
        }
    }
}
