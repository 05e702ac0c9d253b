/*
 * Shows a decoded barcode and carries out the actions offered for it. The intent extras are read
 * lazily into a Barcode and a ParsedBarcode. clickAction first logs an analytics event, picking
 * the event form by which subclass is running, then sends the action to a handler. Most handlers
 * build a system intent from ParsedBarcode fields and pass it through showResultAd and then
 * startActivityIfExists. Image saving, favourite toggling and deletion run on Dispatchers.IO
 * inside lifecycleScope and switch back to Main for popups, toasts, the history refresh event and
 * finish().
 */
package com.evdanor.scanner.ui.result

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.CalendarContract
import android.provider.ContactsContract
import android.provider.Settings
import android.text.TextUtils
import android.widget.ImageView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.common.android.flowbus.EventBusCore
import com.common.android.flowbus.FlowBusStoreOwner
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.impl.ConfirmPopupView
import com.lxj.xpopup.impl.LoadingPopupView
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.evdanor.scanner.R
import com.evdanor.scanner.ScanApp
import com.evdanor.scanner.base.BaseActivity
import com.evdanor.scanner.db.DataDatabase
import com.evdanor.scanner.extension.resToColor
import com.evdanor.scanner.extension.toEmailType
import com.evdanor.scanner.extension.toPhoneType
import com.evdanor.scanner.model.Barcode
import com.evdanor.scanner.model.BarcodeFormat
import com.evdanor.scanner.model.ParsedBarcode
import com.evdanor.scanner.model.schema.BarcodeSchema
import com.evdanor.scanner.model.schema.getCreateItemType
import com.evdanor.scanner.report.EventReport
import com.evdanor.scanner.repository.CodeResultAction
import com.evdanor.scanner.repository.WifiConnector
import com.evdanor.scanner.scan.BarcodeImageProduct
import com.evdanor.scanner.ui.bus.RefreshHistory
import com.evdanor.scanner.ui.businesscard.BusinessCardResultActivity
import com.evdanor.scanner.ui.create.CreateGroupType
import com.evdanor.scanner.ui.loyaltycard.LoyaltyCardEditActivity
import com.evdanor.scanner.ui.result.dialog.WebBrowserDialog
import com.evdanor.scanner.utils.BitmapUtils
import com.evdanor.scanner.utils.NetTime
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Abstract base for result screens. Subclasses such as CreateResultActivity and
 * BusinessCardResultActivity change only how clickAction reports events; every action handler is
 * shared.
 */
