/*
 * Builds one TextView per comment tag and lets FlowLayout wrap them into rows; each setDataByTag
 * call rebuilds the labels from scratch.
 */
package com.torvenix.gamevideo.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.nex3z.flowlayout.FlowLayout;
import com.torvenix.gamevideo.bean.GVCommentTag;
import com.torvenix.pellanix.gamevideo.R;

import java.util.List;

/** The tags above a video's comments, in rows that wrap. */
public class LabelViewGroup extends FlowLayout {

    public LabelViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDataByTag(List<GVCommentTag> tags, String videoId) {
        // Clearing first makes each call replace the labels rather than add to them; an empty list
        // leaves the group empty.
        removeAllViews();
        for (GVCommentTag tag : tags) {
            TextView label = new TextView(getContext());
            label.setText(tag.getContent());
            label.setTextSize(12);
            label.setBackgroundResource(R.drawable.gv_comment_tag);
            // 8dp in pixels: at density 2 this gives 16px left and right and 8px top and bottom.
            int padding = (int) (8 * getResources().getDisplayMetrics().density);
            label.setPadding(padding, padding / 2, padding, padding / 2);
            addView(label);
        }
    }
}
