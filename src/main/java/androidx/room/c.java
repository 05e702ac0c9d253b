/*
 * Defers one of two three-argument calls behind a no-argument Function0 that stores two objects
 * and a string. Which constructor is used fixes kind. The BaseRoomConnectionManager constructor
 * sets 0, so invoke() calls DriverWrapper.a. The String-first constructor sets 1, so invoke()
 * calls gotoShopSearchAction with the string, the barcode and the activity.
 */
package androidx.room;

import com.evdanor.scanner.model.ParsedBarcode;
import com.evdanor.scanner.ui.result.BaseResultActivity;

import kotlin.jvm.functions.Function0;

public final class c implements Function0 {
    // Selects which call invoke() forwards to; set by the constructor used.
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;
    public final String text;

    public c(BaseRoomConnectionManager firstArg, BaseRoomConnectionManager.DriverWrapper secondArg, String text) {
        this.kind = 0;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.text = text;
    }

    public c(String text, ParsedBarcode firstArg, BaseResultActivity secondArg) {
        this.kind = 1;
        this.text = text;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Object invoke() {
        // Fields are typed Object, so each branch casts them back to the types its constructor
        // took.
        switch (kind) {
            case 0:
            {
                BaseRoomConnectionManager.DriverWrapper secondArg = (BaseRoomConnectionManager.DriverWrapper) this.secondArg;
                String text = this.text;
                return BaseRoomConnectionManager.DriverWrapper.a((BaseRoomConnectionManager) this.firstArg, secondArg, text);
            }
            // Only kind 1 reaches this branch, because neither constructor sets any value other
            // than 0 or 1.
            default:
            {
                ParsedBarcode firstArg = (ParsedBarcode) this.firstArg;
                BaseResultActivity secondArg = (BaseResultActivity) this.secondArg;
                return BaseResultActivity.gotoShopSearchAction(this.text, firstArg, secondArg);
            }
        }
    }
}
