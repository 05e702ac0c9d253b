/*
 * Exposes a fixed string as read-only LiveData, backed by a private MutableLiveData that is set
 * once when the view model is created.
 */
package com.evdanor.scanner.ui.scanning

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ScanViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is home Fragment"
    }
    val text: LiveData<String> = _text
}
