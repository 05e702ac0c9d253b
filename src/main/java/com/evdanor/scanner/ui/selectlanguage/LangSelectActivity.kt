/*
 * Shows the app-language chooser, opened either from the splash flow or from the Me page. The row
 * adapter and the confirm handler share selectLan: rows write it when tapped and highlight the row
 * that matches it, and confirm stores it. Confirming waits for an interstitial to close or fail,
 * then saves the choice and applies the locale. If MainActivity is not already running, it also
 * launches MainActivity and finishes. A one-time guide overlay and a native ad are laid over the
 * list.
 */
package com.evdanor.scanner.ui.selectlanguage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import ad.callback.AdListenerAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evdanor.scanner.R
import com.evdanor.scanner.MainActivity
import com.evdanor.scanner.ad.AdControl
import com.evdanor.scanner.base.BaseActivity
import com.evdanor.scanner.cache.CacheControl
import com.evdanor.scanner.databinding.ActivityLanSelectBinding
import com.evdanor.scanner.extension.dpToPx
import com.evdanor.scanner.extension.resToColor
import com.evdanor.scanner.lifecycle.CtxActivityManger
import com.evdanor.scanner.notify.RetentionPush
import com.evdanor.scanner.pay.PayUtil
import com.evdanor.scanner.report.EventReport
import com.evdanor.scanner.ui.decoration.VerticalDivideLineItemDecoration
import com.blankj.utilcode.util.LanguageUtils as BaseLangUtils
import com.evdanor.scanner.utils.DeviceUtils
import com.evdanor.scanner.utils.LanguageUtils
import com.evdanor.scanner.utils.dp2px
import viewclick.ViewClickBinder
import com.chad.library.adapter.base.BaseQuickAdapter as ItemClickListener
import poly.ad.core.NativeType
import poly.ad.model.Platform

class LangSelectActivity : BaseActivity() {

    companion object {
        /**
         * Values for the "from" extra; only an exact match with KEY_FROM_ME changes the layout.
         */
        val KEY_FROM = "from"
        val KEY_FROM_ME = "Me"
        val KEY_FROM_SPLASH = "splash"
        fun start(context: Context, from: String) {
            val intent = Intent(context, LangSelectActivity::class.java)
            intent.putExtra(KEY_FROM, from)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityLanSelectBinding
    /**
     * Starts as the current app language so that language's row is highlighted first; row taps
     * overwrite it.
     */
    private var selectLan: String = LanguageUtils.getAppLanguage()
    private var mFrom = KEY_FROM_SPLASH

    /**
     * The translucent flag is cleared and system-bar background drawing is enabled so that the
     * statusBarColor assignment is actually drawn.
     */
    private fun changeStatusBarColor(activity: FragmentActivity, @ColorInt color: Int) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
    }

    override fun observe() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLanSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventReport.track("xyh_yyxz_zs")

        // A missing extra counts as the splash entry, so the back arrow appears only when the
        // caller passes "Me" explicitly.
        mFrom = intent.getStringExtra(KEY_FROM) ?: KEY_FROM_SPLASH

        binding.apply {
            // From Me, the back arrow is visible and takes the title's start space, so the title's
            // start padding is 0. Otherwise the arrow is gone and the title gets 18dp start
            // padding instead.
            if (mFrom == KEY_FROM_ME) {
                ivBack.visibility = View.VISIBLE
                tvTitle.setPaddingRelative(0, 0, dp2px(this@LangSelectActivity, 10), 0)
                ViewClickBinder.bindClick(ivBack) {
                    finish()
                }
                tvTitle.setTextColor(resToColor(R.color.t1))
            } else {
                tvTitle.setPaddingRelative(dp2px(this@LangSelectActivity, 18), 0, dp2px(this@LangSelectActivity, 10), 0)
                ivBack.visibility = View.GONE
            }
        }
        // MainActivity is absent when this page is the first stop of the app, and in that case the
        // Splash retention notification is scheduled.
        if (!CtxActivityManger.hasAct(MainActivity::class.java.name)) {
            RetentionPush.waitNotify(RetentionPush.Type.Splash)
        }

        // The colour literal is a Long because it exceeds Int.MAX_VALUE, so toInt() narrows it to
        // the ARGB Int that statusBarColor expects.
        changeStatusBarColor(this, (0xFFF6F7FA).toInt())
        resetStatusBar(DeviceUtils.isNight(this))
        fitStatusBarsMargin(binding.tvTitle)
        fitNavigationBarsMargin(binding.viewAd.adLayout, 16)

        binding.recyclerLan.layoutManager = LinearLayoutManager(this)
        binding.recyclerLan.addItemDecoration(VerticalDivideLineItemDecoration(this, dpToPx(14f,this).toInt(), 0))
        val adapter = LanAdapter()
        // A blank 80dp-tall footer adds empty space after the last language row.
        val footView = View(this)
        footView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp2px(this, 80))
        adapter.addFooterView(footView)
        binding.recyclerLan.adapter = adapter
        // Each row's selected state comes from comparing its lan with selectLan, as done in
        // LanAdapter.convert.
        adapter.setList(LanguageUtils.getLanguageList())

