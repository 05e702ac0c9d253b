package com.evdanor.scanner.ui.dialog;

import com.evdanor.scanner.report.EventReport;
import com.evdanor.scanner.utils.DeviceUtils;

import kotlin.Unit;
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
        // Kinds 1 to 5 map to the star handler of the same number. Kind 0 is the store button's
        // click that complete() binds after a five-star rating.
        switch (kind) {
            case 0:
                EventReport.INSTANCE.track("pxpf_wxjg_gppj_dj");
                DeviceUtils.INSTANCE.gotoGooglePlay(dialog.requireContext());
                dialog.dismiss();
                return Unit.INSTANCE;
            case 1:
                dialog.clickStar(1);
                return Unit.INSTANCE;
            case 2:
                dialog.clickStar(2);
                return Unit.INSTANCE;
            case 3:
                dialog.clickStar(3);
                return Unit.INSTANCE;
            case 4:
                dialog.clickStar(4);
                return Unit.INSTANCE;
            case 5:
                dialog.clickStar(5);
                return Unit.INSTANCE;
            // Any kind outside 0 to 5 ends up here.
            default:
                dialog.showAd(() -> {
                    dialog.dismiss();
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
        }
    }
}
