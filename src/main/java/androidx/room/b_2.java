/*
 * Wraps several one-argument callbacks in a single Function1 class, with kind choosing which
 * static method invoke() forwards to. Each call passes the incoming argument along with the
 * captured intArg and objArg. Kind 0 hands a List and the captured ArrayList to
 * AmbiguousColumnResolver.a. Kind 1 passes a List and a captured Function1 to the coupons
 * dispatcher. Kinds 2 through 4 treat the argument as a clicked View.
 */
package androidx.room;

import android.view.View;

import com.evdanor.scanner.ui.coupons.CouponsRepository;
import com.evdanor.scanner.ui.pay.SubscribePriceAdapter;
import com.evdanor.scanner.ui.scancoin.ScanCoinSelectImgAdapter;
import com.evdanor.scanner.ui.scanfood.ScanFoodDetailAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class b_2 implements Function1 {
    // Selects which call invoke() forwards to.
    public final int kind;
    public final int intArg;
    public final Object objArg;

    public b_2(int intArg, Object objArg, int kind) {
        this.kind = kind;
        this.intArg = intArg;
        this.objArg = objArg;
    }

    @Override
    public final Object invoke(Object o) {
        // Casts are unchecked against kind, so an argument or objArg of the wrong type for the
        // chosen kind throws ClassCastException when invoke() runs.
        switch (kind) {
            case 0:
            {
                List list = (List) o;
                return AmbiguousColumnResolver.a((ArrayList) this.objArg, this.intArg, list);
            }
            case 1:
            {
                Function1 callback = (Function1) this.objArg;
                List list = (List) o;
                return CouponsRepository.dispatchCouponsTypeCallback(this.intArg, callback, list);
            }
            case 2:
            {
                int intArg = this.intArg;
                View view = (View) o;
                return SubscribePriceAdapter.onSelectClick((SubscribePriceAdapter) this.objArg, intArg, view);
            }
            case 3:
            {
                ScanCoinSelectImgAdapter adapter = (ScanCoinSelectImgAdapter) this.objArg;
                View view = (View) o;
                return ScanCoinSelectImgAdapter.onDeleteClick(this.intArg, adapter, view);
            }
            // Any kind other than 0 to 3, including negative values, ends up in the food-detail
            // release-lock handler.
            default:
            {
                int intArg = this.intArg;
                View view = (View) o;
                return ScanFoodDetailAdapter.handleReleaseLockClick((ScanFoodDetailAdapter) this.objArg, intArg, view);
            }
        }
    }

    /**
     * Sets the same three fields as the first constructor, with the object taken first, so callers
     * can use either parameter order.
     */
    public b_2(Object objArg, int intArg, int kind) {
        this.kind = kind;
        this.objArg = objArg;
        this.intArg = intArg;
    }
}
