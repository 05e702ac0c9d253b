/*
 * Dismisses the given loading popup with no further checks.
 */
package com.evdanor.scanner.ad

import com.lxj.xpopup.core.BasePopupView

internal fun dismissLoading(loading: BasePopupView) {
    loading.dismiss();
}
