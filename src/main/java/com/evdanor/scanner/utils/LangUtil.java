/*
 * Turns a Locale into the language code string the service side expects, for example ko becomes
 * kr, ja becomes jp and in becomes id. Chinese is resolved first by its script tag, then by
 * country. Every other language goes through a fixed rename table, except that ru is returned
 * whenever the country is one of nine listed codes. The country always comes from the device
 * system locale, not from the locale argument.
 */
package com.evdanor.scanner.utils;

import java.util.Locale;

/**
 * Util class related manager for language.
 *
 */
public class LangUtil {

    /**
     * Holds both the Android language codes the mapping matches on (in, ja, ko, ar, vi, pt, es,
     * fil) and the service codes it returns in their place.
     */
    public interface LanguageConstant {
        /**
         * key to store the language
         */
        String KEY_LANGUAGE = "LanguageConstant_language";

        /**
         * locale string for simple chinese
         */
        String LOCALE_ZH_CN = "zh_CN";

        /**
         * locale string for traditional chinese
         */
        String LOCALE_ZH_TW = "zh_TW";

        String LANGUAGE_DEFAULT = "default";

        String LANGUAGE_EN = "en";
        String LANGUAGE_ZH = "zh";
        String LANGUAGE_ID = "id";
        String LANGUAGE_JP = "jp";
        String LANGUAGE_TH = "th";
        String LANGUAGE_ARB = "arb";

        String LANGUAGE_IN = "in";
        String LANGUAGE_JA = "ja";
        String LANGUAGE_KO = "ko";
        String LANGUAGE_KR = "kr";
        String LANGUAGE_AR = "ar";

        String LANGUAGE_RU = "ru";
        String LANGUAGE_VN = "vn";
        String LANGUAGE_VI = "vi";
        String LANGUAGE_FIL = "fil";
        String LANGUAGE_TL = "tl";
        String LANGUAGE_UA = "ua";
        String LANGUAGE_UK = "uk";
        String LANGUAGE_PT = "pt";
        String LANGUAGE_PT_BR = "pt_br";
        String LANGUAGE_ES = "es";
        String LANGUAGE_ES_LA = "es_la";


        String COUNTRY_CN = "CN";

        String COUNTRY_TW = "TW";

        String COUNTRY_AM = "AM";
        String COUNTRY_GE = "GE";
        String COUNTRY_UA = "UA";
        String COUNTRY_TJ = "TJ";
        String COUNTRY_KZ = "KZ";
        String COUNTRY_BY = "BY";
        String COUNTRY_AZ = "AZ";
        String COUNTRY_TM = "TM";
        String COUNTRY_KG = "KG";
    }

    /**
     * Gets the system language as a service language string.
     *
     */
    public static String getSystemLanguageToServiceString() {
        Locale locale = getSystemLocale();
        return getServiceLanguageString(locale);
    }

    public static String getServiceLanguageString(Locale locale) {
        String result = "";
        if (locale != null) {
            String language = locale.getLanguage();
            // The country is read from the system locale rather than the argument. For example, a
            // zh_TW argument on a device whose system country is CN yields zh_CN.
            Locale sysLocale = getSystemLocale();
            String country = sysLocale.getCountry();
            if (LanguageConstant.LANGUAGE_ZH.equals(language)) {
                // Locale.toString appends "_#" and the script for locales that carry one, as in
                // zh_CN_#Hans. Because of this, a Hant locale gives zh_TW whatever its country.
                if (locale.toString().endsWith("_#Hant")) {
                    result = language + "_TW";
                } else if (locale.toString().endsWith("_#Hans")) {
                    result = language + "_" + LanguageConstant.COUNTRY_CN;
                } else {
                    result = localLanguageToService(language, country);
                }
            } else {
                result = localLanguageToService(language, country);
            }
            // A null locale skips all of this and returns the empty string.
            if (result != null) {
                return result;
            }
        }
        return "";
    }

    private static String localLanguageToService(String localLanguage, String country) {
        String result = localLanguage;
        // The country test runs before the rename table. So en with country KZ gives ru, and so
        // does zh without a script tag on a device in UA.
        if (isRuCountry(localLanguage, country)) {
            return LanguageConstant.LANGUAGE_RU;
        }
        // zh with country CN gives zh_CN and with TW gives zh_TW. With any other country, such as
        // SG, it stays plain zh.
        if (LanguageConstant.LANGUAGE_ZH.equals(localLanguage) && LanguageConstant.COUNTRY_CN.equals(country)) {
            result = LanguageConstant.LOCALE_ZH_CN;
        } else if (LanguageConstant.LANGUAGE_ZH.equals(localLanguage) && LanguageConstant.COUNTRY_TW.equals(country)) {
            result = LanguageConstant.LOCALE_ZH_TW;
        } else if (LanguageConstant.LANGUAGE_KO.equals(localLanguage)) {
            result = LanguageConstant.LANGUAGE_KR;
        } else if (LanguageConstant.LANGUAGE_IN.equals(localLanguage)) {
            result = LanguageConstant.LANGUAGE_ID;
        } else if (LanguageConstant.LANGUAGE_JA.equals(localLanguage)) {
            result = LanguageConstant.LANGUAGE_JP;
        } else if (LanguageConstant.LANGUAGE_AR.equals(localLanguage)) {
            result = LanguageConstant.LANGUAGE_ARB;
        } else if (LanguageConstant.LANGUAGE_VI.equals(localLanguage)) {
            result = LanguageConstant.LANGUAGE_VN;
        } else if (LanguageConstant.LANGUAGE_UA.equals(localLanguage)) {
            result = LanguageConstant.LANGUAGE_UK;
        } else if (LanguageConstant.LANGUAGE_PT.equals(localLanguage)) {
            result = LanguageConstant.LANGUAGE_PT_BR;
        } else if (LanguageConstant.LANGUAGE_ES.equals(localLanguage)) {
            result = LanguageConstant.LANGUAGE_ES_LA;
        } else if (LanguageConstant.LANGUAGE_FIL.equals(localLanguage)) {
            result = LanguageConstant.LANGUAGE_TL;
        }
        return result;
    }

    /**
     * True when the country matches any of the nine listed codes, or when the language is ru in
     * any letter case.
     */
    private static boolean isRuCountry(String localLanguage, String country) {
        return LanguageConstant.COUNTRY_AM.equals(country)
                || LanguageConstant.COUNTRY_GE.equals(country)
                || LanguageConstant.COUNTRY_UA.equals(country)
                || LanguageConstant.COUNTRY_TJ.equals(country)
                || LanguageConstant.COUNTRY_KZ.equals(country)
                || LanguageConstant.COUNTRY_BY.equals(country)
                || LanguageConstant.COUNTRY_AZ.equals(country)
                || LanguageConstant.COUNTRY_TM.equals(country)
                || LanguageConstant.COUNTRY_KG.equals(country)
                || LanguageConstant.LANGUAGE_RU.equalsIgnoreCase(localLanguage);
    }

    /**
     * Gets the system locale.
     *
     */
    public static Locale getSystemLocale() {
        // Uses the first entry of the system-wide configuration's locale list. Resources.getSystem
        // ignores any per-app locale override. getLocales needs API 24 or higher.
        return android.content.res.Resources.getSystem().getConfiguration().getLocales().get(0);
    }
}
