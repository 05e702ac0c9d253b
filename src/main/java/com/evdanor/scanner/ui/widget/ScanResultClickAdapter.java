/*
 * Routes a click on a control of the scan result bottom view to a static handler chosen by index:
 * 0 calls handleSavePdfClick, 1 handleCollectClick, 2 handleResetScanClick and any other value
 * handleSaveImgClick, each given the stored view and the clicked view.
 */
package com.evdanor.scanner.ui.widget;

import android.view.View;

public final class ScanResultClickAdapter implements View.OnClickListener {
  public final int index;
  public final ScanResultCommonBottomView view;

  public ScanResultClickAdapter(ScanResultCommonBottomView scanResultCommonBottomView, int index) {
    this.index = index;
    this.view = scanResultCommonBottomView;
  }

  @Override
  public final void onClick(View clickedView) {
    switch (index) {
      case 0:
        ScanResultCommonBottomView.handleSavePdfClick(view, clickedView);
        break;
      case 1:
        ScanResultCommonBottomView.handleCollectClick(view, clickedView);
        break;
      case 2:
        ScanResultCommonBottomView.handleResetScanClick(view, clickedView);
        break;
      default:
        ScanResultCommonBottomView.handleSaveImgClick(view, clickedView);
        break;
    }
  }
}
