/*
 * Shows the subscription screen: a two-column grid of products loaded through PayUtil, a pay
 * button, a restore action, and a separate layout used when UserControl.isAlwaysVip is set.
 * onCreate reads the fromPage extra, inflates the binding, lets the window draw behind a
 * transparent status bar, and then runs initView to size images, wire clicks and request products.
 * PayUtil reports purchase and restore results through callbacks, and each one switches to the
 * main thread through lifecycleScope before it touches views. A confirmed purchase or restore
 * shows a toast and finishes the activity, while failures keep it open.
 */
package com.evdanor.scanner.ui.pay

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import viewclick.onClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.evdanor.scanner.R
import com.evdanor.scanner.base.BaseActivity
import com.evdanor.scanner.databinding.ActivityVipPayBinding
import com.evdanor.scanner.extension.dpToPx
import com.evdanor.scanner.extension.isRTL
import com.evdanor.scanner.network.entity.resp.ProductGoods
import com.evdanor.scanner.network.entity.resp.UserPower
import com.evdanor.scanner.pay.PayUtil
import com.evdanor.scanner.report.EventReport
import com.evdanor.scanner.ui.dialog.CommonTipsDialog
import com.evdanor.scanner.utils.DimensUtil
import com.evdanor.scanner.utils.InBarUtils
import com.evdanor.scanner.utils.UserControl

class SubscribeActivity : BaseActivity() {

    companion object {
        /**
         * The extra key "fromPage" must match the key read in obtainParams, or the Ms_Ss_Show
         * event is tracked with an empty From value.
         */
        fun launch(context: Context, fromPage: String) {
            context.startActivity(Intent(context, SubscribeActivity::class.java).apply {
                putExtra("fromPage", fromPage)
            })
        }
    }

    private lateinit var binding: ActivityVipPayBinding
    /**
     * Stays empty when the extra is missing, because obtainParams falls back to "".
     */
    private var mFromPage = ""
    private val mAdapter = SubscribePriceAdapter()
    override fun observe() {}

    /**
     * Runs after setContentView, and must run after binding is assigned, since every step reads
     * binding views.
     */
    private fun initView() {
        updateRtlLayout()
        refreshViewState()
        updateImgSize2(1080, 1131, binding.rlTopContainer)
        updateImgSize(972, 798, binding.rlLifetimeMember)
        initAdapter()
        initGoods()
        // The refresh button is shown only when the loaded list is empty, so tapping it simply
        // reruns the product request.
        binding.tvRefresh.onClick { initGoods() }
        binding.tvConfirmPay.onClick { doPay() }
        binding.ivClose.onClick { finish() }
        binding.ivLifetimeClose.onClick { finish() }
        binding.tvResumePurchase.onClick {
            EventReport.track("Ms_Ss_R_Click")
            doRestore()
        }
    }

    private fun obtainParams() {
        mFromPage = intent.getStringExtra("fromPage") ?: ""
    }

    private fun initAdapter() {
        binding.rvPriceList.layoutManager = GridLayoutManager(this, 2)
        binding.rvPriceList.adapter = mAdapter
    }


    /**
     * Exactly one of the two containers is visible at a time, chosen by UserControl.isAlwaysVip;
     * the callbacks call this again after a purchase or restore may have changed that flag.
     */
    fun refreshViewState() {
        binding.rlLifetimeContainer.isVisible = UserControl.isAlwaysVip
        binding.rlNoLifetimeContainer.isVisible = !UserControl.isAlwaysVip
    }

