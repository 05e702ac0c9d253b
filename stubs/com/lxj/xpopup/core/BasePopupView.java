// Stand-in for com.lxj.xpopup.core.BasePopupView (XPopup 2.x, not served): the base of every popup.
// Here a popup is a full-window view shown in an android.app.Dialog: the view dims the screen
// (PopupInfo.c) and holds a container with the popup's content, centred, or placed under
// PopupInfo.d for attached popups. The content is the impl layout (getImplLayoutId) or, for the
// built-in popups, a view they build in code. show() returns the popup itself; dismiss() closes it.
// Hooks run as the app expects: onCreate once before the first show, beforeShow, onShow, onDismiss,
// each followed by the matching PopupInfo.g callback.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.XPopupCallback;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePopupView extends FrameLayout {

    /** Options of this popup; a popup shown without one uses the defaults of PopupInfo. */
    public PopupInfo popupInfo;

    private final FrameLayout container;
    private View popupContentView;
    private Dialog dialog;
    private boolean created;
    private boolean showing;
    private final List<Runnable> afterDismiss = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BasePopupView(Context context) {
        super(context);
        container = new FrameLayout(context);
        container.setClickable(true);
        addView(container, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Layout inflated as the popup's content; 0 means the popup builds it in createContentView. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Content of a popup without an impl layout. */
    protected View createContentView() {
        return null;
    }

    /** Adds the content to the popup once; later calls do nothing. */
    public void addInnerContent() {
        if (popupContentView != null) {
            return;
        }
        int id = getImplLayoutId();
        View content = id != 0
                ? LayoutInflater.from(getContext()).inflate(id, container, false)
                : createContentView();
        if (content == null) {
            return;
        }
        if (!(content.getLayoutParams() instanceof LayoutParams)) {
            content.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        container.addView(content);
        popupContentView = content;
    }

    /** The content view added by addInnerContent (null before). */
    public View getPopupContentView() {
        return popupContentView;
    }

    /** Called once, before the first show, after the content is added. */
    protected void onCreate() {
    }

    /** Called before every show. */
    protected void beforeShow() {
    }

    /** Called when the popup is on screen. */
    protected void onShow() {
    }

    /** Called after the popup has closed. */
    protected void onDismiss() {
    }

    public boolean isShow() {
        return showing;
    }

    public boolean isDismiss() {
        return !showing;
    }

    public BasePopupView show() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(this::show);
            return this;
        }
        if (showing) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return this;
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        final XPopupCallback callback = popupInfo.g;
        addInnerContent();
        if (!created) {
            created = true;
            onCreate();
            if (callback != null) {
                callback.onCreated(this);
            }
        }
        beforeShow();
        if (callback != null) {
            callback.beforeShow(this);
        }

        setBackgroundColor(popupInfo.c ? 0x7F000000 : Color.TRANSPARENT);
        placeContainer();

        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        Dialog d = new Dialog(activity);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = d.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        d.setCancelable(popupInfo.a);
        d.setCanceledOnTouchOutside(false);
        d.setOnShowListener(dlg -> {
            playEntryAnimation();
            onShow();
            if (callback != null) {
                callback.onShow(this);
            }
        });
        d.setOnDismissListener(dlg -> onDialogClosed(dlg));
        dialog = d;
        showing = true;
        d.show();
        return this;
    }

    public void dismiss() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(this::dismiss);
            return;
        }
        if (!showing || dialog == null) {
            return;
        }
        if (popupInfo != null && popupInfo.g != null) {
            popupInfo.g.beforeDismiss(this);
        }
        dialog.dismiss();
    }

    /** Closes the popup, then runs the task. */
    public void dismissWith(Runnable task) {
        if (task != null) {
            if (!showing) {
                task.run();
                return;
            }
            afterDismiss.add(task);
        }
        dismiss();
    }

    private void onDialogClosed(android.content.DialogInterface dlg) {
        if (dlg != dialog) {
            return;
        }
        showing = false;
        dialog = null;
        onDismiss();
        if (popupInfo != null && popupInfo.g != null) {
            popupInfo.g.onDismiss(this);
        }
        List<Runnable> tasks = new ArrayList<>(afterDismiss);
        afterDismiss.clear();
        for (Runnable task : tasks) {
            task.run();
        }
    }

    /** Centred, or just below the anchor view (PopupInfo.d), PopupInfo.f px wide when set. */
    private void placeContainer() {
        LayoutParams lp = (LayoutParams) container.getLayoutParams();
        final View anchor = popupInfo.d;
        if (anchor == null) {
            lp.gravity = Gravity.CENTER;
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.leftMargin = 0;
            lp.topMargin = 0;
            container.setLayoutParams(lp);
            return;
        }
        lp.gravity = Gravity.TOP | Gravity.START;
        lp.width = popupInfo.f > 0 ? popupInfo.f : ViewGroup.LayoutParams.WRAP_CONTENT;
        container.setLayoutParams(lp);
        // the anchor's place is known on screen; the offset of this window is known after layout
        post(() -> {
            int[] anchorAt = new int[2];
            int[] selfAt = new int[2];
            anchor.getLocationOnScreen(anchorAt);
            getLocationOnScreen(selfAt);
            LayoutParams p = (LayoutParams) container.getLayoutParams();
            p.leftMargin = Math.max(0, anchorAt[0] - selfAt[0]);
            p.topMargin = Math.max(0, anchorAt[1] - selfAt[1] + anchor.getHeight());
            container.setLayoutParams(p);
        });
    }

    private void playEntryAnimation() {
        if (popupInfo == null || popupInfo.e != PopupAnimation.ScrollAlphaFromTop) {
            return;
        }
        container.setAlpha(0f);
        container.setTranslationY(-container.getResources().getDisplayMetrics().density * 24);
        container.animate().alpha(1f).translationY(0f).setDuration(200).start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // touches the content did not take; only those outside the content may close the popup
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Rect r = new Rect();
            container.getHitRect(r);
            boolean outside = !r.contains((int) event.getX(), (int) event.getY());
            if (outside && popupInfo != null && popupInfo.b) {
                dismiss();
            }
        }
        return true;
    }

    protected static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
