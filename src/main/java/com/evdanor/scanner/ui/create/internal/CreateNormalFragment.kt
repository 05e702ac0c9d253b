package com.evdanor.scanner.ui.create.internal

import android.os.Bundle
import android.text.InputType
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SizeUtils
import com.evdanor.scanner.R
import com.evdanor.scanner.databinding.FragmentCreateNormalBinding
import com.evdanor.scanner.databinding.LayoutMyqrHeadBinding
import com.evdanor.scanner.db.DataDatabase
import com.evdanor.scanner.model.Barcode
import com.evdanor.scanner.model.ParsedBarcode
import com.evdanor.scanner.model.schema.Email
import com.evdanor.scanner.model.schema.Geo
import com.evdanor.scanner.model.schema.MyQR
import com.evdanor.scanner.model.schema.Other
import com.evdanor.scanner.model.schema.Schema
import com.evdanor.scanner.model.schema.Sms
import com.evdanor.scanner.model.schema.Spotify
import com.evdanor.scanner.model.schema.VCard
import com.evdanor.scanner.ui.create.CreateItemType
import com.evdanor.scanner.ui.widget.CommonInputView
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Fragment that builds a form of CommonInputView rows for the current type, records each row's
 * text in cache by row position, and turns that cache into a Schema in onSchema.
 */
class CreateNormalFragment : BaseCreateFragment() {

    /**
     * Backing field for the view binding, set in onCreateView and cleared in onDestroyView;
     * binding throws if read outside that span.
     */
    private var _binding: FragmentCreateNormalBinding? = null
    private val binding: FragmentCreateNormalBinding
        get() = _binding!!

    /**
     * Latest text of each row, keyed by the row's position in child. SparseArray returns null for
     * a missing key, so onSchema passes null for any row that was never edited or prefilled.
     */
    private val cache = SparseArray<String>()
    /**
     * Rows of the current form in on-screen order. onSchema depends on this order because the
     * cache keys are positions in this list.
     */
    private val child = arrayListOf<CommonInputView>()

    /**
     * Creates one row with the given box label and an optional hint, input type, IME options and
     * starting text. A null hintId gives an empty hint. Each row's change listener both stores its
     * text and recomputes whether the create button is enabled.
     */
    private fun creteEditText(
        boxHintId: Int,
        hintId: Int?,
        inputType: Int? = null,
        imeOptions: Int? = null,
        text: String? = null,
    ): CommonInputView {
        return CommonInputView(requireContext()).apply {
            val hint = hintId?.let { getString(it) } ?: ""
            setDefault(getString(boxHintId), hint)
            setInputType(inputType)
            setImeOptions(imeOptions)
            text?.run { this@apply.setText(this) }
            setOnTextChanged { s ->
                val list = child.filterNotNull().map { it.text }
                val nonEmptyCount = list.count { !it.isNullOrBlank() }
                // Spotify and location need every field filled, other types need at least one
                val numEnable = when (type) {
                    CreateItemType.LOCATION, CreateItemType.SPOTIFY -> nonEmptyCount == child.size
                    else -> nonEmptyCount > 0
                }

                // The row's position in child becomes its cache key, so the keys follow the order
                // in which each product…Views function lists its rows.
                val index = child.indexOf(this)
                cache.put(index, s?.toString())
                changeCreateBtnEnable(numEnable)
            }
        }
    }

    private fun creteLayoutParams(): LinearLayout.LayoutParams {
        // The row fills the width and wraps its height, 10dp below the row above.
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        params.setMargins(0, SizeUtils.dp2px(10.0f), 0, 0)
        return params
    }

