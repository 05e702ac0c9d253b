package com.evdanor.scanner.ui.dialog;

import android.view.View;

import kotlin.jvm.functions.Function1;

// Click handlers of BaseStaringDialog; kind selects the handler.
public final class BaseStaringClickCallback implements Function1 {
    public final BaseStaringDialog dialog;
    public final int kind;

    public BaseStaringClickCallback(BaseStaringDialog baseStaringDialog, int kind) {
        this.kind = kind;
        this.dialog = baseStaringDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 1 to 5 map to the star handler of the same number. Kind 0 goes to onRateClick on
        // BaseStaringDialog$complete$2 rather than on the dialog.
        switch (kind) {
            case 0:
                return BaseStaringDialog$complete$2.onRateClick(dialog, (View) obj);
            case 1:
                return BaseStaringDialog.onStar1Click(dialog, (View) obj);
            case 2:
                return BaseStaringDialog.onStar2Click(dialog, (View) obj);
            case 3:
                return BaseStaringDialog.onStar3Click(dialog, (View) obj);
            case 4:
                return BaseStaringDialog.onStar4Click(dialog, (View) obj);
            case 5:
                return BaseStaringDialog.onStar5Click(dialog, (View) obj);
            // Any kind outside 0 to 5 ends up here.
            default:
                return BaseStaringDialog.onShowAdClick(dialog, (View) obj);
        }
    }
}
