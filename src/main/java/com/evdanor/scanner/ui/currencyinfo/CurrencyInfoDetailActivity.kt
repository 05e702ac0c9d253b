/*
 * Shows the details of one coin or banknote passed in through the launching intent, and puts an
 * interstitial ad check in front of leaving the screen. onCreate reads the item and source from
 * the intent and finishes at once if no item arrived. Otherwise it marks the item as read, reports
 * a show event, binds the fields in updateView and attaches a recommendation list. A coroutine
 * waits through waitAd behind a loading view, then requests a native ad. The item's type picks the
 * coin or banknote layout, the ad placements and the event names, with type 1 meaning coin.
 */
package com.evdanor.scanner.ui.currencyinfo

import ad.callback.AdListenerAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import viewclick.onClick
import com.bumptech.glide.Glide
import com.evdanor.scanner.R
import com.evdanor.scanner.ScanApp
import com.evdanor.scanner.ad.AdControl
import com.evdanor.scanner.cache.CacheControl
import com.evdanor.scanner.databinding.ActivityCurrencyInfoDetailBinding
import com.evdanor.scanner.extension.resToColor
import com.evdanor.scanner.extension.resToString
import com.evdanor.scanner.network.entity.resp.CurrencyItem
import com.evdanor.scanner.report.EventReport
import com.evdanor.scanner.ui.result.BaseScanResultActivity
import com.evdanor.scanner.ui.widget.CurrencyInfoView
import com.evdanor.scanner.utils.BitmapUtils
import com.evdanor.scanner.utils.DimensUtil
import kotlinx.coroutines.launch
import poly.ad.core.NativeType
import poly.ad.model.Platform

class CurrencyInfoDetailActivity : BaseScanResultActivity() {

    /**
     * Assigned first thing in onCreate, before any method that touches views is called.
     */
    lateinit var binding: ActivityCurrencyInfoDetailBinding
    /**
     * Null until obtainParams runs. After the check in onCreate it stays non-null for the rest of
     * the screen, which the later !! uses rely on.
     */
    private var mCurrencyItem: CurrencyItem? = null
    /**
     * Sent as the "From" parameter of the show event. It keeps SOURCE_HOME when the intent carries
     * no source.
     */
    private var mSource: String = SOURCE_HOME

    /**
     * Tints the back and share icons with whatever R.color.t1 resolves to in the current
     * configuration.
     */
    private fun checkNightMode() {

        val color = resToColor(R.color.t1)

        binding.apply {
            ivBack.setColorFilter(color)
            ivShare.setColorFilter(color)

        }
    }

    /**
     * Placeholder text used for every field that is null or empty.
     */
    private fun getDefaultValue(): String {
        return "-"
    }

    private fun obtainParams() {
        // The safe-typed cast turns a missing extra into null, which onCreate treats as a reason
        // to finish. An extra of another type would throw ClassCastException instead.
        mCurrencyItem = intent.getSerializableExtra(KEY_CURRENCY_ITEM) as CurrencyItem?
        mSource = intent.getStringExtra(KEY_SOURCE) ?: SOURCE_HOME
    }