    /**
     * Six contact rows sit at positions 0 to 5. onSchema reads them back by position in a
     * different order than they are listed, so reordering these rows changes which value lands in
     * each VCard field.
     */
    private fun productContactViews(): List<CommonInputView> {
        return listOf(
            creteEditText(R.string.App_Create1, R.string.App_Create2),
            creteEditText(R.string.App_Create3, R.string.App_Create4, inputType = 3),
            creteEditText(R.string.App_Create5, R.string.App_Create6, inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS),
            creteEditText(R.string.App_Create7, R.string.App_Create8),
            creteEditText(R.string.App_Create9, R.string.App_Create10),
            creteEditText(R.string.App_Create11, R.string.App_Create12, imeOptions = 6),
        )
    }

    /**
     * Rows 0 and 1 become the two Sms arguments in onSchema.
     */
    private fun productMsgViews(): List<CommonInputView> {
        return listOf(
            creteEditText(R.string.App_Create13, R.string.App_Create14, inputType = 3),
            creteEditText(R.string.App_Create15, R.string.App_Create16, imeOptions = 6),
        )
    }

    /**
     * Rows 0 to 2 feed Email in the same order as listed.
     */
    private fun productEmailViews(): List<CommonInputView> {
        return listOf(
            creteEditText(R.string.App_Create5, R.string.App_Create6, inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS),
            creteEditText(R.string.App_Create17, R.string.App_Create18),
            creteEditText(R.string.App_Create19, R.string.App_Create20, imeOptions = 6),
        )
    }

    /**
     * Both rows must be non-blank before the create button turns on. They map to Spotify in the
     * listed order.
     */
    private fun productSpotifyViews(): List<CommonInputView> {
        return listOf(
            creteEditText(R.string.App_Create36, R.string.App_Create37),
            creteEditText(R.string.App_Create38, R.string.App_Create39, imeOptions = 6),
        )
    }

    /**
     * Both rows must be non-blank before the create button turns on. They map to Geo in the listed
     * order.
     */
    private fun productLocationViews(): List<CommonInputView> {
        return listOf(
            creteEditText(R.string.App_Create40, R.string.App_Create42, inputType = 3),
            creteEditText(R.string.App_Create41, R.string.App_Create43, inputType = 3, imeOptions = 6),
        )
    }

    /**
     * The text form has a single row at position 0, read by onSchema as the Other value.
     */
    private fun productTextViews(): List<CommonInputView> {
        return Collections.singletonList(creteEditText(R.string.App_Create19, R.string.App_Create16, imeOptions = 6))
    }

    /**
     * The single bar code row takes numeric input, shows a done action, and is read from position
     * 0.
     */
    private fun productBarCodeViews(): List<CommonInputView> {
        return Collections.singletonList(creteEditText(
            R.string.fragment_create_barcode,
            R.string.App_Create16,
            InputType.TYPE_CLASS_NUMBER,
            EditorInfo.IME_ACTION_DONE
        ))
    }

    /**
     * The query runs on whatever dispatcher calls this, which is IO when started from initView.
     * The function then switches to the main dispatcher to pass onResult the first record, or null
     * when the query gives null or an empty list.
     */
    private suspend fun loadMyQR(onResult: (Barcode?) -> Unit) {
        val list = DataDatabase.getInstance().barcodeDao().getMYQR()
        withContext(Dispatchers.Main) {
            val barcode = if (list.isNullOrEmpty()) {
                null
            } else {
                list.first()
            }
            onResult(barcode)
        }
    }

