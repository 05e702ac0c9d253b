/*
 * Builds the shared "me" settings screen. Its subclasses supply the right-to-left layout and the
 * VIP display. onCreateView inflates FragmentMeBinding into _binding and onDestroyView clears it.
 * initView wires each row to tracking and navigation. onResume runs on every return to the screen:
 * it reloads the switches from CacheControl, asks UMP whether a privacy options entry is needed,
 * and loads a native ad. Most UI code reaches views through _binding?, so a callback that arrives
 * after the view is gone changes nothing.
 */
package com.evdanor.scanner.ui.me

import ad.callback.AdListenerAdapter
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.lxj.xpopup.XPopup
import com.evdanor.scanner.R
import com.evdanor.scanner.ScanApp
import com.evdanor.scanner.ad.AdControl
import com.evdanor.scanner.base.BaseFragment
import com.evdanor.scanner.cache.CacheControl
import com.evdanor.scanner.databinding.FragmentMeBinding
import com.evdanor.scanner.event.VipChange
import com.evdanor.scanner.lifecycle.CtxActivityManger
import com.evdanor.scanner.notify.InPushControl
import com.evdanor.scanner.notify.model.PushType
import com.evdanor.scanner.repository.VersionManager
import com.evdanor.scanner.repository.VersionRepository
import com.evdanor.scanner.report.EventReport
import com.evdanor.scanner.report.FirebaseHelper
import com.evdanor.scanner.ui.PrivacyWebActivity
import com.evdanor.scanner.ui.history.HistoryActivity
import com.evdanor.scanner.ui.news.NewsReadActivity
import com.evdanor.scanner.ui.selectlanguage.LangSelectActivity
import com.evdanor.scanner.utils.EdgeToEdge
import com.evdanor.scanner.utils.UserControl
import viewclick.onClick
import poly.ad.core.NativeType
import poly.ad.model.Platform
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.utils.CommonUtils

/**
 * Subclasses must implement updateRtlLayout and refreshVipInfo. They may override doMoreOpt to add
 * steps after the common rows are wired.
 */
abstract class BaseMeFragment : BaseFragment() {
    /**
     * Holds the view binding only between onCreateView and onDestroyView; outside that window it
     * is null.
     */
    var _binding: FragmentMeBinding? = null
    /**
     * Non-null shortcut that throws if used while _binding is null, so it is only safe while the
     * view exists.
     */
    private val binding get() = _binding!!

    abstract fun updateRtlLayout()
    abstract fun refreshVipInfo()

    /**
     * Sets the status bar icon style from night mode, fills in VIP and layout direction, then
     * attaches click handlers to the rows.
     */
    override fun initView() {
        EventReport.track("sy_sz_zs")
        CommonUtils.setLightStatusBar(requireActivity(), !isNight())
        // Goes through updateVip so refreshVipInfo is skipped when no view is bound.
        updateVip()
        updateRtlLayout()
        _binding?.apply {
            itemCheck.setDesc("V1.9.1")
            EdgeToEdge.fitStatusBars(viewScroll, 16)
            itemCheck.onClick {
                EventReport.track("sz_bb_dj")
                checkVersion()
            }
            itemSelectLanguage.onClick {
                EventReport.track("sz_yyxz_dj")
                LangSelectActivity.start(requireContext(), LangSelectActivity.KEY_FROM_ME)
            }

            //news
            itemReadNews.isVisible = FirebaseHelper.isShowNews
            itemReadNews.onClick {
                startActivity(Intent(requireContext(), NewsReadActivity::class.java))
            }

            //privacy
            itemPrivacy.onClick {
                EventReport.track("sz_ys_dj")
                PrivacyWebActivity.start(requireContext(), true)
            }

            //Term of Service
            itemService.isVisible = !TextUtils.isEmpty("https://terms.example/")
            itemService.onClick {
                EventReport.track("sz_ts_dj")
                PrivacyWebActivity.start(requireContext(), false)
            }

            //Recents
            itemHistory.onClick {
                HistoryActivity.start(requireContext())
            }

            // Starts the scroll content fully transparent and fades it to opaque over 800 ms.
            viewScroll.alpha = 0f
            viewScroll   //animation for the main content
                .animate()
                .setDuration(800L)
                .alpha(1f)
                .start()
        }
        // Called last, so a subclass override sees every common row already configured.
        doMoreOpt()
    }

    open fun doMoreOpt(){}

