/*
 * Click listener whose behavior is fixed by the mode passed at construction.
 */
package app.ads;

import android.view.View;

import com.evdanor.scanner.notify.FloatWindowControl;
import com.yandex.div.internal.widget.tabs.TabView;

public final class ClickHandler implements View.OnClickListener {
    public final int mode;

    public ClickHandler(int n) {
        this.mode = n;
    }

    @Override
    public final void onClick(View object) {
        // Mode 1 forwards the view to FloatWindowControl.onUnfoldClick; modes other than 0 and 1
        // only read TabView.G and return.
        switch (this.mode) {
            default: {
                int n = TabView.G;
                return;
            }
            case 1: {
                FloatWindowControl.onUnfoldClick((View)object);
                return;
            }
            case 0: 
        }
        // Mode 0 falls out of the switch to here: pendingClose is set before ActivityFinisher is
        // asked to finish activities with argument 4.
        ActivityFinisher.pendingClose = true;
        ActivityFinisher.finishActivities(4);
    }
}