    /**
     * Builds the MyQR rows inside loadMyQR's callback, so the rows are created on the main thread.
     * When a saved record exists, cache is prefilled at positions 0 to 5 in the same order as the
     * rows below: name, organization, address, phone, email, note. onSchema then returns the saved
     * values even if the user edits nothing.
     */
    private suspend fun productMYQRViews(onResult: (List<CommonInputView>) -> Unit) {
        var views: List<CommonInputView>? = null
        loadMyQR { barcode ->
            val parsedBarcode = barcode?.run { ParsedBarcode(this) }
            if (parsedBarcode != null) {
                cache.put(0, parsedBarcode.lastName)
                cache.put(1, parsedBarcode.organization)
                cache.put(2, parsedBarcode.address)
                cache.put(3, parsedBarcode.phone)
                cache.put(4, parsedBarcode.email)
                cache.put(5, parsedBarcode.note)
            }
            // With no saved record, every row starts empty and cache keeps whatever it already
            // held.
            views = listOf(
                creteEditText(R.string.App_Create1, null, text = parsedBarcode?.lastName),
                creteEditText(R.string.App_Create7, null, text = parsedBarcode?.organization),
                creteEditText(R.string.App_Create11, null, imeOptions = 6, text = parsedBarcode?.address),
                creteEditText(R.string.App_Create3, null, inputType = 3, text = parsedBarcode?.phone),
                creteEditText(R.string.App_Create5, null, inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, text = parsedBarcode?.email),
                creteEditText(R.string.App_Create104, null, text = parsedBarcode?.note),
            )
            onResult(views ?: arrayListOf())
        }
    }

    /**
     * Maps cache positions to the fields of the Schema for the current type. Types that have no
     * form here give null.
     */
    override fun onSchema(): Schema? {
        return when (type) {
            CreateItemType.CONTACT -> {
                VCard(
                    lastname = cache[0],
                    org = cache[3],
                    firstname = cache[4],
                    email = cache[2],
                    phoneNumber = cache[1],
                    address = cache[5]
                )
            }

            CreateItemType.MSG -> Sms(cache[0], cache[1])
            CreateItemType.EMAIL -> Email(cache[0], cache[1], cache[2])
            CreateItemType.SPOTIFY -> Spotify(cache[0], cache[1])
            CreateItemType.LOCATION -> Geo(cache[0], cache[1])
            CreateItemType.TEXT -> Other(cache[0])
            CreateItemType.BAR_CODE -> com.evdanor.scanner.model.schema.Barcode(cache[0])
            // MyQR reads the positions in the same order that productMYQRViews fills them.
            CreateItemType.MYQR -> {
                MyQR(
                    lastname = cache[0],
                    org = cache[1],
                    email = cache[4],
                    phoneNumber = cache[3],
                    address = cache[2],
                    note = cache[5],
                )
            }

            else -> null
        }
    }

    override fun observe() {}

    /**
     * Rebuilds the form for the current type. child is cleared first so rows from an earlier call
     * don't keep their positions. MyQR gets no rows in this step because its rows arrive
     * asynchronously below.
     */
    override fun initView() {
        child.clear()

        val productView = when (type) {
            CreateItemType.CONTACT -> productContactViews()
            CreateItemType.MSG -> productMsgViews()
            CreateItemType.EMAIL -> productEmailViews()
            CreateItemType.SPOTIFY -> productSpotifyViews()
            CreateItemType.LOCATION -> productLocationViews()
            CreateItemType.TEXT -> productTextViews()
            CreateItemType.BAR_CODE -> productBarCodeViews()
            else -> emptyList()
        }
        child.addAll(productView)

        binding.run {
            if (type == CreateItemType.MYQR) {
                val customHead = LayoutMyqrHeadBinding.inflate(layoutInflater)
                flCustom.addView(customHead.root)
            }

            // Removes every container child after the first, but only when there are three or more
            // children. With exactly two, nothing is removed.
            if (llContainer.childCount > 2) {
                llContainer.removeViews(1, llContainer.childCount - 1)
            }
            if (type == CreateItemType.MYQR) {
                // The database read runs on IO. The callback that adds rows runs on main, because
                // loadMyQR switches there before calling back, so llContainer is touched on the UI
                // thread.
                this@CreateNormalFragment.lifecycleScope.launch(Dispatchers.IO) {
                    productMYQRViews { views ->
                        child.addAll(views)
                        child.forEach { v -> llContainer.addView(v, creteLayoutParams()) }
                    }
                }
            } else {
                child.forEach { v -> llContainer.addView(v, creteLayoutParams()) }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCreateNormalBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Dropping the binding here lets the view hierarchy be released while the fragment itself
     * lives on. binding must not be read after this point.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
