// Stand-in for XPopup's AttachListPopupView: a list of texts (with optional icons) shown in a popup window next to
// popupInfo.atView; picking a row reports it and dismisses the popup.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class AttachListPopupView extends BasePopupView {
    private final String[] data;
    private final int[] iconIds;
    private OnSelectListener selectListener;
    private PopupWindow window;

    public AttachListPopupView(Context context, String[] data, int[] iconIds) {
        super(context);
        this.data = data == null ? new String[0] : data;
        this.iconIds = iconIds;
    }

    public AttachListPopupView setOnSelectListener(OnSelectListener listener) {
        selectListener = listener;
        return this;
    }

    @Override
    protected void buildContent() {
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < data.length; i++) {
            final int position = i;
            TextView row = new TextView(getContext());
            row.setText(data[i]);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding, padding);
            if (iconIds != null && i < iconIds.length && iconIds[i] != 0) {
                row.setCompoundDrawablesWithIntrinsicBounds(iconIds[i], 0, 0, 0);
                row.setCompoundDrawablePadding(padding / 2);
            }
            row.setOnClickListener(v -> {
                if (selectListener != null) {
                    selectListener.onSelect(position, data[position]);
                }
                dismiss();
            });
            list.addView(row);
        }
        addView(list, getContentLayoutParams());
    }

    /** Shown next to the anchor view when there is one, else as a centred dialog. */
    @Override
    public BasePopupView show() {
        ensureCreated();
        View anchor = popupInfo.atView;
        // Without an anchor this falls back to a centred dialog, whereas the library's attach
        // popups need atView or a watched view and throw when shown without one.
        if (anchor == null) {
            return super.show();
        }
        if (window == null || !window.isShowing()) {
            window = new PopupWindow(this, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setOutsideTouchable(Boolean.TRUE.equals(popupInfo.isDismissOnTouchOutside));
            window.showAsDropDown(anchor);
        }
        return this;
    }

    @Override
    public void dismiss() {
        if (window != null && window.isShowing()) {
            window.dismiss();
        }
        super.dismiss();
    }
}