abstract class BaseResultActivity : BaseActivity(),
    ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Extra keys that callers put into the intent that starts a result screen.
     */
    companion object {
        const val KEY_CODE = "key_code"
        const val KEY_IS_REPORT = "key_is_report"
        const val KEY_IS_HISTORY = "key_is_history"
        const val KEY_TYPE = "key_type" //分类范围 比如从history过来 还是create等
        /**
         * Lives in the companion object, so one value is shared by every result screen in the
         * process rather than held per instance.
         */
        var requestingPermission = false
    }

    /**
     * Read only by showResultAd. Nothing in this class assigns it, so it stays false unless a
     * subclass sets it.
     */
    private var isShowedAd = false

    /**
     * Set by saveBarcodeAsImage and read by the IO coroutine in showSavingPopup. Null means the
     * image is rendered from originalBarcode instead.
     */
    private var mSaveBitmap: Bitmap? = null

    /**
     * Read from the intent once, on first access. The `as?` cast gives null instead of throwing
     * when the extra is missing or is not a Barcode.
     */
    val originalBarcode: Barcode? by lazy {
        intent?.getSerializableExtra(KEY_CODE) as? Barcode
    }

    val isReport: Boolean by lazy {
        intent?.getBooleanExtra(KEY_IS_REPORT, false) ?: false
    }

    /**
     * Falls back when the extra is null or empty. A BARCODE schema gives "entranceBarcode", and
     * any other schema, or a null barcode, gives "entranceQrCode". doReScan passes this value on
     * to the scan page.
     */
    val scanType: String by lazy {
        var type = intent?.getStringExtra(KEY_TYPE)
        if (TextUtils.isEmpty(type)) {
            //未传入时按码的类型决定
            type =  if (barcode?.schema == BarcodeSchema.BARCODE) {
                "entranceBarcode"
            } else{
                "entranceQrCode"
            }
        }
        // Cannot be null here: either the extra was non-empty or the fallback assigned one of two
        // literals.
        return@lazy type!!
    }

    val isHistory: Boolean by lazy {
        intent?.getBooleanExtra(KEY_IS_HISTORY, false) ?: false
    }

    /**
     * Non-null exactly when originalBarcode is non-null. Most handlers use barcode?.let, so with
     * no barcode they silently do nothing.
     */
    val barcode: ParsedBarcode? by lazy {
        originalBarcode?.let {
            ParsedBarcode(it)
        }
    }

    private val clipboardManager: ClipboardManager by lazy {
        getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

    /**
     * Both branches call whenReady synchronously in this class. The method is open, so a subclass
     * can change when the callback runs. Every user-facing action below goes through it.
     */
    open fun showResultAd(whenReady: () -> Unit){
        if (isShowedAd) {
            whenReady()
            return
        }
        whenReady()
    }

    /**
     * With the default null, the saving coroutine renders a fresh image from originalBarcode.
     * onRequestPermissionsResult calls this without an argument, so any bitmap passed earlier is
     * replaced by null at that point.
     */
    open fun saveBarcodeAsImage(bitmap: Bitmap? = null) {
        mSaveBitmap =  bitmap
        // 显示等待框
        showResultAd {
            showSavingPopup()
        }
    }

    /**
     * Shows a spinner popup, then writes the image to the gallery off the main thread. The popup
     * is dismissed and a toast is shown only after the write returns.
     */
    private fun showSavingPopup() {
        val option = PopupInfo().apply {
            a = true
            b = true
            c = true
            d = null
            e = null
        }
        val popup = LoadingPopupView(this).apply {
            // loading样式：Spinner
            v = LoadingPopupView.Style.Spinner
            B = true
            addInnerContent()
            C = null
            a()
            v = LoadingPopupView.Style.Spinner
            a()
            popupInfo = option
        }.show()

        // Gallery writes and bitmap rendering run on IO. Each branch switches to Main before
        // touching the popup or showing a toast.
        lifecycleScope.launch(Dispatchers.IO) {

            // A caller-supplied bitmap wins over rendering one from the stored barcode.
            if (null != mSaveBitmap) {
                //传入的图片
                mSaveBitmap?.let {bitmap ->
                    //保存
                    BitmapUtils.saveBitmapToGallery(
                        this@BaseResultActivity,
                        bitmap,
                        "QR_Code${NetTime.getTimeMillis()}"
                    )
                    withContext(Dispatchers.Main) {
                        popup.dismiss()
                        ToastUtils.showShort(R.string.activity_save_barcode_as_image_file_name_saved)
                    }
                }
            } else {
                //本地生成的二维码
                originalBarcode?.let {
                    // The width is always 640. QR_CODE gives a 640×640 image and every other
                    // format gives 640×320. The file name is "QR_Code" followed by
                    // NetTime.getTimeMillis(), so consecutive saves get distinct names.
                    val height = if (originalBarcode?.format == BarcodeFormat.QR_CODE) 640 else 320
                    val bitmap = BarcodeImageProduct.productBitmap(it, 640, height, 2)
                    //保存
                    BitmapUtils.saveBitmapToGallery(
                        this@BaseResultActivity,
                        bitmap,
                        "QR_Code${NetTime.getTimeMillis()}"
                    )
                    withContext(Dispatchers.Main) {
                        popup.dismiss()
                        ToastUtils.showShort(R.string.activity_save_barcode_as_image_file_name_saved)
                    }
                }
            }

        }
    }

    /**
     * Logging comes before dispatch. CreateResultActivity uses report(); other screens except
     * BusinessCardResultActivity use reportScanResult(); a business-card screen logs nothing here.
     * Shop actions add ("Shop", name) to whichever event is sent.
     */
    fun clickAction(actionItem: CodeResultAction.ActionItem, itemView: ImageView? = null) {
        val isScanCode = this !is CreateResultActivity
        if (!isScanCode){
            if (actionItem.type != CodeResultAction.ActionType.Shop) {
                this.report(actionItem.eventId)
            }else{
                this.report(actionItem.eventId, Pair("Shop", actionItem.name))
            }
        }else if (this !is BusinessCardResultActivity){
            if (actionItem.type != CodeResultAction.ActionType.Shop) {
                this.reportScanResult(actionItem.eventId)
            }else{
                this.reportScanResult(actionItem.eventId, Pair("Shop", actionItem.name))
            }
        }
        // Each ActionType maps to one handler, and a new type needs a branch here. Edit is
        // deliberately left empty.
        when (actionItem.type) {
            CodeResultAction.ActionType.Collect -> {
                this.doCollect(actionItem, itemView)
            }

            CodeResultAction.ActionType.ConnectWifi -> {
                this.connectWifi()
            }

            CodeResultAction.ActionType.Share -> {
                this.shareBarcodeAsText()
            }

            CodeResultAction.ActionType.ShareCode -> {
                this.shareBarcodeAsImage()
            }

            CodeResultAction.ActionType.Save -> {
                this.saveBarcodeAsImage()
            }

            CodeResultAction.ActionType.Youtube -> {
                this.openYoutube()
            }

            CodeResultAction.ActionType.OpenLink -> {
                this.openLink()
            }

            CodeResultAction.ActionType.Search -> {
                this.webSearch()
            }

            CodeResultAction.ActionType.Copy -> {
                this.copyFormattedText()
            }

            CodeResultAction.ActionType.Shop -> {
                // A null jumpUrl is passed as an empty string, so gotoShopSearch has no
                // placeholder to replace.
                this.gotoShopSearch(actionItem.jumpUrl ?: "")
            }

            CodeResultAction.ActionType.AddContact -> {
                this.addToContacts()
            }

            CodeResultAction.ActionType.AddEmail -> {
                this.addEmail()
            }

            CodeResultAction.ActionType.Delete -> {
                this.doDelete()
            }

            CodeResultAction.ActionType.ReScan -> {
                this.doReScan()
            }

            CodeResultAction.ActionType.ShowMap -> {
                this.showLocation()
            }

            CodeResultAction.ActionType.SendSMS -> {
                this.sendSmsOrMms()
            }

            CodeResultAction.ActionType.SendEmail -> {
                this.sendEmail()
            }

            CodeResultAction.ActionType.AddCalendar -> {
                this.addToCalendar()
            }

            CodeResultAction.ActionType.Edit -> {
            }

            CodeResultAction.ActionType.AddCardPack -> {
                goAddPack()
            }

        }
    }

    /**
     * Flips isFavorite in memory, redraws the icon to match the new state, then saves the record.
     * The icon changes before the database write finishes.
     */
    private fun doCollect(
        actionItem: CodeResultAction.ActionItem,
        imageView: ImageView?
    ) {
        val barcode = originalBarcode ?: return
        // The toggle works on the shared originalBarcode instance, so later reads in this screen
        // see the new state.
        barcode.isFavorite = !barcode.isFavorite
        val tintIconId = actionItem.highIconId
        val iconId = actionItem.iconId
        // Now a favourite and a highlight icon exists: that icon is shown tinted with R.color.c6.
        // Otherwise the plain icon is shown, tinted with iconTint when one is set.
        if (actionItem.type == CodeResultAction.ActionType.Collect && barcode.isFavorite && tintIconId != null) {
            // mutate() gives this drawable its own state, so tinting it does not recolour other
            // views that load the same resource.
            val drawable = ContextCompat.getDrawable(
                this,
                tintIconId
            )?.mutate()
            drawable?.let {
                it.setTint(resToColor(R.color.c6))
                imageView?.setImageDrawable(it)
            }
        } else if (iconId != null){
            val drawable = ContextCompat.getDrawable(
                this,
                iconId
            )?.mutate()
            drawable?.let {
                val tintColor = actionItem.iconTint
                if(tintColor != null){
                    // iconTint must be a string that Color.parseColor accepts, such as "#RRGGBB".
                    // Anything else throws IllegalArgumentException.
                    DrawableCompat.setTint(drawable, Color.parseColor(tintColor))
                }
                imageView?.setImageDrawable(it)
            }
        }

        lifecycleScope.launch(Dispatchers.IO) {
            // Room-style DAO work runs on IO. Saving the same id again stores the toggled flag.
            DataDatabase.getInstance().barcodeDao().save(barcode)
        }
    }

    private fun openLink() {
        barcode?.let {
            showResultAd {
                // The raw decoded text is handed to the in-app browser dialog without encoding.
                WebBrowserDialog(it.text)
                    .showSingleDialog(supportFragmentManager)
            }
        }
    }

    private fun gotoShopSearch(url: String) {
        barcode?.let {
            showResultAd {
                // The text is form-encoded, so a space becomes "+" and "&" becomes "%26". For
                // example, "a b&c" turns a template ending in "?q={qrCode}" into "?q=a+b%26c".
                val searchContent = URLEncoder.encode(it.text, "utf-8")
                val fullUrl = url.replace("{qrCode}", searchContent)
                WebBrowserDialog(fullUrl).showSingleDialog(supportFragmentManager)
            }
        }
    }

    private fun showLocation() {
        barcode?.let {
            showResultAd {
                // geoUri comes from ParsedBarcode. A null becomes an empty string before it is
                // turned into a Uri.
                startActivityIfExists(Intent.ACTION_VIEW, it.geoUri ?: "")
            }
        }
    }

    private fun webSearch() {
        barcode?.let {
            showResultAd {
                // Same form encoding as gotoShopSearch, appended as the q parameter of a fixed
                // search URL.
                val searchContent = URLEncoder.encode(it.text, "UTF-8")
                val url = "https://www.google.com/search?q=" + searchContent
                WebBrowserDialog(url).showSingleDialog(supportFragmentManager)
            }
        }
    }

    private fun copyFormattedText() {
        barcode?.let {
            // Nothing is copied when the schema has no matching create-item type.
            val type = getCreateItemType(it.schema) ?: return

            if (it.name == null) {
                val uiTitle = getString(type.titleId)
            }

            it.getFormattedText()
            // Copies ParsedBarcode's formatted text, not the raw text, and shows a "copied" toast.
            copyToClipboard(it.getFormattedText())
        }
    }

    private fun doReScan() {
        // Opens the scan page chosen by the build flavor and passes scanType on, so the scan
        // starts from the same entrance category.
        ScanApp.getFlavor().startScanCodePage(this, scanType)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 70 is handled. Other codes are left to super.
        if (requestCode == 70) {
            // Saving goes ahead only when at least one result exists and every result is granted.
            // For example, [GRANTED, DENIED] sets isOK to false and nothing is saved.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                var isOK = true
                for (grantResult in grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        isOK = false
                    }
                }
                if (isOK) {
                    // permission was granted
                    saveBarcodeAsImage()
                }
            }
        }
    }

    fun addToContacts() {
        barcode?.let {
            // Opens the system "insert contact" screen prefilled with the parsed vCard/MeCard
            // fields. Missing fields are sent as empty strings.
            val intent = Intent(ContactsContract.Intents.Insert.ACTION)
            intent.type = ContactsContract.Contacts.CONTENT_TYPE
            // The name is firstName, a space, then lastName. With both missing it is a single
            // space.
            intent.putExtra(
                ContactsContract.Intents.Insert.NAME,
                (it.firstName ?: "") + " " + (it.lastName ?: "")
            )
            intent.putExtra(ContactsContract.Intents.Insert.COMPANY, it.organization ?: "")
            intent.putExtra(ContactsContract.Intents.Insert.JOB_TITLE, it.jobTitle ?: "")
            intent.putExtra(ContactsContract.Intents.Insert.PHONE, it.phone ?: "")
            // A missing type label is mapped from an empty string through toPhoneType; the email
            // types below go through toEmailType the same way.
            intent.putExtra(
                ContactsContract.Intents.Insert.PHONE_TYPE,
                (it.phoneType ?: "").toPhoneType()
            )
            intent.putExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE, it.secondaryPhone ?: "")
            intent.putExtra(
                ContactsContract.Intents.Insert.SECONDARY_PHONE_TYPE,
                (it.secondaryPhoneType ?: "").toPhoneType()
            )
            intent.putExtra(ContactsContract.Intents.Insert.TERTIARY_PHONE, it.tertiaryPhone ?: "")
            intent.putExtra(
                ContactsContract.Intents.Insert.TERTIARY_PHONE_TYPE,
                (it.tertiaryPhoneType ?: "").toPhoneType()
            )
            intent.putExtra(ContactsContract.Intents.Insert.EMAIL, it.email ?: "")
            intent.putExtra(
                ContactsContract.Intents.Insert.EMAIL_TYPE,
                (it.emailType ?: "").toEmailType()
            )
            intent.putExtra(ContactsContract.Intents.Insert.SECONDARY_EMAIL, it.secondaryEmail ?: "")
            intent.putExtra(
                ContactsContract.Intents.Insert.SECONDARY_EMAIL_TYPE,
                (it.secondaryEmailType ?: "").toEmailType()
            )
            intent.putExtra(ContactsContract.Intents.Insert.TERTIARY_EMAIL, it.tertiaryEmail ?: "")
            intent.putExtra(
                ContactsContract.Intents.Insert.TERTIARY_EMAIL_TYPE,
                (it.tertiaryEmailType ?: "").toEmailType()
            )
            intent.putExtra(ContactsContract.Intents.Insert.POSTAL, it.address ?: "")
            intent.putExtra(ContactsContract.Intents.Insert.NOTES, it.note ?: "")
            showResultAd {
                startActivityIfExists(intent)
            }
        }
    }

    fun copyToClipboard(text: String){
        // The clip label is empty. Only the text matters to paste targets.
        val clip = ClipData.newPlainText("", text)
        clipboardManager.setPrimaryClip(clip)
        showToast(R.string.activity_barcode_copied)
    }

    private fun shareBarcodeAsText() {
        barcode?.let {
            showResultAd {
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_TEXT, it.text)
                startActivityIfExists(shareIntent)
            }
        }
    }

    /**
     * Renders a small PNG of the code into the cache and shares it through ACTION_SEND. Any
     * exception while rendering or caching ends the action silently.
     */
    private fun shareBarcodeAsImage() {
        originalBarcode?.let {
            var uri: Uri? = null
            try {
                // QR_CODE gives 200×200 and other formats give 200×100.
                val height = if (originalBarcode?.format == BarcodeFormat.QR_CODE) 200 else 100
                val bitmap = BarcodeImageProduct.productBitmap(it, 200, height, 1)
                // barcode!! holds here because barcode is built from originalBarcode, which is
                // non-null inside this let.
                uri = BarcodeImageProduct.saveImageToCache(this, bitmap, barcode!!)
            } catch (e: Exception) {
                return
            }
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "image/png"
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
            // Lets the receiving app read the content Uri without holding storage permission
            // itself.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            showResultAd {
                startActivityIfExists(shareIntent)
            }
        }
    }

    /**
     * Shares an already-rendered bitmap. A null bitmap is ignored, and any failure while caching
     * or launching is swallowed.
     */
    fun share(bitmap: Bitmap?) {

        if (bitmap == null){
            return
        }

        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // The cache write runs on IO. The share intent is started only after switching
                // back to Main.
                val uri = BitmapUtils.saveImageToCache(this@BaseResultActivity, bitmap)

                withContext(Dispatchers.Main) {
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "image/png"
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    startActivityIfExists(shareIntent)
                }
            } catch (ignore: Exception) {
            }
        }
    }

    private fun connectWifi() {
        barcode?.let {
            showResultAd {
                // Wi-Fi settings are opened first, so the user lands there even if the connection
                // attempt below throws.
                startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                try {
                    // Missing network fields are sent as empty strings and a missing isHidden as
                    // false. An exception skips the "connecting" toast and nothing else is shown.
                    WifiConnector.tryToConnect(
                        this,
                        it.networkAuthType ?: "",
                        it.networkName ?: "",
                        it.networkPassword ?: "",
                        it.isHidden ?: false,
                        it.anonymousIdentity ?: "",
                        it.identity ?: "",
                        it.eapMethod ?: "",
                        it.phase2Method ?: ""
                    )
                    showToast(R.string.activity_barcode_connecting_to_wifi)
                } catch (e: Exception) {
                }
            }
        }
    }

    private fun sendEmail() {
        barcode?.let {
            showResultAd {
                val email = it.email ?: ""
                // Subject and body are Uri-encoded so that characters such as "&" or "=" cannot
                // split the query; "a&b" becomes "a%26b". The address itself is inserted
                // unencoded.
                val subject = Uri.encode(it.emailSubject ?: "")
                val body = Uri.encode(it.emailBody ?: "")

                val uri = "mailto:$email?subject=$subject&body=$body".toUri()
                val intent = Intent(Intent.ACTION_SENDTO).apply {
                    data = uri
                }
                startActivityIfExists(intent)
            }
        }
    }

    private fun sendSmsOrMms() {
        barcode?.let {
            showResultAd {
                // An sms: Uri with ACTION_SENDTO targets messaging apps. The body goes in the
                // "sms_body" extra rather than in the Uri.
                val uri = Uri.parse("sms:" + (it.phone ?: ""))
                val intent = Intent(Intent.ACTION_SENDTO, uri)
                intent.putExtra("sms_body", (it.smsBody ?: ""))
                startActivityIfExists(intent)
            }
        }
    }

    private fun addToCalendar() {
        barcode?.let {
            // Opens the calendar's "new event" screen with the parsed title, description, location
            // and begin/end extras.
            val intent = Intent(Intent.ACTION_INSERT)
            intent.data = CalendarContract.Events.CONTENT_URI
            intent.putExtra(CalendarContract.Events.TITLE, it.eventSummary)
            intent.putExtra(CalendarContract.Events.DESCRIPTION, it.eventDescription)
            intent.putExtra(CalendarContract.Events.EVENT_LOCATION, it.eventLocation)
            intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, it.eventStartDate)
            intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, it.eventEndDate)
            showResultAd {
                startActivityIfExists(intent)
            }
        }
    }

    private fun addEmail() {
        barcode?.let {
            // ACTION_INSERT_OR_EDIT lets the user add the address to an existing contact or create
            // a new one.
            val intent = Intent(Intent.ACTION_INSERT_OR_EDIT).apply {
                type = ContactsContract.Contacts.CONTENT_ITEM_TYPE
                putExtra(ContactsContract.Intents.Insert.EMAIL, it.email ?: "")
            }
            showResultAd {
                startActivityIfExists(intent)
            }
        }
    }

    private fun openYoutube() {
        barcode?.let {
            showResultAd {
                startActivityIfExists(Intent.ACTION_VIEW, it.youtubeUrl ?: "")
            }
        }
    }

    //删除历史记录仅删除本地
    fun doDelete(message: Int = R.string.dialog_delete_barcode_message) {
        // Without an originalBarcode no dialog appears. message lets callers change the
        // confirmation text.
        val barcode = originalBarcode ?: return
        val option = PopupInfo().apply {
            a = true
            b = true
            c = true
            d = null
            e = null
        }
        val title = getString(R.string.App_Create95)
        val content = getString(message)
        ConfirmPopupView(this).apply {
            addInnerContent()
            C = title
            D = content
            E = null
            F = null
            // Deletion runs only on confirm. Cancelling or dismissing leaves the record alone.
            v = OnConfirmListener {
                doDeleteBarcode(barcode)
            }
            popupInfo = option
            F = getString(R.string.dialog_delete_positive_button)
            E = getString(R.string.dialog_delete_negative_button)
        }.show()
    }

    private fun doDeleteBarcode(barcode: Barcode) {
        // 从数据库中删除本地的记录
        lifecycleScope.launch(Dispatchers.IO) {
            // Deletes by id on IO. The event and finish() come only after the delete returns, so
            // history lists reload without the record.
            DataDatabase.getInstance().barcodeDao().delete(barcode.id)
            withContext(Dispatchers.Main) {
                (FlowBusStoreOwner.getEventBus() as EventBusCore)
                    .postEvent(RefreshHistory(), RefreshHistory::class.java.name)
                finish()
            }
        }
    }

    private fun startActivityIfExists(
        action: String,
        data: String,
        showToast: Boolean = true
    ): Boolean {
        // Turns the string into a Uri and uses the defaults of the Intent overload below.
        val intent = Intent(action, data.toUri())
        return startActivityIfExists(intent, showToast)
    }

    private fun startActivityIfExists(intent: Intent, showToast: Boolean = true): Boolean {
        // ORs in FLAG_ACTIVITY_NEW_TASK and keeps any flags the caller already set.
        intent.flags = intent.flags or Intent.FLAG_ACTIVITY_NEW_TASK
        try {
            startActivity(intent)
        } catch (e: Exception) {
            // Any launch failure, for example no app handling the intent, ends in a "no app" toast
            // instead of a crash.
            showToast(R.string.activity_barcode_no_app)
        }
        return false
    }

    private fun showToast(stringId: Int) {
        ToastUtils.showShort(stringId)
    }

    fun goAddPack(){
        originalBarcode?.let {
            // Opens the loyalty-card editor with the current barcode, passing null as the second
            // argument.
            LoyaltyCardEditActivity.start(this, null, it)
        }
    }

    /**
     * 上报二维码处理事件
     */
    fun report(eventId: String){
        // The category is derived through schema, then create-item type, then group. Each missing
        // step becomes an empty string in the logged pair.
        val schema = barcode?.schema
        val type = if (schema == null) null else getCreateItemType(schema)
        val category = CreateGroupType.getCategory(type)

        EventReport.track(
            eventId,
            Pair("Classify", category?.eventStr ?: ""),
            Pair("Function", type?.eventStr ?: ""),
        )
    }

    /**
     * Same Classify and Function pairs as report(eventId), with the shop pair appended as a third
     * parameter.
     */
    fun report(eventId: String, shop: Pair<String, String>){
        val schema = barcode?.schema
        val type = if (schema == null) null else getCreateItemType(schema)
        val category = CreateGroupType.getCategory(type)
        EventReport.track(
            eventId,
            Pair("Classify", category?.eventStr ?: ""),
            Pair("Function", type?.eventStr ?: ""),
            shop
        )
    }

    fun reportScanResult(eventId: String){
        val schema = barcode?.schema
        // BARCODE schema: a stored scanType of "entranceFoods" logs FoodScan and anything else
        // logs BCScan. Any other schema, or none, logs QRScan.
        val pairs = if (schema == BarcodeSchema.BARCODE){
            val type = originalBarcode?.scanType
            if (type == "entranceFoods"){
                Pair("Function", "FoodScan")
            }else{
                Pair("Function", "BCScan")
            }
        }else{
            Pair("Function", "QRScan")
        }
        EventReport.track(eventId, pairs)
    }

    /**
     * Unlike the public overload, this one does not check for food scans. Every BARCODE schema
     * logs BCScan, followed by the shop pair.
     */
    private fun reportScanResult(eventId: String, shop: Pair<String, String>){
        val schema = barcode?.schema
        val pairs = if (schema == BarcodeSchema.BARCODE){
            Pair("Function", "BCScan")
        }else{
            Pair("Function", "QRScan")
        }
        EventReport.track(eventId, pairs, shop)
    }
}
