/*
 * Shows a searchable list of dialing codes and returns the one the user picks to the caller. The
 * list is read and decoded once from an app asset in onCreate. The same list is then handed to the
 * adapter, and it is filtered again on each search text change. Tapping a row returns RESULT_OK
 * with the code, and the toolbar's back arrow returns RESULT_CANCELED.
 */
package com.evdanor.scanner.ui.create

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.gms.common.util.Base64Utils
import com.google.gson.reflect.TypeToken
import com.evdanor.scanner.R
import com.evdanor.scanner.base.BaseActivity
import com.evdanor.scanner.databinding.ActivityCountryCodeSelectBinding
import com.evdanor.scanner.extension.resToColor
import com.evdanor.scanner.extension.resToDrawableTintColor
import com.evdanor.scanner.report.EventReport
import java.io.BufferedReader
import java.io.InputStreamReader

class CountryCodeSelectActivity : BaseActivity() {

    private lateinit var binding: ActivityCountryCodeSelectBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCountryCodeSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventReport.track("gjmym_zs")

        // Kept as a local so each filter pass starts from the full decoded list and not from the
        // previous result.
        val countrys = getCountrys()

        val drawable = R.drawable.svg_icon_line_arrow_left_small.resToDrawableTintColor(
            R.color.i1.resToColor()
        )
        binding.toolbar.navigationIcon = drawable

        binding.toolbar.setNavigationOnClickListener(::onNavigationClick)

        val rvAdapter = RvAdapter()

        binding.recyclerView.adapter = rvAdapter
        rvAdapter.setList(countrys)
        rvAdapter.setOnItemClickListener { adapter, view, position ->
            onCountryClick(rvAdapter, adapter, view, position)
        }
        binding.viewInput.setDefault("", getString(R.string.App_Search))
        binding.viewInput.setOnTextChanged { text ->
            filterCountries(countrys, rvAdapter, text)
        }
    }

    // The "country" asset is a Base64-encoded JSON array of "code,name" entries.
    private fun getCountrys(): List<Pair<String, String>> {
        val open = assets.open("country")
        val bufferedReader = BufferedReader(InputStreamReader(open))
        // Starts as an empty string so the loop runs at least once. Lines are joined with no
        // separator, which strips line breaks from the encoded text before decoding.
        var str = ""
        var line: String? = str
        while (line != null) {
            line = bufferedReader.readLine()
            if (line != null) {
                str += line
            }
        }
        bufferedReader.close()
        val decodeStr = String(Base64Utils.decode(str))
        val decodeArray: Array<String> = GsonUtils.getGson().fromJson(decodeStr, object : TypeToken<Array<String>>(){}.type)
        val result = decodeArray.map {
            // An entry such as "44,United Kingdom" becomes ("44", "United Kingdom"). Any text
            // after a second comma is dropped.
            val strings = it.split(",")
            (strings[0] to strings[1])
        }
        return result
    }

    private fun onCountryClick(adapter: RvAdapter, rvAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position)
        val intent = Intent().apply {
            // Only the code goes back under "code"; the name is not returned.
            putExtra("code", item.first)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    class RvAdapter : BaseQuickAdapter<Pair<String, String>, BaseViewHolder>(
        R.layout.item_country_code,
        null
    ) {
        override fun convert(helper: BaseViewHolder, item: Pair<String, String>) {
            helper.setText(R.id.tv_code, "+" + item.first)
            helper.setText(R.id.tv_name, item.second)
            // Hides the divider on the row at position 0, so only rows after it show a separator
            // line.
            helper.setGone(R.id.iv_line, helper.layoutPosition == 0)
        }
    }

    private fun filterCountries(
        list: List<Pair<String, String>>?,
        adapter: RvAdapter,
        text: CharSequence?
    ) {
        // Matches the name only, not the code, and is case-sensitive. Empty text matches every
        // entry, so clearing the search restores the full list.
        val filter = list?.filter { it.second.contains(text.toString()) }
        adapter.setList(filter)
    }

    override fun observe() {

    }

    private fun onNavigationClick(view: View) {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }
}
