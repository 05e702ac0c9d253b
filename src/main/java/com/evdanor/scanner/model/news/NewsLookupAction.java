/*
 * Packs three unrelated calls that each take two stored ints into one Function1, with the index
 * choosing among them. The first is a paged news query on an SQLiteConnection, and the other two
 * are range checks in two fragments on an Integer. The type invoke expects therefore depends on
 * the index.
 */
package com.evdanor.scanner.model.news;

import androidx.sqlite.SQLiteConnection;

import com.evdanor.scanner.ui.currencyinfo.CurrencyInfoItemFragment;
import com.evdanor.scanner.ui.foodinfo.FoodInfoItemFragment;

import kotlin.jvm.functions.Function1;

public final class NewsLookupAction implements Function1 {
    public final int first;
    public final int index;
    public final int second;

    public NewsLookupAction(int first, int second, int index) {
        this.index = index;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Index 0 casts the argument to SQLiteConnection, and every other index casts it to
        // Integer, so a mismatch throws ClassCastException. For example, new NewsLookupAction(0,
        // 10, 1).invoke(5) calls CurrencyInfoItemFragment.isOutOfRange(0, 10, 5).
        switch (this.index) {
            case 0:
                return NewsDao_Impl.queryNewsByPageOnConnection((SQLiteConnection) obj, this.first, this.second);
            case 1:
                return CurrencyInfoItemFragment.isOutOfRange(this.first, this.second, (Integer) obj);
            default:
                return FoodInfoItemFragment.isOutOfRange(this.first, this.second, (Integer) obj);
        }
    }
}
