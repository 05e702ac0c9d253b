/*
 * Builds a WhatsApp code from a country calling code and a phone number. The country code lives in
 * CacheControl and is shown with a leading plus on a label. Tapping the label opens
 * CountryCodeSelectActivity; its result is written to CacheControl before the callback refreshes
 * the label. onSchema joins the label text and the typed number.
 */
package com.evdanor.scanner.ui.create.internal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.launch
import com.evdanor.scanner.cache.CacheControl
import com.evdanor.scanner.databinding.FragmentCreateWhatsappBinding
import com.evdanor.scanner.model.schema.Schema
import com.evdanor.scanner.model.schema.Whatsapp
import com.evdanor.scanner.ui.create.CountryCodeSelectActivity

class CreateWhatsappFragment : BaseCreateFragment() {

    private var _binding: FragmentCreateWhatsappBinding? = null
    private val binding get() = _binding!!

    private var countrySelectLauncher:ActivityResultLauncher<Unit>? = null

    override fun initView() {
        _binding?.let { binding ->
            binding.tvCode.post {
                binding.tvCode.layoutParams.height = binding.viewInput.height
                binding.tvCode.requestLayout()
            }
        }
        // The Activity Result API accepts this registration only before the fragment moves past
        // its created state.
        countrySelectLauncher = registerForActivityResult(object : ActivityResultContract<Unit, Unit>(){
            override fun createIntent(context: Context, input: Unit): Intent {
                return Intent(requireContext(),CountryCodeSelectActivity::class.java)
            }

            override fun parseResult(resultCode: Int, intent: Intent?) {
                // The result code is not checked. When no intent or no "code" extra comes back,
                // the stored code becomes "1".
                CacheControl.countryCode = intent?.getStringExtra("code") ?: "1"
            }
        }) {
            _binding?.tvCode?.text = "+" + CacheControl.countryCode
        }
        _binding?.let { binding ->
            binding.viewInput.setDefault(
                getString(com.evdanor.scanner.R.string.App_Create3),
                getString(com.evdanor.scanner.R.string.App_Create4),
            )
            binding.viewInput.setInputType(InputType.TYPE_CLASS_PHONE)
            binding.viewInput.setImeOptions(EditorInfo.IME_ACTION_DONE)
            binding.viewInput.setOnTextChanged { input ->
                changeCreateBtnEnable(!input.isNullOrBlank())
            }
            binding.tvCode.text = "+" + CacheControl.countryCode
            binding.tvCode.setOnClickListener {
                countrySelectLauncher?.launch()
            }
        }
    }

    override fun observe() {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCreateWhatsappBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * The label already carries the plus, so "+1" and "5550100" give "+15550100"; the result is
     * null only when the view is gone.
     */
    override fun onSchema(): Schema? = _binding?.run {
        Whatsapp("${tvCode.text}${viewInput.text}")
    }
}
