/*
 * Adapts one HistoryFragment to two XPopup listener interfaces, so a single object can serve both
 * a list-selection popup and a confirm popup, and each callback forwards to a static method of the
 * fragment with the held fragment passed first.
 */
package com.evdanor.scanner.ui.history;

import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;

public final class HistoryFragmentCallback implements OnConfirmListener, OnSelectListener {
    public final HistoryFragment fragment;

    public HistoryFragmentCallback(HistoryFragment historyFragment) {
        this.fragment = historyFragment;
    }

    @Override
    public void onSelect(int i, String str) {
        HistoryFragment.onMenuItemSelected2(this.fragment, i, str);
    }

    @Override
    public void onConfirm() {
        // Confirming starts the export for the held fragment, and nothing here checks which popup
        // fired.
        HistoryFragment$exportHistory$1$1.launchExport(this.fragment);
    }
}
