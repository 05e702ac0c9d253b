/*
 * Screen for creating a calendar event. It collects a title, an organizer, a summary and a from/to
 * date-time pair into a VEvent. Each text edit recomputes curEnableCreate and passes the result to
 * changeCreateBtnEnable. The two pickers keep the start no later than the end. The binding exists
 * only between onCreateView and onDestroyView, so the other methods go through _binding and do
 * nothing, or return null, when the view is gone.
 */
package com.evdanor.scanner.ui.create.internal

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evdanor.scanner.R
import com.evdanor.scanner.databinding.FragmentCreateEventBinding
import com.evdanor.scanner.extension.resToString
import com.evdanor.scanner.model.schema.Schema
import com.evdanor.scanner.model.schema.VEvent

class CreateEventFragment : BaseCreateFragment() {

    private var _binding: FragmentCreateEventBinding? = null

    private val binding: FragmentCreateEventBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentCreateEventBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun initView() {
        // Skips all setup if the view has already been destroyed.
        val binding = _binding ?: return
        binding.viewInputTitle.setDefault(
            getString(R.string.App_Create52),
            getString(R.string.App_Create53),
        )
        binding.viewInputOrganizer.setDefault(
            getString(R.string.App_Create54),
            getString(R.string.App_Create55),
        )
        binding.etSummary.hint = R.string.App_Create58.resToString()
        binding.viewInputTitle.setOnTextChanged {
            changeCreateBtnEnable(curEnableCreate())
        }
        binding.viewInputOrganizer.setOnTextChanged {
            changeCreateBtnEnable(curEnableCreate())
        }
        binding.etSummary.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                changeCreateBtnEnable(curEnableCreate())
            }
        })
        // Moving the start past the end pulls the end along with it. For example, setting from to
        // 10:00 while to is 9:00 makes to 10:00.
        binding.dpvFrom.setOnDateTimeChange { dateTime ->
            if (binding.dpvTo.getDateTime() < dateTime) {
                binding.dpvTo.setDateTime(dateTime)
            }
        }
        // The same rule the other way round: an end set before the start pulls the start back to
        // it.
        binding.dpvTo.setOnDateTimeChange { dateTime ->
            if (binding.dpvFrom.getDateTime() > dateTime) {
                binding.dpvFrom.setDateTime(dateTime)
            }
        }
    }

    override fun observe() {

    }

    override fun onSchema(): Schema? {
        // Gives null when there is no view, which makes createBarcode skip saving.
        return _binding?.run {
            VEvent(
                title = viewInputTitle.text,
                organizer = viewInputOrganizer.text,
                summary = etSummary.text?.toString(),
                startDateTime = dpvFrom.getDateTime(),
                endDateTime = dpvTo.getDateTime(),
            )
        }
    }

    fun curEnableCreate(): Boolean {
        // True when at least one of the three fields has non-blank text. With no binding, the
        // inner value becomes true, so the result is false.
        return !(_binding?.run {
            viewInputTitle.text.isNullOrBlank()
                    && viewInputOrganizer.text.isNullOrBlank()
                    && etSummary.text.isNullOrBlank()
        } ?: true)
    }

}
