/*
 * Lets the user build a social-profile or payment code by picking one of two or three options in a
 * radio group, with a sliding background marking the choice. initView collects the button ids in
 * layout order, labels the buttons for the current type and builds one title/hint pair per option.
 * From then on the option index keys everything. Text typed under each option is cached, so
 * switching options either restores it or resets the input to that option's defaults. onSchema
 * reads the cached text for the selected index.
 */
package com.evdanor.scanner.ui.create.internal

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.view.children
import androidx.core.view.doOnPreDraw
import com.evdanor.scanner.databinding.FragmentCreateSocialBinding
import com.evdanor.scanner.extension.isRTL
import com.evdanor.scanner.model.schema.Facebook
import com.evdanor.scanner.model.schema.Instagram
import com.evdanor.scanner.model.schema.Paypal
import com.evdanor.scanner.model.schema.Schema
import com.evdanor.scanner.model.schema.Twitter
import com.evdanor.scanner.model.schema.Youtube
import com.evdanor.scanner.ui.create.CreateItemType
import com.evdanor.scanner.utils.AnimUtils
import kotlin.math.abs

class CreateSocialFragment : BaseCreateFragment() {

    private var _binding: FragmentCreateSocialBinding? = null
    private val binding get() = _binding!!

    /**
     * Radio button ids in the group's child order, so a position in this list is the option index
     * used by cache, tmpList and onSchema.
     */
    private val childIds = mutableListOf<Int>()
    /**
     * Last text typed under each option index; an index with no entry reads as null.
     */
    private val cache = SparseArray<String?>()

    /**
     * Position of the checked button in childIds: 0 while there is no view, and -1 when no button
     * is checked or its id was not collected.
     */
    private val curSelIndex:Int get() {
        if(_binding==null) return 0
        return childIds.indexOf(binding.rg.checkedRadioButtonId)
    }

