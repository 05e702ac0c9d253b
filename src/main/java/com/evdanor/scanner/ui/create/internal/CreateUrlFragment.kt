/*
 * Collects a web address for a URL code. The input starts with a title and hint and enables the
 * create button only while its text is non-blank. Tappable prefix and suffix labels add common
 * address pieces. onSchema wraps whatever text the input holds in a Url.
 */
package com.evdanor.scanner.ui.create.internal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.evdanor.scanner.databinding.FragmentCreateUrlsBinding
import com.evdanor.scanner.model.schema.Schema
import com.evdanor.scanner.model.schema.Url

class CreateUrlFragment : BaseCreateFragment() {

    private var _binding: FragmentCreateUrlsBinding? = null
    private val binding get() = _binding!!

    override fun initView() {
        val binding = _binding ?: return
        binding.viewInput.setDefault(
            getString(com.evdanor.scanner.R.string.App_Create21),
            getString(com.evdanor.scanner.R.string.App_Create22),
        )
        binding.viewInput.setImeOptions(EditorInfo.IME_ACTION_DONE)
        binding.viewInput.setOnTextChanged { input ->
            changeCreateBtnEnable(!input.isNullOrBlank())
        }
        // Each shortcut appends its own visible label to the current input, so the inserted text
        // is whatever the layout shows.
        binding.tvPrefix1.setOnClickListener {
            binding.viewInput.appendText(binding.tvPrefix1.text.toString())
        }
        binding.tvPrefix2.setOnClickListener {
            binding.viewInput.appendText(binding.tvPrefix2.text.toString())
        }
        binding.tvPrefix3.setOnClickListener {
            binding.viewInput.appendText(binding.tvPrefix3.text.toString())
        }
        binding.tvSuffix1.setOnClickListener {
            binding.viewInput.appendText(binding.tvSuffix1.text.toString())
        }
        binding.viewInput.background = null
    }

    override fun observe() {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCreateUrlsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Reads the live input rather than a cache. Null comes back when the view is gone or the input
     * reports no text; blank text is not filtered here.
     */
    override fun onSchema(): Schema? = _binding?.viewInput?.text?.let { Url(it) }
}