    /**
     * Picks the placement by type: type 1 gives Coins_Details_Back, while type 2 or a null item
     * gives Banknotes_Details_Back. finish is called only from onClose and onFail, so the screen
     * stays open while the ad is up.
     */
    private fun onBackPressedCheckShowInter() {
        val placementName = if (mCurrencyItem?.type == 1) {
            "Coins_Details_Back"
        } else {
            "Banknotes_Details_Back"
        }
        AdControl.checkShowInter(this, placementName, object : AdListenerAdapter() {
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

    /**
     * Called only once waitAd has returned. The ad layout is hidden by the lambda argument and by
     * onNoReady, and made visible only in onStartShow. The backdrop ivBg is hidden once the ad
     * reports it has shown.
     */
    fun showNativeAd() {
        val placementName = if (mCurrencyItem?.type == 1) {
            "Coins_Details"
        } else {
            "Banknotes_Details"
        }
        AdControl.showNative(
            binding.viewAd.adContainer,
            NativeType.Native2,
            placementName,
            {
                binding.viewAd.adLayout.visibility = View.GONE
            },
            object : AdListenerAdapter() {
            override fun onNoReady() {
                super.onNoReady()
                binding.viewAd.adLayout.visibility = View.GONE
            }

            override fun onShowed(
                platform: Platform?,
                adId: String?,
                revenue: Double,
                reportPingBack: Boolean,
                isReportAdImpression: Boolean
            ) {
                super.onShowed(platform, adId, revenue, reportPingBack, isReportAdImpression)
                binding.viewAd.ivBg.visibility = View.GONE
            }

            override fun onStartShow() {
                super.onStartShow()
                binding.viewAd.adLayout.visibility = View.VISIBLE
            }
        })
    }

    private fun updateView() {
        // Renders the content container to a bitmap on a c1 background and places it into the
        // share layout. That layout is then drawn at screen width and at the container's height as
        // measured at click time.
        binding.ivShare.onClick {
            val shareView = LayoutInflater.from(this).inflate(R.layout.layout_share_plant_result, null)
            val ivContent = shareView.findViewById<ImageView>(R.id.iv_content)
            ivContent.setImageBitmap(
                BitmapUtils.viewToBitmap(binding.llContentContainer, resToColor(R.color.c1))
            )
            share(
                BitmapUtils.getBitmapFromView(
                    shareView,
                    DimensUtil.getScreenWidth(this),
                    binding.llContentContainer.height
                )
            )
        }

        binding.ivBack.onClick {
            onBackPressedCheckShowInter()
        }

        // A null item leaves every field unbound, but onCreate has already finished the activity
        // in that case.
        mCurrencyItem?.apply {

            // type 1 is shown as a coin, anything else as a banknote
            if (this.type == 1) {
                binding.tvTitle.text = getString(R.string.App_Currency_Coin_Detail)
                binding.rlImgsCoin.visibility = View.VISIBLE
                binding.rlImgsBanknotes.visibility = View.GONE
                // When at least one URL exists, each side is shown only if its own URL is present,
                // with the default icon as both placeholder and error image. For example, obverse
                // only gives a loaded obverse and a hidden reverse. With no URLs the obverse view
                // shows the default icon alone.
                if (!obverseUrl.isNullOrEmpty() || !reverseUrl.isNullOrEmpty()) {
                    if (!obverseUrl.isNullOrEmpty()) {
                        binding.ivObserveImg.visibility = View.VISIBLE
                        Glide.with(this@CurrencyInfoDetailActivity).load(obverseUrl)
                            .placeholder(CurrencyInfoRepository.getDefaultIcon(this))
                            .error(CurrencyInfoRepository.getDefaultIcon(this))
                            .into(binding.ivObserveImg)
                    } else {
                        binding.ivObserveImg.visibility = View.GONE
                    }
                    if (!reverseUrl.isNullOrEmpty()) {
                        binding.ivReverseImg.visibility = View.VISIBLE
                        Glide.with(this@CurrencyInfoDetailActivity).load(reverseUrl)
                            .placeholder(CurrencyInfoRepository.getDefaultIcon(this))
                            .error(CurrencyInfoRepository.getDefaultIcon(this))
                            .into(binding.ivReverseImg)
                    } else {
                        binding.ivReverseImg.visibility = View.GONE
                    }
                } else {
                    binding.ivObserveImg.visibility = View.VISIBLE
                    binding.ivObserveImg.setImageResource(CurrencyInfoRepository.getDefaultIcon(this))
                    binding.ivReverseImg.visibility = View.GONE
                }
            } else {
                binding.tvTitle.text = getString(R.string.App_Currency_Banknotes_Detail)
                binding.rlImgsCoin.visibility = View.GONE
                binding.rlImgsBanknotes.visibility = View.VISIBLE
                // Same rules as the coin branch, applied to the banknote views, with
                // getDefaultBgIcon in place of getDefaultIcon.
                if (!obverseUrl.isNullOrEmpty() || !reverseUrl.isNullOrEmpty()) {
                    if (!obverseUrl.isNullOrEmpty()) {
                        binding.ivObserveImg2.visibility = View.VISIBLE
                        Glide.with(this@CurrencyInfoDetailActivity).load(obverseUrl)
                            .placeholder(CurrencyInfoRepository.getDefaultBgIcon(this))
                            .error(CurrencyInfoRepository.getDefaultBgIcon(this))
                            .into(binding.ivObserveImg2)
                    } else {
                        binding.ivObserveImg2.visibility = View.GONE
                    }
                    if (!reverseUrl.isNullOrEmpty()) {
                        binding.ivReverseImg2.visibility = View.VISIBLE
                        Glide.with(this@CurrencyInfoDetailActivity).load(reverseUrl)
                            .placeholder(CurrencyInfoRepository.getDefaultBgIcon(this))
                            .error(CurrencyInfoRepository.getDefaultBgIcon(this))
                            .into(binding.ivReverseImg2)
                    } else {
                        binding.ivReverseImg2.visibility = View.GONE
                    }
                } else {
                    binding.ivObserveImg2.visibility = View.VISIBLE
                    binding.ivObserveImg2.setImageResource(CurrencyInfoRepository.getDefaultBgIcon(this))
                    binding.ivReverseImg2.visibility = View.GONE
                }
            }

            // Each text field falls back to the placeholder when its value is null or empty.
            if (!name.isNullOrEmpty()) {
                binding.tvName.text = name
            } else {
                binding.tvName.text = getDefaultValue()
            }

            if (!issuer.isNullOrEmpty()) {
                binding.tvIssuer.text = issuer
            } else {
                binding.tvIssuer.text = getDefaultValue()
            }

            if (!period.isNullOrEmpty()) {
                binding.tvTimeRange.text = period
            } else {
                binding.tvTimeRange.text = getDefaultValue()
            }

            if (!year.isNullOrEmpty()) {
                binding.tvYears.text = year
            } else {
                binding.tvYears.text = getDefaultValue()
            }

            if (!material.isNullOrEmpty()) {
                binding.tvMaterial.text = material
            } else {
                binding.tvMaterial.text = getDefaultValue()
            }

            // Measurements are filled into unit templates: weight uses the gram string, while
            // diameter and thickness share the millimetre string. The fallback "-" is shown
            // without a unit.
            if (!weight.isNullOrEmpty()) {
                binding.tvWeight.text =
                    String.format(resToString(R.string.App_Currency_Unit_Gram), weight)
            } else {
                binding.tvWeight.text = getDefaultValue()
            }

            if (!diameter.isNullOrEmpty()) {
                binding.tvDiameter.text =
                    String.format(resToString(R.string.App_Currency_Unit_Mm), diameter)
            } else {
                binding.tvDiameter.text = getDefaultValue()
            }

            if (!thickness.isNullOrEmpty()) {
                binding.tvThickness.text =
                    String.format(resToString(R.string.App_Currency_Unit_Mm), thickness)
            } else {
                binding.tvThickness.text = getDefaultValue()
            }
        }
    }

    /**
     * Does not call super, so the system back goes through the interstitial check instead of
     * finishing directly.
     */
    override fun onBackPressed() {
        onBackPressedCheckShowInter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCurrencyInfoDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        obtainParams()

        // Without an item the activity finishes before any tracking, ad or view binding happens.
        if (mCurrencyItem == null) {
            finish()
            return
        }

        // Sets a shared flag on CacheControl. Nothing in this class reads it back.
        CacheControl.isEnterCurrencyDetail = true

        // The !! relies on the null check above.
        CurrencyInfoRepository.addReadIdsIfNeed(mCurrencyItem!!)

        // The event name follows the type; a non-1 type reports BanknotesDetail_Show.
        EventReport.track(
            if (mCurrencyItem?.type == 1) {
                "CoinsDetail_Show"
            } else {
                "BanknotesDetail_Show"
            },
            Pair("From", mSource)
        )

        // The loading view is set up by type, with a null type passed as 0, and shown inside the
        // waitAd lambda. It is hidden after waitAd returns. Since the coroutine belongs to
        // lifecycleScope, it is cancelled if the activity is destroyed while waiting.
        lifecycleScope.launch {
            waitAd(0, false, true) {
                ScanApp.flavor.setCurrencyDetailLoading(
                    binding.viewLoading,
                    mCurrencyItem?.type ?: 0
                )
                binding.viewLoading.show()
            }
            binding.viewLoading.hide()
            showNativeAd()
        }

        updateView()

        checkNightMode()

        // Lets the scroll view take focus ahead of its children. The later post then returns it to
        // the top once layout has run.
        binding.viewScroll.isFocusableInTouchMode = true
        binding.viewScroll.descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
        binding.viewCurrencyRecommend.updateTitle(resToString(R.string.App_Push_News_Recommend_Title))
        // Passes the item's type together with the cached recommendation page number for that
        // type.
        binding.viewCurrencyRecommend.attach(
            this,
            CurrencyInfoView.SOURCE_CURRENCY_DETAIL,
            mCurrencyItem!!.type,
            CurrencyInfoRepository.getCacheRecommendPageNo(mCurrencyItem!!.type)
        )
        // Every scroll asks the recommendation view whether an ad should appear. The post below
        // runs the same check once after layout, covering content already visible without
        // scrolling.
        binding.viewScroll.setOnScrollChangeListener { _, _, _, _, _ ->
            binding.viewCurrencyRecommend.checkShowAdFromScroll(binding.viewScroll)
        }
        binding.viewCurrencyRecommend.post {
            binding.viewCurrencyRecommend.checkShowAdFromScroll(binding.viewScroll)
        }
        binding.root.post {
            binding.viewScroll.scrollTo(0, 0)
        }

        statusBarsByHeight(binding.ivHeader, 48)
    }

    /**
     * The source strings are the values reported as "From". The keys are the extra names shared by
     * launch and obtainParams.
     */
    companion object {
        val SOURCE_HOME = "Home_List"
        val SOURCE_TAB = "Tab"
        val SOURCE_PUSH = "Push"

        val KEY_CURRENCY_ITEM = "key_currency_item"
        val KEY_SOURCE = "key_source"

        /**
         * onFinish runs right after startActivity returns, not when the detail screen closes.
         */
        fun launch(
            context: Context,
            currencyItem: CurrencyItem,
            source: String,
            onFinish: (() -> Unit)? = null
        ) {
            val start = {
                val intent = Intent(context, CurrencyInfoDetailActivity::class.java)
                intent.putExtra(KEY_CURRENCY_ITEM, currencyItem)
                intent.putExtra(KEY_SOURCE, source)
                context.startActivity(intent)
                onFinish?.invoke()
            }
            start()
        }
    }
}