    override fun initView() {
        val binding = _binding ?: return
        val tmpList = mutableListOf<Pair<Int, Int>>()
        // Cleared first so that a repeated call does not append the ids again and shift every
        // index.
        childIds.clear()
        binding.rg.children.forEach {
            childIds.add(it.id)
        }
        // Each branch labels the buttons and adds one (title, hint) pair per button, in button
        // order. Only YouTube reveals the third button. Any other type returns here with no
        // listeners set.
        when(type) {
            CreateItemType.INSTAGRAM -> {
                binding.rb1.text = getString(com.evdanor.scanner.R.string.App_Create29)
                binding.rb2.text = getString(com.evdanor.scanner.R.string.App_Create30)
                tmpList.add(com.evdanor.scanner.R.string.App_Create27 to com.evdanor.scanner.R.string.App_Create31)
                tmpList.add(com.evdanor.scanner.R.string.App_Create27 to com.evdanor.scanner.R.string.App_Create63)
            }
            CreateItemType.FACEBOOK -> {
                binding.rb1.text = getString(com.evdanor.scanner.R.string.App_Create29)
                binding.rb2.text = getString(com.evdanor.scanner.R.string.App_Create30)
                tmpList.add(com.evdanor.scanner.R.string.App_Create27 to com.evdanor.scanner.R.string.App_Create31)
                tmpList.add(com.evdanor.scanner.R.string.App_Create27 to com.evdanor.scanner.R.string.App_Create63)
            }
            CreateItemType.TWITTER -> {
                binding.rb1.text = getString(com.evdanor.scanner.R.string.App_Create33)
                binding.rb2.text = getString(com.evdanor.scanner.R.string.App_Create29)
                tmpList.add(com.evdanor.scanner.R.string.App_Create27 to com.evdanor.scanner.R.string.App_Create32)
                tmpList.add(com.evdanor.scanner.R.string.App_Create27 to com.evdanor.scanner.R.string.App_Create31)
            }
            CreateItemType.PAYPAL -> {
                binding.rb1.text = getString(com.evdanor.scanner.R.string.App_Create59)
                binding.rb2.text = getString(com.evdanor.scanner.R.string.App_Create60)
                tmpList.add(com.evdanor.scanner.R.string.App_Create27 to com.evdanor.scanner.R.string.App_Create61)
                tmpList.add(com.evdanor.scanner.R.string.App_Create27 to com.evdanor.scanner.R.string.App_Create62)
            }
            CreateItemType.YOUTUBE -> {
                binding.rb3.visibility = View.VISIBLE
                binding.rb1.text = getString(com.evdanor.scanner.R.string.App_Create29)
                binding.rb2.text = getString(com.evdanor.scanner.R.string.App_Create34)
                binding.rb3.text = getString(com.evdanor.scanner.R.string.App_Create35)
                tmpList.add(com.evdanor.scanner.R.string.App_Create27 to com.evdanor.scanner.R.string.App_Create31)
                tmpList.add(com.evdanor.scanner.R.string.App_Create27 to com.evdanor.scanner.R.string.App_Create64)
                tmpList.add(com.evdanor.scanner.R.string.App_Create27 to com.evdanor.scanner.R.string.App_Create65)
            }
            else -> return
        }
        // The selection background spans one option of the radio group
        binding.rg.doOnPreDraw {
            val params = binding.ivBg.layoutParams as ViewGroup.MarginLayoutParams
            // Runs before the next draw, once the group's width is known; for example, a 600 px
            // group with two options gives a 300 px background.
            params.width = binding.rg.width / if(type == CreateItemType.YOUTUBE) 3 else 2
            binding.ivBg.layoutParams = params
        }
        var prePos = 0
        binding.rg.setOnCheckedChangeListener { _, _ ->
            val curIndex = curSelIndex
            val cache = cache[curIndex]
            val percent = abs(curIndex - prePos)
            // Offset is the new index times the jump distance times one option width, clamped to
            // the last slot. With three 300 px options in 900 px, going from 0 to 2 gives
            // min(2*2*300, 600) = 600, and going from 2 to 1 gives min(1*1*300, 600) = 300.
            val pos = minOf(curIndex * percent * binding.ivBg.width, binding.rg.width - binding.ivBg.width)
            // Under right-to-left layout the options run from the right, so the same offset is
            // applied leftwards. Each move animates over 300 ms from the current translation.
            if(binding.isRTL()) {
                AnimUtils.translationX(binding.ivBg, 300L, null, binding.ivBg.translationX, -pos.toFloat())
            }else {
                AnimUtils.translationX(binding.ivBg, 300L, null, binding.ivBg.translationX, pos.toFloat())
            }
            prePos = curIndex
            // An option that is visited for the first time, or was left blank, shows its own title
            // and hint; otherwise its earlier text is put back.
            if(cache.isNullOrBlank()) {
                val p = tmpList[curIndex]
                binding.viewInput.setDefault(getString(p.first), getString(p.second))
            }else {
                binding.viewInput.setText(cache)
            }
        }
        binding.viewInput.setOnTextChanged { input ->
            cache.put(curSelIndex, input?.toString())
            changeCreateBtnEnable(!input.isNullOrBlank())
        }
        // The list is non-empty here because unknown types returned earlier.
        tmpList.firstOrNull()?.let {
            binding.viewInput.setDefault(
                getString(it.first),
                getString(it.second),
            )
            binding.viewInput.setImeOptions(EditorInfo.IME_ACTION_DONE)
        }
    }

    override fun observe() {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCreateSocialBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onSchema(): Schema? {
        val curIndex = curSelIndex
        // Nothing stored for the selected option yields no schema.
        val input = cache[curIndex] ?: return null
        // Twitter takes a user name at index 0 and a URL at 1; PayPal takes a URL, then a user
        // name; YouTube takes a URL, an ID, and a channel for any later index.
        return when(type) {
            CreateItemType.INSTAGRAM -> {
                if(curIndex == 0) {
                    Instagram.createWithUrl(input)
                }else {
                    Instagram.createWithId(input)
                }
            }
            CreateItemType.FACEBOOK -> {
                if(curIndex == 0) {
                    Facebook.createWithUrl(input)
                }else {
                    Facebook.createWithId(input)
                }
            }
            CreateItemType.TWITTER -> {
                if(curIndex == 0) {
                    Twitter.createWithUserName(input)
                }else {
                    Twitter.createWithUrl(input)
                }
            }
            CreateItemType.PAYPAL -> {
                if(curIndex == 0) {
                    Paypal.createWithUrl(input)
                }else {
                    Paypal.createWithUserName(input)
                }
            }
            CreateItemType.YOUTUBE -> {
                when(curIndex) {
                    0 -> Youtube.createWithUrl(input)
                    1 -> Youtube.createWithId(input)
                    else -> Youtube.createWithChannel(input)
                }
            }
            else -> null
        }
    }
}
