package com.evdanor.scanner.model

/**
 * The symbology of a code: the app stores and draws codes with ZXing's formats.
 */
typealias BarcodeFormat = com.google.zxing.BarcodeFormat
