/*
 * Hosts the form for one barcode type, which is chosen by the CreateItemType that start() passes
 * in. The matching BaseCreateFragment goes into fl_content, and the Create button calls its
 * create(). The button stays disabled until CreateEnableEvent messages arrive through observe(),
 * and these are delivered only while the activity is resumed. In the dialog flavor, the content
 * panel slides up from below the screen on open. Every dismiss path goes through onBackPressed,
 * which slides the panel back down before finishing.
 */
package com.evdanor.scanner.ui.create

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import viewclick.onClick
import com.common.android.flowbus.EventBusCore
import com.common.android.flowbus.FlowBusStoreOwner
import com.evdanor.scanner.R
import com.evdanor.scanner.ScanApp
import com.evdanor.scanner.ad.AdControl
import com.evdanor.scanner.base.BaseTransparentActivity
import com.evdanor.scanner.databinding.ActivityCreateBarcodeBinding
import com.evdanor.scanner.report.EventReport
import com.evdanor.scanner.ui.bus.CreateEnableEvent
import com.evdanor.scanner.ui.create.internal.BaseCreateFragment
import com.evdanor.scanner.utils.DisplayUtil
import androidx.activity.enableEdgeToEdge
import kotlinx.coroutines.Dispatchers

class CreateBarcodeActivity : BaseTransparentActivity() {

    companion object {

        private const val KEY_ITEM = "KEY_ITEM"

        fun start(context: Context, createItemType: CreateItemType) {
            context.startActivity(Intent(context, CreateBarcodeActivity::class.java).apply {
                // The type travels as a Serializable extra, which resolveItemType reads back under
                // the same key.
                putExtra(KEY_ITEM, createItemType)
            })
        }
    }

    private lateinit var binding: ActivityCreateBarcodeBinding
    /**
     * Resolved on first access, which happens in onCreate after the intent is available.
     */
    private val itemType: CreateItemType? by lazy { resolveItemType(this) }
    private var fragment: BaseCreateFragment? = null

    fun onCreateEnableChanged(event: CreateEnableEvent) {
        binding.tvCreate.isEnabled = event.enable
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateBarcodeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing or unreadable extra closes the screen, and the return skips all setup that
        // depends on the type.
        if (itemType == null) {
            finish()
            return
        }

        EventReport.trackCoreFun("Create")
        enableEdgeToEdge()
        // The status bar colour is set only below API level 35 and only in the dialog flavor.
        if (Build.VERSION.SDK_INT < 35 && ScanApp.flavor.isCreateDialog()) {
            window.statusBarColor = 0x66000000
        }
        // Starts disabled and changes only when a CreateEnableEvent arrives.
        binding.tvCreate.isEnabled = false
        binding.tvTitle.text = getString(itemType!!.titleId)
        binding.ivHeaderIcon.setImageResource(itemType!!.iconId)
        // Places the panel one screen height down. This is the starting point for the slide-up
        // animation.
        binding.llContentContainer.translationY = DisplayUtil.getScreenHeight().toFloat()
        // If no fragment is returned for this type, fragment stays null and Create does nothing.
        BaseCreateFragment.newInstance(itemType)?.let {
            this@CreateBarcodeActivity.fragment = it
            supportFragmentManager.beginTransaction().apply {
                add(R.id.fl_content, it)
            }.commit()
        }
        // Close, bar and background clicks all route to onBackPressed, so they share the same
        // closing behaviour.
        binding.ivClose.onClick(::onCloseClick)
        binding.viewBar.onClick(::onBarClick)
        binding.tvCreate.onClick(::onCreateClick)
        binding.viewBg.onClick(::onBackClick)
        // Swallows clicks on the content so they do not reach the background.
        binding.llContentContainer.onClick(::consumeClick)
        AdControl.showBanner(binding.bannerAd, "Bn_008")
        fitNavigationBarsMargin(binding.bannerAd)
        fitStatusBarsMargin(
            binding.llContentContainer,
            if (ScanApp.flavor.isCreateDialog()) 100 else 0
        )
        if (ScanApp.flavor.isCreateDialog()) {
            binding.llContentContainer
                .animate()
                .setDuration(500)
                .translationY(0f)
                .start()
        }
    }

    fun onCloseClick(view: View) {
        onBackPressed()
    }

    fun onBarClick(view: View) {
        onBackPressed()
    }

    private fun consumeClick(view: View) {
    }

    fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun resolveItemType(activity: CreateBarcodeActivity): CreateItemType? {
        return activity.intent.getSerializableExtra(KEY_ITEM) as CreateItemType?
    }

    /**
     * The parent implementation is never called, so this method alone decides how the screen
     * closes.
     */
    override fun onBackPressed() {
        if (!ScanApp.flavor.isCreateDialog()) {
            finish()
            return
        }
        // The panel slides down by the screen height, and finish runs from the animation-end
        // callback.
        binding.llContentContainer
            .animate()
            .setDuration(500)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    finish()
                }

                override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                    super.onAnimationEnd(animation, isReverse)
                    finish()
                }
            })
            .translationY(DisplayUtil.getScreenHeight().toFloat())
            .start()
    }

    fun onCreateClick(view: View) {
        // Does nothing when no fragment was created.
        fragment?.create()
    }

    override fun observe() {
        (FlowBusStoreOwner.getEventBus() as EventBusCore).observeEvent(
            this,
            CreateEnableEvent::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate,
            ::onCreateEnableChanged
        )
    }
}
