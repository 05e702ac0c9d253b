/*
 * Supplies on each invoke the value for one of eighteen branches: view model factories for the
 * banknote, coin, scan and receipt screens, scanning helpers, weather location and paint objects,
 * a media player, or a lookup table of character directionalities. Codes 0 to 16 each delegate to
 * a static creator, while the default branch builds its table inline. The instance caches nothing,
 * so invoking the default branch twice builds two separate maps.
 */
package com.evdanor.scanner.ui.scanbanknotes;

import com.evdanor.scanner.ui.scancoin.ScanCoinFragment;
import com.evdanor.scanner.ui.scanning.ScanFragment;
import com.evdanor.scanner.ui.scanreceipt.ScanReceiptFragment;
import com.evdanor.scanner.ui.scanreceipt.ScanReceiptResultViewModel;
import com.evdanor.scanner.ui.weather.location.CityLocation;
import com.evdanor.scanner.ui.weather.location.CityOrient;
import com.evdanor.scanner.ui.weather.viewmodel.WeatherParticularsViewModel;
import com.evdanor.scanner.ui.weather.widget.WeatherLineChartView;
import com.evdanor.scanner.ui.weather.widget.WeatherView;
import com.evdanor.scanner.utils.SimpleMediaPlayer;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.AbstractList;
import kotlin.enums.EnumEntries;
import kotlin.jvm.functions.Function0;
import kotlin.text.CharDirectionality;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/** Supplies the lazily created value selected by {@code action}. */
public final class ScanFeatureSupplier implements Function0 {

    public final int action;

    public ScanFeatureSupplier(int i) {
        this.action = i;
    }

    @Override
    public final Object invoke() {
        // Any code above 16 or below 0 lands in the default branch, so the directionality table is
        // what an unknown code yields.
        switch (this.action) {
            case 0:
                return ScanBanknotesFragment.createViewModelFactory();
            case 1:
                return ScanCoinFragment.createViewModelFactory();
            case 2:
                return ScanFragment.createScanViewModelFactory();
            case 3:
                return ScanFragment.createHistoryViewModelFactory();
            case 4:
                return ScanFragment.createDecodeExecutor();
            case 5:
                return ScanFragment.createAnalyzer();
            case 6:
                return ScanReceiptFragment.createViewModelFactory();
            case 7:
                return ScanReceiptFragment.createResultViewModelFactory();
            case 8:
                return ScanReceiptResultViewModel.createRepository();
            case 9:
                return CityLocation.createInstance();
            case 10:
                return CityOrient.createInstance();
            case 11:
                return CityOrient.createLocationClient();
            case 12:
                return WeatherParticularsViewModel.createRepository();
            case 13:
                return WeatherLineChartView.createLinePaint();
            case 14:
                return WeatherLineChartView.createTextPaint();
            case 15:
                return WeatherView.createPaint();
            case 16:
                return SimpleMediaPlayer.createInstance();
            default:
                // Maps each directionality value to its CharDirectionality entry.
                EnumEntries entries = CharDirectionality.getEntries();
                // collectionSizeOrDefault returns the entry count because the entries form a list,
                // using 10 only for non-collections, and mapCapacity sizes the map to hold that
                // many without rehashing.
                int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entries, 10));
                // The capacity is floored at 16: a computed 7 becomes 16, while 40 stays 40.
                Map map = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                for (Object entry : (AbstractList) entries) {
                    // Each key is the entry's boxed int value and entries are visited in
                    // declaration order; if two entries shared a value, the later one would
                    // replace the earlier in the map.
                    map.put(((CharDirectionality) entry).getValue(), entry);
                }
                return map;
        }
    }
}
