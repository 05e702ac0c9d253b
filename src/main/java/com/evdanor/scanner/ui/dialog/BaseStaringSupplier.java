/*
 * Bundles five parameterless BaseStaringDialog routines behind one Function0 and returns each
 * routine's result to the caller. Kind 0 shows the input panel, 1 builds the star animation list,
 * 2 creates the hand animation, 3 dismisses after the ad, and every other kind builds the star
 * list.
 */
package com.evdanor.scanner.ui.dialog;

import kotlin.jvm.functions.Function0;

// Parameterless callbacks of BaseStaringDialog; kind selects the handler.
public final class BaseStaringSupplier implements Function0 {
    public final BaseStaringDialog dialog;
    public final int kind;

    public BaseStaringSupplier(BaseStaringDialog baseStaringDialog, int kind) {
        this.kind = kind;
        this.dialog = baseStaringDialog;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return BaseStaringDialog$complete$2.showInputPanel(dialog);
            case 1:
                return BaseStaringDialog.buildStarAnimList(dialog);
            case 2:
                return BaseStaringDialog.createHandAnim(dialog);
            case 3:
                return BaseStaringDialog.dismissAfterAd(dialog);
            default:
                return BaseStaringDialog.buildStarList(dialog);
        }
    }
}
