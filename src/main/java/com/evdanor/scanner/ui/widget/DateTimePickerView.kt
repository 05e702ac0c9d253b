/*
 * Displays one epoch-millisecond value as locale-formatted date and time text and lets a tap
 * replace it. A click goes through onPickerClick to showPicker, which chains a date dialog into a
 * time dialog. Only a confirmed time reaches onDateTimePicked, which stores and shows the value
 * and then calls the change listener. setDateTime writes the same field directly and skips the
 * listener.
 */
package com.evdanor.scanner.ui.widget

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import java.util.Calendar

/**
 * Shows a date and time (epoch milliseconds, minute precision); a tap picks a date, then a time.
 * Starts at the current minute.
 */
class DateTimePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Seconds and milliseconds are cleared so the first value is already a whole minute, like
     * every value the dialogs produce.
     */
    private var dateTime: Long = Calendar.getInstance().apply {
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    /**
     * Stays null until a listener is set; only values picked through the dialogs reach it.
     */
    private var onDateTimeChange: ((Long) -> Unit)? = null

    init {
        showDateTime()
        setOnClickListener { onPickerClick(this, it) }
    }

    fun getDateTime(): Long = dateTime

    /** Sets the shown value without calling the change listener. */
    fun setDateTime(dateTime: Long) {
        this.dateTime = dateTime
        showDateTime()
    }

    fun setOnDateTimeChange(listener: (Long) -> Unit) {
        onDateTimeChange = listener
    }

    private fun showDateTime() {
        // Both formats follow the device locale, and the time format also follows its 12/24-hour
        // setting.
        val date = DateFormat.getDateFormat(context).format(dateTime)
        val time = DateFormat.getTimeFormat(context).format(dateTime)
        text = "$date $time"
    }

    private fun showPicker() {
        // The picks go into a separate calendar seeded from the current value, so cancelling
        // either dialog leaves the shown value unchanged.
        val calendar = Calendar.getInstance().apply { timeInMillis = dateTime }
        DatePickerDialog(context, { _, year, month, day ->
            calendar.set(year, month, day)
            // The time dialog opens only after a date is confirmed, with the hour and minute kept
            // from before; for example, picking 3 March and then 14:05 yields 3 March 14:05:00.000
            // local time.
            TimePickerDialog(context, { _, hour, minute ->
                calendar.set(Calendar.HOUR_OF_DAY, hour)
                calendar.set(Calendar.MINUTE, minute)
                // Cleared again because a value given to setDateTime may carry seconds.
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND, 0)
                onDateTimePicked(this, calendar.timeInMillis)
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), DateFormat.is24HourFormat(context)).show()
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    companion object {
        /** A picked value: shown, then handed to the change listener. */
        @JvmStatic
        fun onDateTimePicked(view: DateTimePickerView, epochMillis: Long) {
            view.setDateTime(epochMillis)
            // The listener runs after the text has already been updated.
            view.onDateTimeChange?.invoke(epochMillis)
        }

        @JvmStatic
        fun onPickerClick(view: DateTimePickerView, clicked: View) {
            view.showPicker()
        }
    }
}
