/*
 * Shows the detail page for one food product passed in through the launching Intent. onCreate
 * reads the Intent extras and closes at once if there is no product. Otherwise it fills the grade,
 * processing, ingredient, quantity, source and image views from that item and sets up the
 * recommendation list and scroll-driven ad checks. A coroutine waits on the base class's waitAd
 * with a loading view, then shows a native ad. Both the back icon and the system back button go
 * through an interstitial check, and the activity finishes from that check's close or fail
 * callback.
 */
package com.evdanor.scanner.ui.foodinfo

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.evdanor.scanner.R
import com.evdanor.scanner.ScanApp
import com.evdanor.scanner.ad.AdControl
import com.evdanor.scanner.cache.CacheControl
import com.evdanor.scanner.databinding.ActivityFoodInfoDetailBinding
import com.evdanor.scanner.extension.resToColor
import com.evdanor.scanner.extension.resToString
import com.evdanor.scanner.network.entity.resp.FoodInfoItem
import com.evdanor.scanner.ui.result.BaseScanResultActivity
import com.evdanor.scanner.ui.widget.FoodInfoView
import com.evdanor.scanner.utils.BitmapUtils
import com.evdanor.scanner.utils.DimensUtil
import ad.callback.AdListenerAdapter
import jp.wasabeef.glide.transformations.BlurTransformation
import viewclick.ViewClickBinder
import kotlinx.coroutines.launch
import poly.ad.core.NativeType
import poly.ad.model.Platform
import java.util.Locale

class FoodInfoDetailActivity : BaseScanResultActivity() {

    /**
     * Stays null until obtainParams reads the extra. onCreate finishes before any code that
     * force-unwraps it can run.
     */
    private var mFoodItem: FoodInfoItem? = null
    /**
     * Falls back to SOURCE_HOME when the Intent carries no source string.
     */
    private var mSource: String = SOURCE_HOME

    private lateinit var binding: ActivityFoodInfoDetailBinding

