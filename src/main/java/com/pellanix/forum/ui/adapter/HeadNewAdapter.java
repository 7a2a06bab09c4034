package com.pellanix.forum.ui.adapter;

import android.content.Context;

import com.pellanix.forum.ui.fragment.HeadFragment;

/** The newest head frames, worn and taken off like the user's own through the page's presenter. */
public class HeadNewAdapter extends HeadAdapter {

    public interface OnHeadCheckListener extends HeadAdapter.OnHeadCheckListener {
    }

    public HeadNewAdapter(Context context, HeadFragment fragment) {
        super(context, fragment.presenter);
    }
}
