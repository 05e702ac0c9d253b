/*
 * Hosts the create editor for the MYQR item type. onCreate inflates the layout, adds the fragment
 * from BaseCreateFragment.newInstance and wires the toolbar, create button and banner ad. The
 * create button starts disabled. observe() turns it on or off from CreateEnableEvent messages on
 * the flow bus, and a click forwards to the fragment's create().
 */
package com.evdanor.scanner.ui.create

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import com.common.android.flowbus.EventBusCore
import com.common.android.flowbus.FlowBusStoreOwner
import com.evdanor.scanner.R
import com.evdanor.scanner.ad.AdControl
import com.evdanor.scanner.base.BaseActivity
import com.evdanor.scanner.databinding.ActivityCreateMyqraBinding
import com.evdanor.scanner.extension.resToColor
import com.evdanor.scanner.extension.resToDrawableTintColor
import com.evdanor.scanner.ui.bus.CreateEnableEvent
import com.evdanor.scanner.ui.create.internal.BaseCreateFragment
import androidx.activity.enableEdgeToEdge
import kotlinx.coroutines.Dispatchers
import viewclick.onClick as click

class CreateMYQRActivity : BaseActivity() {

    private lateinit var binding: ActivityCreateMyqraBinding
    /**
     * Fixed to MYQR, so this screen never edits another item type.
     */
    private val itemType = CreateItemType.MYQR
    /**
     * Stays null if newInstance returns null; the create click then does nothing.
     */
    private var fragment: BaseCreateFragment? = null

    /**
     * Events arrive only while the activity is at least RESUMED and run on
     * Dispatchers.Main.immediate, so touching binding here is on the UI thread.
     */
    override fun observe() {
        (FlowBusStoreOwner.getEventBusCore() as EventBusCore).observeEvent(
            this,
            CreateEnableEvent::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate
        ) { event: CreateEnableEvent ->
            binding.ivCreate.isEnabled = event.enable
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateMyqraBinding.inflate(layoutInflater)
        setContentView(binding.root)
        enableEdgeToEdge()
        // Stays disabled until a CreateEnableEvent with enable true arrives.
        binding.ivCreate.isEnabled = false

        // When newInstance returns null, no fragment is added and fl_content stays empty.
        BaseCreateFragment.newInstance(itemType)?.let {
            fragment = it
            supportFragmentManager.beginTransaction().also { t ->
                t.add(R.id.fl_content, it)
                t.commit()
            }
        }

        binding.toolbar.navigationIcon =
            resToDrawableTintColor(R.drawable.svg_icon_line_arrow_left_small, resToColor(R.color.i1))

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        binding.ivCreate.click {
            // Delegates to the fragment; the activity holds no item data of its own.
            this.fragment?.create()
        }

        // Shows the banner with placement "Bn_008", then pads it above the navigation bar.
        AdControl.showBanner(binding.bannerAd, "Bn_008")
        fitNavigationBarsMargin(binding.bannerAd)
        statusBarsByHeight(binding.statusBar)
    }
}
