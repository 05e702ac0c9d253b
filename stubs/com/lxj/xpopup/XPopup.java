// Stand-in for com.lxj.xpopup.XPopup (XPopup 2.x, not served): the Builder chain the app uses.
// Builder options fill one PopupInfo that every popup built by it carries; as* builds the popup and
// the caller shows it with show().
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.impl.AttachListPopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * In this stub, each as* method gives the new popup the Builder's own PopupInfo object rather than
 * a copy, so all popups built by one Builder share whatever options were set on it; each as*
 * method only builds the popup, and the caller shows it.
 */
public class XPopup {

    private XPopup() {
    }

    public static class Builder {
        private final Context context;
        private final PopupInfo popupInfo = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnBackPressed(boolean value) {
            popupInfo.a = value;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean value) {
            popupInfo.b = value;
            return this;
        }

        /** Anchor of an attached popup. */
        public Builder atView(View view) {
            popupInfo.d = view;
            return this;
        }

        public LoadingPopupView asLoading() {
            return asLoading(null, LoadingPopupView.Style.Spinner);
        }

        public LoadingPopupView asLoading(CharSequence title) {
            return asLoading(title, LoadingPopupView.Style.Spinner);
        }

        public LoadingPopupView asLoading(CharSequence title, LoadingPopupView.Style style) {
            LoadingPopupView view = new LoadingPopupView(context);
            view.addInnerContent();
            view.C = title;
            view.v = style == null ? LoadingPopupView.Style.Spinner : style;
            view.a();
            view.popupInfo = popupInfo;
            return view;
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content,
                                          OnConfirmListener confirmListener) {
            return asConfirm(title, content, null, null, confirmListener);
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content,
                                          CharSequence cancelBtnText, CharSequence confirmBtnText,
                                          OnConfirmListener confirmListener) {
            ConfirmPopupView view = new ConfirmPopupView(context);
            view.addInnerContent();
            view.C = title;
            view.D = content;
            view.E = cancelBtnText;
            view.F = confirmBtnText;
            view.v = confirmListener;
            view.popupInfo = popupInfo;
            return view;
        }

        public AttachListPopupView asAttachList(String[] data, int[] iconIds,
                                                OnSelectListener selectListener) {
            AttachListPopupView view = new AttachListPopupView(context, 0, 0);
            view.setStringData(data, iconIds);
            view.setOnSelectListener(selectListener);
            view.popupInfo = popupInfo;
            return view;
        }
    }
}
