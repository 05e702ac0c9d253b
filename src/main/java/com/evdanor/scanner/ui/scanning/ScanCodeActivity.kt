/*
 * Hosts the scanning screen. It reads which entrance launched it, places a ScanFragment in the
 * container on first creation, records use of that entrance and reports a core-function event. A
 * back press first asks AdControl to show an interstitial, and the activity finishes only once
 * that ad closes or fails.
 */
package com.evdanor.scanner.ui.scanning

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import app.utils.CommonUtils
import com.evdanor.scanner.R
import com.evdanor.scanner.ad.AdControl
import ad.callback.AdListenerAdapter
import com.evdanor.scanner.base.BaseActivity
import com.evdanor.scanner.databinding.ActivityScanCodeBinding
import com.evdanor.scanner.report.EventReport
import com.evdanor.scanner.repository.FunctionUseRepository

class ScanCodeActivity : BaseActivity() {

    private lateinit var binding: ActivityScanCodeBinding
    private var mFromType = "entranceBarcode"

    val fromType: String
        get() = mFromType

    override fun observe() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the fromType branch below, which reads the value set here.
        obtainParam()
        binding = ActivityScanCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Only on first creation; after a recreation the fragment manager restores the existing
        // ScanFragment, and replacing it would throw that instance away.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, ScanFragment())
                .commit()
        }
        CommonUtils.setTransparentStatusBar(window)
        // Any fromType other than the barcode and QR values, such as entranceLoyaltyCard, is
        // reported as FoodScan and recorded as entranceFoods.
        val fun_type : String
        if(fromType == "entranceBarcode"){
            fun_type = "BCScan"
            FunctionUseRepository.recordUse("entranceBarcode")
        }else if(fromType == "entranceQrCode"){
            fun_type = "QRScan"
            FunctionUseRepository.recordUse("entranceQrCode")
        }else{
            fun_type = "FoodScan"
            FunctionUseRepository.recordUse("entranceFoods")
        }
        EventReport.trackCoreFun(fun_type)
        // Takes over back handling, so the activity closes only through finish() in the listener,
        // after the interstitial closes or fails.
        onBackPressedDispatcher.addCallback {
            AdControl.showInter(this@ScanCodeActivity, "Is_011", object :
                AdListenerAdapter() {
                override fun onClose() {
                    super.onClose()
                    finish()
                }

                override fun onFail() {
                    super.onFail()
                    finish()
                }
            })
        }
    }

    private fun obtainParam() {
        // A missing extra falls back to entranceBarcode, the same as the field's starting value.
        this.mFromType = intent.getStringExtra("fromType") ?: "entranceBarcode"
    }

    companion object {
        fun launch(context: Context, fromType: String) {
            val intent = Intent(context, ScanCodeActivity::class.java)
            intent.putExtra("fromType", fromType)
            context.startActivity(intent)
        }
    }
}
