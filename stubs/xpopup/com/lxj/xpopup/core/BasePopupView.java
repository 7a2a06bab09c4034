// Stand-in for XPopup's BasePopupView: a popup whose content (getImplLayoutId) is shown in a full-window dialog;
// a tap outside the content or the back key dismisses it as the popup info says.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    private Dialog dialog;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
    }

    /** The layout of the popup's content; 0 when a subclass builds its content in code. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once the content is in place, before the first show (again after a destroying dismiss). */
    protected void onCreate() {
    }

    /** Where the content sits in the window. */
    protected FrameLayout.LayoutParams getContentLayoutParams() {
        return new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER);
    }

    protected void buildContent() {
        if (getImplLayoutId() != 0) {
            View content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            addView(content, getContentLayoutParams());
        }
    }

    protected void ensureCreated() {
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        if (!created) {
            buildContent();
            created = true;
            onCreate();
        }
    }

    public BasePopupView show() {
        ensureCreated();
        if (dialog != null && dialog.isShowing()) {
            return this;
        }
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        // This dialog is cancelable by default, so the back key dismisses it whatever popupInfo
        // says, and it opens and closes without the animations the library's popups play.
        dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(this, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            if (Boolean.TRUE.equals(popupInfo.hasShadowBg)) {
                // The shadow here is a half-strength window dim, where the library fades in a
                // backdrop colour of its own.
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.setDimAmount(0.5f);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            if (Boolean.TRUE.equals(popupInfo.isMoveUpToKeyboard)) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }
        dialog.setOnDismissListener(d -> onDialogDismissed());
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    private void onDialogDismissed() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        dialog = null;
        if (popupInfo != null && popupInfo.isDestroyOnDismiss) {
            removeAllViews();
            created = false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo != null
                && Boolean.TRUE.equals(popupInfo.isDismissOnTouchOutside) && !insideContent(event)) {
            dismiss();
        }
        return true;
    }

    private boolean insideContent(MotionEvent event) {
        Rect rect = new Rect();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).getHitRect(rect);
            if (rect.contains((int) event.getX(), (int) event.getY())) {
                return true;
            }
        }
        return false;
    }
}