        showNativeAd()

        binding.apply {

            ViewClickBinder.bindClick(ivConfirm) {
                // While the guide is shown, confirming only dismisses the guide.
                if (groupGuide.visibility == View.VISIBLE) {
                    tvGuideOk.performClick()
                    return@bindClick
                }

                // Runs only after the interstitial finishes. It clears PayUtil.allGoods and marks
                // the new-user guide as done before storing selectLan. If MainActivity is already
                // running, the locale is applied with the flag true and this page stays. Otherwise
                // the flag is false, MainActivity is started and this page finishes.
                val confirmLanguage: () -> Unit = {
                    PayUtil.allGoods = null
                    EventReport.track("xyh_yyxz_qd_dj")

                    EventReport.track("xyh_jrapp")

                    CacheControl.newUserGuide = false
                    CacheControl.selectUseLang = selectLan

                    if (CtxActivityManger.hasAct(MainActivity::class.java.name)) {
                        BaseLangUtils.applyLanguage(LanguageUtils.getAppLocal(), true)
                    } else {
                        BaseLangUtils.applyLanguage(LanguageUtils.getAppLocal(), false)

                        val intent = Intent(this@LangSelectActivity, MainActivity::class.java)
                        // Copies this activity's extras, including "from", so MainActivity
                        // receives them along with from_act_name.
                        intent.putExtras(this@LangSelectActivity.intent)
                        intent.putExtra("from_act_name", LangSelectActivity::class.java.name)
                        this@LangSelectActivity.startActivity(intent)

                        this@LangSelectActivity.finish()
                    }
                }

                // onClose and onFail both run confirmLanguage, so the choice is applied whether or
                // not the ad shows. If neither callback fires, confirming has no effect.
                AdControl.checkShowInter(this@LangSelectActivity, "Is_008", object : AdListenerAdapter() {
                    override fun onClose() {
                        super.onClose()
                        confirmLanguage.invoke()
                    }

                    override fun onFail() {
                        super.onFail()
                        confirmLanguage.invoke()
                    }
                })
            }
            // Hides the guide and stores languageSelGuide = false, so the guide is not shown on
            // later visits.
            tvGuideOk.setOnClickListener {
                groupGuide.visibility = View.GONE
                CacheControl.languageSelGuide = false
                EventReport.track("yyxz_zdl_dj")
            }
            // Set after the listeners are attached; the stored flag alone decides whether the
            // guide shows.
            groupGuide.visibility = if (!CacheControl.languageSelGuide) View.GONE else View.VISIBLE

        }
    }

    /**
     * The ad layout is hidden by both the lambda argument and onNoReady. onStartShow reveals the
     * layout, and onShowed removes the placeholder once an ad has been displayed.
     */
    private fun showNativeAd() {
        binding.apply {
            AdControl.showNative(
                viewAd.adContainer,
                NativeType.Native1,
                "Nt_001",
                { viewAd.adLayout.visibility = View.GONE },
                object : AdListenerAdapter() {
                    override fun onStartShow() {
                        super.onStartShow()
                        viewAd.adLayout.visibility = View.VISIBLE
                    }

                    override fun onShowed(
                        platform: Platform?,
                        adId: String?,
                        revenue: Double,
                        reportPingBack: Boolean,
                        isReportAdImpression: Boolean
                    ) {
                        super.onShowed(
                            platform,
                            adId,
                            revenue,
                            reportPingBack,
                            isReportAdImpression
                        )
                        viewAd.adPlaceholder.visibility = View.GONE
                    }

                    override fun onNoReady() {
                        super.onNoReady()
                        viewAd.adLayout.visibility = View.GONE
                    }
                })
        }

    }

    /**
     * This empty override never calls super, so the back key is swallowed. The page can be left
     * only by confirming or, when opened from Me, through the back arrow.
     */
    override fun onBackPressed() {
    }

    /**
     * An inner class, so binding and tapping rows read and write the activity's selectLan
     * directly. item.lan!! throws if an entry has a null lan. For example, if selectLan is "en"
     * and the "fr" row is tapped, selectLan becomes "fr" and notifyDataSetChanged rebinds every
     * row. The "en" row then loses its selected state and the "fr" row gains it.
     */
    inner class LanAdapter : ItemClickListener<LanguageUtils.LanBean, BaseViewHolder>(R.layout.item_language) {
        override fun convert(holder: BaseViewHolder, item: LanguageUtils.LanBean) {
            holder.setText(R.id.tv_name, item.name)
            holder.itemView.isSelected = selectLan == item.lan!!

            ViewClickBinder.bindClick(holder.itemView) {
                selectLan = item.lan
                notifyDataSetChanged()
            }
        }
    }
}
