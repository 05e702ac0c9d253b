/*
 * Reads the device-wide locale from the system Resources configuration, unaffected by any
 * app-level locale, and exposes its language and country. getRegion and getSystemCountry return
 * the same value.
 */
package com.evdanor.scanner.utils;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import java.util.Locale;

/**
 * Util class related manager for Locale.
 *
 */
public class LocaleUtils {

    public static String getRegion() {
        String region = getSystemLocale().getCountry();
        return region;
    }

    public static String getSystemLanguage() {
        return getSystemLocale().getLanguage();
    }

    public static String getSystemCountry() {
        return getSystemLocale().getCountry();
    }

    public static Locale getSystemLocale() {
        Configuration config = getSystemConfiguration();
        Locale locale = getConfigurationLocale(config);
        LocaleList localeList = config.getLocales();
        // getConfigurationLocale has already read the first entry. This check picks that same
        // entry again, so both paths give the first locale in the system list.
        if (localeList.size() > 0) {
            locale = localeList.get(0);
        }
        return locale;
    }

    public static Locale getConfigurationLocale(Configuration config) {
        final Locale locale;
        locale = config.getLocales().get(0);
        return locale;
    }

    public static Configuration getSystemConfiguration() {
        Configuration configuration = Resources.getSystem().getConfiguration();
        return configuration;
    }
}