    /**
     * Events are delivered only while the fragment is at least STARTED, on the main thread without
     * re-dispatch.
     */
    override fun observe() {
        // refresh the VIP state whenever a VipChange event is posted
        com.common.android.flowbus.FlowBusStoreOwner.getEventBus().observeEvent(
            this,
            VipChange::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate
        ) { _: VipChange ->
            refreshVipInfo()
            // Hides the whole ad area for VIP users and shows it otherwise.
            binding.viewAd.adLayout.isVisible = !UserControl.isVip
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep destroyed views alive between
        // onDestroyView and a later onCreateView.
        _binding = null
    }

    private fun updateVip(){
        if(_binding!=null)
            refreshVipInfo()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMeBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Runs on every resume, so settings changed elsewhere are reflected each time the screen comes
     * back.
     */
    override fun onResume() {
        super.onResume()

        // Called without the null check that updateVip uses.
        refreshVipInfo()

        _binding?.apply {
            // Each switch is set from its stored CacheControl value without animation, and the
            // lambda writes later user changes straight back to the same CacheControl field.
            itemCopy.setCheckedNoAnim(CacheControl.copy) { isChecked: Boolean -> CacheControl.copy = isChecked }
            itemFlash.setCheckedNoAnim(CacheControl.flash) { isChecked: Boolean -> CacheControl.flash = isChecked }
            itemVibrate.setCheckedNoAnim(CacheControl.vibrate) { isChecked: Boolean -> CacheControl.vibrate = isChecked }
            itemContinuousScanning.setCheckedNoAnim(CacheControl.continuousScanning) { checked: Boolean ->
                CacheControl.continuousScanning = checked
            }
            itemRemindSet.setCheckedNoAnim(CacheControl.isCanLockActPush) { checked: Boolean ->
                CacheControl.isCanLockActPush = checked
            }
            // Consent state is read against whichever activity CtxActivityManger reports as
            // current, not this fragment's host.
            val consentInformation: ConsentInformation =
                UserMessagingPlatform.getConsentInformation(CtxActivityManger.currentActivity())
            val params: ConsentRequestParameters = ConsentRequestParameters.Builder().build()

            // The failure callback is empty, so on error itemCmp keeps whatever visibility it
            // already had.
            consentInformation.requestConsentInfoUpdate(
                CtxActivityManger.currentActivity(),
                params,
                {
                    // the privacy options entry is only offered when UMP requires it
                    itemCmp?.isVisible =
                        consentInformation.privacyOptionsRequirementStatus ==
                                ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED &&
                                !UserControl.isVip &&
                                FirebaseHelper.isShowUmp
                },
                { }
            )

            // Opens the UMP privacy options form; the form's completion result is ignored.
            itemCmp.onClick {
                UserMessagingPlatform.showPrivacyOptionsForm(CtxActivityManger.currentActivity()) { }
            }

            // The reminder switch appears only when InPushControl allows the LockAct push type.
            itemRemindSet.isVisible = InPushControl.isCanPush(PushType.LockAct)

            // A build on the Qrsn or Qrs2 flavor uses Native2; every other flavor uses Native1.
            val nativeType = if (!ScanApp.flavor.isQrsnFlavor() && !ScanApp.flavor.isQrs2Flavor()) {
                NativeType.Native1
            } else {
                NativeType.Native2
            }

            // Loads a native ad for placement "Nt_014". The lambda before the listener hides the
            // ad layout. In the listener, onStartShow reveals the layout, onShowed hides the
            // loading indicator, and onNoReady hides the layout again.
            AdControl.showNative(viewAd.adContainer, nativeType,"Nt_014",{
                _binding?.viewAd?.adLayout?.isVisible = false
            },object : AdListenerAdapter(){
                override fun onShowed(
                    platform: Platform,
                    adId: String,
                    revenue: Double, reportPingBack: Boolean, isReportAdImpression: Boolean
                ) {
                    super.onShowed(platform, adId, revenue, reportPingBack, isReportAdImpression)

                    _binding?.viewAd?.adLoading?.isVisible = false
                }

                override fun onNoReady() {
                    super.onNoReady()
                    _binding?.viewAd?.adLayout?.isVisible = false
                }

                override fun onStartShow() {
                    super.onStartShow()

                    _binding?.viewAd?.adLayout?.isVisible = true
                }
            })
        }
    }

    /**
     * Shows a loading popup, queries the version on an IO coroutine tied to the fragment
     * lifecycle, then handles the answer on the main thread.
     */
    private fun checkVersion() {
        //loading
        val asLoading = XPopup.Builder(requireContext())
            .asLoading(getString(R.string.App_VersionUpdate))
        asLoading.show()

        lifecycleScope.launch(Dispatchers.IO) {
            val resp = VersionRepository().checkVersion()
            // The check time is stored whether or not the request returned a response.
            CacheControl.lastMainCheckVerTime = System.currentTimeMillis()
            withContext(Dispatchers.Main){
                // Keeps the popup on screen for two more seconds after the response before
                // dismissing it.
                delay(2000L)
                asLoading.dismiss()

                // A response with no newer version shows the up-to-date toast. A null response
                // skips this branch, and the let below does nothing, so the popup just closes
                // silently.
                if(resp!=null && !resp.hasNewVersion()) {
                    ToastUtils.showShort(R.string.App_AppVersion_LatestVersion)
                    return@withContext
                }
                resp?.version?.let { version ->
                    //update
                    try {
                        // Starts the update flow with source "Setting". Any exception is
                        // swallowed, including the one requireActivity throws if the fragment has
                        // detached during the delay.
                        VersionManager(requireActivity() as AppCompatActivity, version, "Setting", null).start()
                    }catch (e:Exception){
                    }
                }
            }
        }
    }

}
