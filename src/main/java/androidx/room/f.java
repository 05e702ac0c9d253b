/*
 * Adapts a captured Function0 to the Function1 shape. Depending on kind, it passes the argument
 * and callback to RoomDatabase.a for an SQLiteConnection, or to the click handler of EmptyView or
 * NetErrorView for a View.
 */
package androidx.room;

import android.view.View;

import androidx.sqlite.SQLiteConnection;

import com.evdanor.scanner.ui.widget.EmptyView;
import com.evdanor.scanner.ui.widget.NetErrorView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class f implements Function1 {
    // Selects which call invoke() forwards to.
    public final int kind;
    public final Function0 callback;

    public f(int kind, Function0 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0:
                return RoomDatabase.a(this.callback, (SQLiteConnection) o);
            case 1:
            {
                Function0 callback = this.callback;
                return EmptyView.onViewClick((View) o, callback);
            }
            case 2:
            {
                Function0 callback = this.callback;
                return NetErrorView.onViewClick((View) o, callback);
            }
            // Kinds above 2 ignore the argument entirely and just return the callback's result.
            default:
                return this.callback.invoke();
        }
    }
}
