package com.evdanor.scanner.extension

import android.provider.ContactsContract
import com.evdanor.scanner.CTX

fun String.startsWithIgnoreCase(prefix: String): Boolean = startsWith(prefix, true)

fun String.startsWithAnyIgnoreCase(prefixes: List<String>): Boolean =
    prefixes.any { startsWith(it, true) }

/** Removes [prefix] when the text starts with it, ignoring case; else returns the text unchanged. */
fun String.removePrefixIgnoreCase(prefix: String): String =
    if (startsWith(prefix, true)) substring(prefix.length) else this

/** Removes the first of [prefixes] the text starts with, ignoring case. */
fun String.removePrefixIgnoreCase(prefixes: List<String>): String {
    prefixes.forEach { if (startsWith(it, true)) return substring(it.length) }
    return this
}

/**
 * Appends one "Title: value" line, the title read from [titleId]; a null or blank value adds
 * nothing.
 */
fun StringBuilder.toFormattedText(titleId: Int, value: String?): StringBuilder {
    if (value.isNullOrBlank()) return this
    return append(CTX.appContext.getString(titleId)).append(": ").append(value).append('\n')
}

/** A vCard TEL type ("CELL", "HOME", "WORK", "FAX"...) as a ContactsContract phone type. */
fun String.toPhoneType(): Int {
    val type = uppercase()
    return when {
        type.contains("FAX") && type.contains("HOME") -> ContactsContract.CommonDataKinds.Phone.TYPE_FAX_HOME
        type.contains("FAX") -> ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK
        type.contains("CELL") || type.contains("MOBILE") -> ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE
        type.contains("HOME") -> ContactsContract.CommonDataKinds.Phone.TYPE_HOME
        type.contains("WORK") -> ContactsContract.CommonDataKinds.Phone.TYPE_WORK
        type.contains("PAGER") -> ContactsContract.CommonDataKinds.Phone.TYPE_PAGER
        else -> ContactsContract.CommonDataKinds.Phone.TYPE_OTHER
    }
}

/** A vCard EMAIL type ("HOME", "WORK"...) as a ContactsContract email type. */
fun String.toEmailType(): Int {
    val type = uppercase()
    return when {
        type.contains("HOME") -> ContactsContract.CommonDataKinds.Email.TYPE_HOME
        type.contains("WORK") -> ContactsContract.CommonDataKinds.Email.TYPE_WORK
        type.contains("CELL") || type.contains("MOBILE") -> ContactsContract.CommonDataKinds.Email.TYPE_MOBILE
        else -> ContactsContract.CommonDataKinds.Email.TYPE_OTHER
    }
}