    /**
     * 重新购买提示
     */
    private fun tipRePay(oldProductId: String, title: String, content: String, closeText: String, confirmText: String) {
        // Posting to the button's message queue delays the dialog until the view is attached. An
        // empty oldProductId shows nothing.
        binding.tvConfirmPay.post {
            if (!TextUtils.isEmpty(oldProductId)) {
                CommonTipsDialog(title, content)
                    .setCancel(closeText) { }
                    .setConfirm(confirmText) {
                        // 打开 Google Play 订阅管理页，没有 Play 商店时交给其他应用处理
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse("https://play.google.com/store/account/subscriptions")
                        intent.setPackage("com.android.vending")
                        // If no installed Play Store can handle the link, the same URL is sent
                        // without a package, so any app that handles it can open it.
                        if (intent.resolveActivity(packageManager) != null) {
                            startActivity(intent)
                        } else {
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/account/subscriptions")
                                )
                            )
                        }
                    }
                    .showSingleDialog(supportFragmentManager)
            }
        }
    }

    fun setStatusBarMargin(view: RelativeLayout) {
        // The cast throws ClassCastException unless the view's parent is a RelativeLayout. The
        // margin is needed because the fullscreen flags set in onCreate let content draw under the
        // status bar.
        val layoutParams = view.layoutParams as RelativeLayout.LayoutParams
        layoutParams.topMargin = InBarUtils.getStatusBarHeight(this)
        view.layoutParams = layoutParams
    }

    /**
     * 设置图片尺寸
     */
    private fun updateImgSize(imgWidth: Int, imgHeight: Int, selfView: View) {
        // Keeps the image's aspect ratio at screen width minus 36dp. For example, with a 1080px
        // screen at density 3, 36dp is 108px, so 798 * 972 / 972 gives 798px.
        val itemHeight =
            (imgHeight * (DimensUtil.getScreenWidth(this)
                .minus(36f.dpToPx(this)))/imgWidth)
                .toInt()
        selfView.updateLayoutParams {
            this.height = itemHeight
        }
    }

    private fun updateImgSize2(imgWidth: Int, imgHeight: Int, selfView: View) {
        // Integer math: multiplying before dividing keeps precision. On a 720px-wide screen, 1131
        // * 720 / 1080 = 754px.
        val itemHeight = imgHeight * DimensUtil.getScreenWidth(this) / imgWidth
        selfView.updateLayoutParams {
            this.height = itemHeight
        }
    }

    private fun updateRtlLayout() {
        // A scaleX of -1 mirrors the background images horizontally for right-to-left layouts.
        binding.ivVipBg.scaleX = if (binding.isRTL) -1f else 1f
        binding.ivLifetimeMember.scaleX = if (binding.isRTL) -1f else 1f
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVipPayBinding.inflate(layoutInflater)
        // Must come before the Ms_Ss_Show event, which reports mFromPage.
        obtainParams()
        EventReport.track("Ms_Ss_Show", "From" to mFromPage)
        setContentView(binding.root)
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        window.statusBarColor = Color.TRANSPARENT
        initView()
        setStatusBarMargin(binding.rlLifetimeContainer)
        setStatusBarMargin(binding.rlHeader)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventReport.track("Ms_Ss_C")
    }

    private fun doRestore() {
        // The popup is kept so that the timeout and every listener callback can dismiss it.
        val showPopup = XPopup.Builder(this)
            .asLoading(resources.getString(R.string.App_Subscribe_Power_Restore), LoadingPopupView.Style.Spinner)
            .show()

        // 60 秒后仍未恢复完成则关闭加载框
        lifecycleScope.launch(Dispatchers.IO) {
            // The job runs in lifecycleScope, so it is cancelled if the activity is destroyed
            // first. The isShow check stops a second dismiss, and a "-123" failure report, when a
            // callback has already closed the popup.
            delay(60000)
            withContext(Dispatchers.Main) {
                if (showPopup.isShow) {
                    EventReport.track("Ms_Ss_R_F", "Code" to "-123")
                    showPopup.dismiss()
                }
            }
        }

        // The callbacks may arrive off the main thread, so each one launches on Dispatchers.Main
        // before updating views.
        PayUtil.doRepairTask(object : PayUtil.RestoreListener {
            override fun onConfirmedSuccess(isVIP: Boolean) {
                Thread.currentThread().name
                lifecycleScope.launch(Dispatchers.Main) {
                    EventReport.track("Ms_Ss_R_S")
                    refreshViewState()
                    showPopup.dismiss()
                    ToastUtils.showShort(getString(R.string.App_Subscribe2))
                    finish()
                }
            }

            override fun onFail(payStateCode: Int, detailCode: Int) {
                Thread.currentThread().name
                lifecycleScope.launch(Dispatchers.Main) {
                    EventReport.track("Ms_Ss_R_F")
                    showPopup.dismiss()
                    ToastUtils.showShort(R.string.App_restore_fail)
                }
            }

            override fun onNoOrder() {
                Thread.currentThread().name
                lifecycleScope.launch(Dispatchers.Main) {
                    EventReport.track("Ms_Ss_R_NO")
                    showPopup.dismiss()
                    ToastUtils.showShort(R.string.App_Subscribe1)
                }
            }
        }, true)
    }

    /**
     * The callback updates views directly, so it depends on PayUtil.getGoods calling it where view
     * access is allowed. An empty list shows the empty and refresh views.
     */
    private fun initGoods() {
        lifecycleScope.launch {
            PayUtil.getGoods { goods ->
                mAdapter.setData(goods)
                mAdapter.notifyDataSetChanged()
                binding.llEmpty.isVisible = goods.isEmpty()
                binding.flRefresh.isVisible = goods.isEmpty()
            }
        }
    }

    private fun doPay() {
        // With no product selected, the tap does nothing and no event is tracked.
        val goods = mAdapter.getSelectItem() ?: return
        EventReport.track("Ms_Ss_Pay_C", "Type" to getReportVipName(goods))
        PayUtil.pay(this, goods, object : PayUtil.PayCallback {
            override fun onGooglePaySuccess() {}

            // Success is decided by UserControl.isVip() after the result arrives, so a confirmed
            // payment that doesn't grant VIP still shows the failure toast.
            override fun onConfirmedSuccess(userPower: UserPower) {
                // The server alone says whether the purchase made the user VIP.
                lifecycleScope.launch(Dispatchers.Main) {
                    refreshViewState()
                    if (UserControl.isVip()) {
                        EventReport.track("Ms_Ss_Pay_S", "Type" to getReportVipName(goods))
                        ToastUtils.showShort(getString(R.string.App_Subscribe2))
                        finish()
                    } else {
                        ToastUtils.showShort(R.string.App_pay_fail)
                    }
                }
            }

            override fun onFail(payStateCode: Int, detailCode: Int) {
                lifecycleScope.launch(Dispatchers.Main) {
                    // The code is sent as state and detail joined by an underscore, such as "3_7".
                    EventReport.track("Ms_Ss_Pay_F", "Code" to "${payStateCode}_$detailCode")
                    ToastUtils.showShort(R.string.App_pay_fail)
                }
            }
        })
    }

    private fun getVipName(productGoods: ProductGoods?): String {
        // Only monthType 0, 1 and 12 have labels; any other value, or a null product, gives an
        // empty string.
        return when (productGoods?.monthType) {
            0 -> getString(R.string.Report_Week)
            1 -> getString(R.string.App_Pro_32)
            12 -> getString(R.string.App_Pro_33)
            else -> ""
        }
    }

    private fun getReportVipName(productGoods: ProductGoods?): String {
        return when (productGoods?.monthType) {
            0 -> "Weekly"
            1 -> "Month"
            12 -> "Year"
            else -> "Alllife"
        }
    }

}
