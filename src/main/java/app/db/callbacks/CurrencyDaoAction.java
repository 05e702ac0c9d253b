/*
 * Wraps a currency write as a function of a SQLite connection, so the caller supplies the
 * connection later and the stored dao and currency are used then.
 */
package app.db.callbacks;

import androidx.sqlite.SQLiteConnection;

import com.evdanor.scanner.model.currency.Currency;
import com.evdanor.scanner.model.currency.CurrencyDao_Impl;

import kotlin.jvm.functions.Function1;

public final class CurrencyDaoAction implements Function1 {

    /**
     * 0 selects updateCurrency; any other value selects saveCurrency, so 1 and 7 behave alike.
     */
    public final int block;
    public final CurrencyDao_Impl dao;

    public final Currency currency;


    public CurrencyDaoAction(CurrencyDao_Impl dao, Currency currency, int block) {
        this.block = block;
        this.dao = dao;
        this.currency = currency;
    }

    @Override
    public final Object invoke(Object connection) {
        return this.block == 0 ? CurrencyDao_Impl.updateCurrency(this.dao, this.currency, (SQLiteConnection) connection) : CurrencyDao_Impl.saveCurrency(this.dao, this.currency, (SQLiteConnection) connection);
    }
}
