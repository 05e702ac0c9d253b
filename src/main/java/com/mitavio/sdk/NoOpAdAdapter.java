/*
 * An SdkInitializer whose price, revenue and bid-request formatters return empty strings and whose
 * version is null. Its only real work is startInit, which passes a new SdkInitCoroutine carrying
 * the init callback to B7.F_2.o.
 */
package com.mitavio.sdk;

import app.ads.InitCallbackAdapter;
import app.ads.SdkInitializer;

public final class NoOpAdAdapter extends SdkInitializer {

    @Override
    public final String formatPrice(double price, String currency) {
        return "";
    }

    @Override
    public final String buildBidRequest(String interstitial, double price, AdInfoRequest request) {
        return "";
    }

    @Override
    public final String getSdkVersion() {
        // Callers must handle a null version here, unlike the formatters, which return empty text.
        return null;
    }

    @Override
    public final void startInit(InitCallbackAdapter initCallback) {
        B7.F_2.o(B7.d0_2.n, I7.c.n, null, new SdkInitCoroutine(initCallback, null), 2);
    }

    @Override
    public final String formatRevenue(double revenue, String currency) {
        return "";
    }
}