    companion object {

        /**
         * Extra key for the Serializable FoodInfoItem. obtainParams reads it under this same key.
         */
        val KEY_CURRENCY_ITEM = "key_food_item"
        val KEY_SOURCE = "key_source"

        val SOURCE_HOME = "Home_List"
        val SOURCE_TAB = "Tab"

        /**
         * Builds and starts the Intent, then runs onFinish right after startActivity returns,
         * before the new activity is shown. The lambda is created and invoked immediately.
         */
        fun launch(context: Context, foodInfoItem: FoodInfoItem, source: String, onFinish: (() -> Unit)? = null) {
            val startActivity = {
                val intent = Intent(context, FoodInfoDetailActivity::class.java)
                intent.putExtra(KEY_CURRENCY_ITEM, foodInfoItem)
                intent.putExtra(KEY_SOURCE, source)
                context.startActivity(intent)
                onFinish?.invoke()
            }
            startActivity.invoke()
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is assigned before any early return, so the layout is set even when the
        // activity finishes straight away.
        ActivityFoodInfoDetailBinding.inflate(layoutInflater).also {
            binding = it
            setContentView(it.root)
        }
        obtainParams()
        // A missing item extra ends the activity here. Everything below may therefore treat
        // mFoodItem as non-null.
        if (mFoodItem == null) {
            finish()
            return
        }
        CacheControl.isEnterCurrencyDetail = true
        FoodInfoRepository.addReadIdsIfNeed(mFoodItem!!)
        // After waitAd returns, the loading view is hidden and the native ad is requested. The
        // lambda passed to waitAd only configures and shows that loading view.
        lifecycleScope.launch {
            waitAd(0L, false, true) {
                ScanApp.flavor.setFoodDetailLoading(binding.viewLoading)
                binding.viewLoading.show()
            }
            binding.viewLoading.hide()
            showNativeAd()
        }
        // updateView and the rest of onCreate run at once; they do not wait for the coroutine
        // above to finish.
        updateView()
        checkNightMode()
        if (ScanApp.flavor.isMsnFlavor()) {
            binding.viewFoodRecommend.updateItemBg(R.drawable.bg_radius10_c1)
        }
        binding.viewFoodRecommend.attach(
            this,
            FoodInfoView.SOURCE_FOOD_DETAIL,
            FoodInfoRepository.getCacheRecommendPageNo()
        )
        // Every scroll change asks the recommendation view to re-check its ads against the scroll
        // position.
        binding.viewScroll.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, _, _, _ ->
            binding.viewFoodRecommend.checkShowAdFromScroll(binding.viewScroll)
        })
        // Posting defers the first check until after the view is laid out, so it runs without any
        // scroll event.
        binding.viewFoodRecommend.post {
            binding.viewFoodRecommend.checkShowAdFromScroll(binding.viewScroll)
        }
        statusBarsByHeight(binding.ivHeader, 48)
    }


    /**
     * Tints the back and share icons with R.color.t1, resolved from the current resources when
     * this is called.
     */
    private fun checkNightMode() {
        val textColor = resToColor(R.color.t1)
        binding.ivBack.setColorFilter(textColor)
        binding.ivShare.setColorFilter(textColor)
    }

    /**
     * Loads the same URL twice: plainly into img, and into bg through a blur with radius 25 and
     * sampling 2.
     */
    @SuppressLint("CheckResult")
    private fun loadImg(img: ShapeableImageView, bg: ShapeableImageView, url: String?) {
        Glide.with(img.context).load(url).into(img)
        Glide.with(bg.context).load(url)
            .transform(BlurTransformation(25, 2)).into(bg)
    }

    private fun obtainParams() {
        // Yields null when the extra is absent, which triggers the early finish in onCreate.
        mFoodItem = intent.getSerializableExtra(KEY_CURRENCY_ITEM) as FoodInfoItem?
        mSource = intent.getStringExtra(KEY_SOURCE) ?: SOURCE_HOME
    }

    fun onBackPressedCheckShowInter() {
        // The activity finishes only from these callbacks, after the interstitial closes or fails.
        AdControl.checkShowInter(this, "Food_Details_Back", object : AdListenerAdapter() {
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


    private fun updateView() {
        binding.apply {
            // Share flow: hide the data-source label and text, snapshot llContentContainer on a c1
            // background, and place that bitmap into the share layout. That layout is then
            // rendered at screen width by the container's height and shared, and the hidden views
            // are restored afterwards.
            ViewClickBinder.setOnClick(ivShare) {
                val layoutInflater = LayoutInflater.from(this@FoodInfoDetailActivity)
                val view = layoutInflater.inflate(R.layout.layout_share_plant_result, null)
                val ivContent = view.findViewById<ImageView>(R.id.iv_content)
                // Hidden before the snapshot so they are not drawn into the shared image.
                binding.tvDatasourceLabel.visibility = View.GONE
                binding.tvDatasourceDesc.visibility = View.GONE
                ivContent.setImageBitmap(
                    BitmapUtils.viewToBitmap(
                        binding.llContentContainer,
                        resToColor(R.color.c1)
                    )
                )
                share(
                    BitmapUtils.getBitmapFromView(
                        view,
                        DimensUtil.getScreenWidth(this@FoodInfoDetailActivity),
                        binding.llContentContainer.height
                    )
                )
                binding.tvDatasourceLabel.visibility = View.VISIBLE
                binding.tvDatasourceDesc.visibility = View.VISIBLE
            }
            ViewClickBinder.setOnClick(ivBack) {
                onBackPressedCheckShowInter()
            }
            val item = mFoodItem
            item?.let {
                binding.tvName.text = it.productName
                // Uppercasing with Locale.ROOT makes lookups independent of the device locale, so
                // "b" becomes "B". A null grade misses both maps and gives App_Food_NONE and the
                // N/A drawable.
                val gradeText = it.nutriscoreGrade?.uppercase(Locale.ROOT)
                binding.tvNutritionalGrade.text = gradeText
                val gradeDescId = FoodInfoRepository.gradeNameMap[gradeText]
                if (gradeDescId == null) {
                    binding.tvNutritionalDesc.text = resToString(R.string.App_Food_NONE)
                } else {
                    binding.tvNutritionalDesc.text = resToString(gradeDescId)
                }
                binding.ivGrade.setImageResource(
                    FoodInfoRepository.gradeMap[gradeText] ?: R.drawable.svg_nutri_score_na
                )
                // An unknown or null novaGroup shows "-" and falls back to svg_nova_5.
                val scoreDescId = FoodInfoRepository.scoreNameMap[it.novaGroup]
                if (scoreDescId != null) {
                    binding.tvFoodProcessingDesc.text = resToString(scoreDescId)
                } else {
                    binding.tvFoodProcessingDesc.text = "-"
                }
                binding.ivProcessGrade.setImageResource(
                    FoodInfoRepository.scoreImgMap[it.novaGroup] ?: R.drawable.svg_nova_5
                )
                // Both an empty value and the literal text "null" are shown as "NA".
                binding.tvElementDesc.text = if (TextUtils.isEmpty(it.ingredientsText) || it.ingredientsText == "null") {
                    "NA"
                } else {
                    it.ingredientsText
                }
                // Value and unit are joined with no space, e.g. "500" and "g" give "500g". An
                // empty quantity shows "NA".
                val quantity = "${it.productQuantity}${it.productQuantityUnit}"
                binding.tvQualityDesc.text = if (TextUtils.isEmpty(it.productQuantity) || quantity == "null") {
                    "NA"
                } else {
                    quantity
                }
                // The source text is shown underlined only when a quote exists. Tapping it hands
                // the quote, parsed as a URI, to ACTION_VIEW.
                if (!it.quote.isNullOrEmpty()) {
                    binding.tvDatasourceDesc.text = it.quote
                    binding.tvDatasourceDesc.paint.flags = Paint.UNDERLINE_TEXT_FLAG
                    binding.tvDatasourceDesc.paint.isAntiAlias = true
                    binding.tvDatasourceDesc.setTextColor(resToColor(R.color.t6))
                    ViewClickBinder.setOnClick(binding.tvDatasourceDesc) { _ ->
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(it.quote)
                        startActivity(intent)
                    }
                }
                // The front image is preferred, and imageUrl is used only when imageFrontUrl is
                // empty or null.
                if (!TextUtils.isEmpty(it.imageFrontUrl)) {
                    loadImg(ivFoodImg, ivFoodBg, it.imageFrontUrl)
                } else {
                    loadImg(ivFoodImg, ivFoodBg, it.imageUrl)
                }
            }
        }
    }

    /**
     * ad
     */
    private fun showNativeAd() {
        // Requests the "Food_Details_Top" native ad in binding.viewAd. The lambda and the listener
        // callbacks change the visibility of that view's child views as the ad fails, starts or is
        // shown.
        AdControl.showNative(
            binding.viewAd.v,
            NativeType.Native2,
            "Food_Details_Top",
            {
                binding.viewAd.n.visibility = View.GONE
            },
            object : AdListenerAdapter() {
                override fun onNoReady() {
                    super.onNoReady()
                    binding.viewAd.n.visibility = View.GONE
                }

                override fun onStartShow() {
                    super.onStartShow()
                    binding.viewAd.n.visibility = View.VISIBLE
                }

                override fun onShowed(platform: Platform, adId: String?, revenue: Double, reportPingBack: Boolean,
                                      isReportAdImpression: Boolean) {
                    super.onShowed(platform, adId, revenue, reportPingBack, isReportAdImpression)
                    binding.viewAd.u.visibility = View.GONE
                }
            }
        )
    }

    /**
     * Routes system back through the same interstitial check as the back icon. super is not
     * called, so leaving depends on that check's callbacks.
     */
    override fun onBackPressed() {
        onBackPressedCheckShowInter()
    }

}
