/*
 * Reports each tap's new selection to a listener that also learns whether the tap put a title on;
 * taps still reach the fragment presenter's useTitles through the parent's click handler.
 */
package com.pellanix.forum.ui.adapter;

import android.content.Context;
import android.widget.CheckBox;

import com.pellanix.forum.ui.fragment.TitleFragment;
import com.torvenix.pellanix.forum.bean.TitleInfo;

import java.util.ArrayList;
import java.util.Map;

/** The newest titles, put on and taken off like the user's own through the page's presenter. */
public class TitleNewAdapter extends TitleAdapter {

    public interface OnNewTitleCheckListener {
        void onCheckBoxesChanged(Map<Integer, CheckBox> checkBoxMap);

        void onTitleChecked(Map<Integer, CheckBox> checkBoxMap, ArrayList<TitleInfo> selectorTitle, boolean isDressUp);
    }

    public OnNewTitleCheckListener newListener;

    public TitleNewAdapter(Context context, TitleFragment fragment) {
        super(context, fragment.presenter);
    }

    public void setOnNewTitleCheckListener(OnNewTitleCheckListener listener) {
        this.newListener = listener;
    }

    @Override
    public void onTitlesChecked(ArrayList<TitleInfo> selectorTitle, boolean dressUp) {
        if (newListener != null) {
            newListener.onTitleChecked(checkBoxMap, selectorTitle, dressUp);
        }
    }
}
