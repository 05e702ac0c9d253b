/*
 * Works out the app's display language and turns it into a Locale and a localized Context.
 * getAppLanguage takes the language cached in CacheControl, or the system language string from
 * LibsLangUtil when none is cached. It returns "en" for any code not in languages. getAppLocal
 * maps that code to a Locale, and getLanguageList orders the picker entries around it.
 * updateContextLocale applies a chosen Locale to a Context and to the process-wide default list.
 */
package com.evdanor.scanner.utils

import android.content.Context
import android.content.res.Configuration
import android.os.LocaleList
import android.text.TextUtils
import com.evdanor.scanner.AppResources
import com.evdanor.scanner.cache.CacheControl
import java.util.Locale

object LanguageUtils {

    /**
     * Picker entries, each pairing a language code with the string resource id of its display
     * name. After the current language, the picker shows them in this order.
     */
    private val languagesBean = arrayListOf(
        LanBean("en", AppResources.string.App_Language_en1),
        LanBean("pt_br", AppResources.string.App_Language_pt1),
        LanBean("es_la", AppResources.string.App_Language_es1),
        LanBean("zh_CN", AppResources.string.App_Language_cn1),
        LanBean("jp", AppResources.string.App_Language_jp1),
        LanBean("kr", AppResources.string.App_Language_kr1),
        LanBean("fr", AppResources.string.App_Language_fr1),
        LanBean("de", AppResources.string.App_Language_de1),
        LanBean("it", AppResources.string.App_Language_it1),
        LanBean("tr", AppResources.string.App_Language_tr1),
        LanBean("arb", AppResources.string.App_Language_ar1),
        LanBean("id", AppResources.string.App_Language_in1),
        LanBean("vn", AppResources.string.App_Language_vi1),
        LanBean("tl", AppResources.string.App_Language_fil1),
        LanBean("th", AppResources.string.App_Language_th1),
        LanBean("ru", AppResources.string.App_Language_ru1),
        LanBean("ms", AppResources.string.App_Language_ms1),
    )

    data class LanBean(val lan: String, val name: Int)

    /**
     * The codes getAppLanguage accepts. Some, such as "es", "fil", "vi" and "in", have no picker
     * entry. They can still pass here when they come from the cache or from the system-language
     * fallback.
     */
    val languages =
        arrayListOf(
            "en",
            "jp",
            "pt_br",
            "kr",
            "zh_CN",
            "es",
            "es_la",
            "fil",
            "tl",
            "vi",
            "vn",
            "fr",
            "de",
            "in",
            "it",
            "tr",
            "arb",
            "id",
            "ms",
            "tr",
            "th",
            "ru",
        )

    /** The same as [getAppLanguage], for callers that read it as a property. */
    val appLanguage: String
        @JvmName("appLanguage") get() = getAppLanguage()

    fun getAppLanguage(): String {
        var lan  = CacheControl.selectUseLang
        if (TextUtils.isEmpty(lan)) {
            lan = LibsLangUtil.getSystemLanguageToServiceString()
        }
        // For example, with nothing cached and a system string of "de", the result is "de". A
        // system string of "nl" is not in the list, so indexOf gives -1 and the result is "en".
        val index = languages.indexOf(lan)
        return if (index == -1) {
            "en"
        } else {
            lan
        }
    }

    /**
     * Most codes keep the system locale's country, so "de" on a device whose country is AT gives
     * de_AT. Only "zh_CN" and "ru" use a fixed country. Both "id" and "in" map to the language
     * code "in".
     */
    fun getAppLocal(): Locale {
        return when (val lan = getAppLanguage()) {
            "zh_CN" -> {
                Locale("zh", "CN")
            }

            "zh_TW" -> {
                Locale("zh", "TW")
            }

            "jp" -> {
                Locale("ja", LibsLangUtil.getSystemLocale().country)
            }

            "kr" -> {
                Locale("ko", LibsLangUtil.getSystemLocale().country)
            }

            "vn" -> {
                Locale("vi", LibsLangUtil.getSystemLocale().country)
            }

            "tl" -> {
                Locale("fil", LibsLangUtil.getSystemLocale().country)
            }

            "in" -> {
                Locale("in", LibsLangUtil.getSystemLocale().country)
            }

            "ru" -> {
                Locale("ru", "RU")
            }

            "fr" -> {
                Locale("fr", LibsLangUtil.getSystemLocale().country)
            }

            "tr" -> {
                Locale("tr", LibsLangUtil.getSystemLocale().country)
            }

            "arb" -> {
                Locale("ar", LibsLangUtil.getSystemLocale().country)
            }

            "it" -> {
                Locale("it", LibsLangUtil.getSystemLocale().country)
            }

            "de" -> {
                Locale("de", LibsLangUtil.getSystemLocale().country)
            }

            "id" -> {
                Locale("in", LibsLangUtil.getSystemLocale().country)
            }

            "pt_br" -> {
                Locale("pt", LibsLangUtil.getSystemLocale().country)
            }

            "es","es_la" -> {
                Locale("es", LibsLangUtil.getSystemLocale().country)
            }

            "th" -> {
                Locale("th", LibsLangUtil.getSystemLocale().country)
            }

            "ms" -> {
                Locale("ms", LibsLangUtil.getSystemLocale().country)
            }

            else -> {
                Locale("en", LibsLangUtil.getSystemLocale().country)
            }
        }
    }

    // Selectable languages: the current one first, zh_CN left out
    fun getLanguageList(): ArrayList<LanBean> {
        val list = ArrayList<LanBean>()
        val curLan = getAppLanguage()
        // Works on a copy so the removals below leave languagesBean untouched between calls.
        val newList = ArrayList(languagesBean)
        var cnItem: LanBean? = null
        var cItem: LanBean? = null
        for (element in newList) {
            if (element.lan == curLan) {
                cItem = element
            }
            if (element.lan == "zh_CN") {
                cnItem = element
            }
        }
        if (cnItem != null) {
            newList.remove(cnItem)
        }
        // If the current language is "zh_CN", cItem and cnItem are the same entry. It was already
        // removed above, but it is still added here, so zh_CN appears first only while it is the
        // current language. A current code with no entry, such as "es", leaves cItem null, and the
        // list is languagesBean without zh_CN.
        if (cItem != null) {
            newList.remove(cItem)
            list.add(cItem)
        }
        list.addAll(newList)
        return list
    }

    /**
     * Resources in newLocale are read from the returned Context. LocaleList.setDefault also
     * changes the default locale list for the whole process, not just this Context.
     */
    fun updateContextLocale(context: Context, newLocale: Locale): Context {
        val config: Configuration = context.resources.configuration
        config.setLocale(newLocale)
        val localeList = LocaleList(newLocale)
        LocaleList.setDefault(localeList)
        config.setLocales(localeList)
        return context.createConfigurationContext(config)
    }

}
