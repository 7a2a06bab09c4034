/*
 * Keeps one radio button checked among all radio buttons anywhere below the group, including ones
 * inside nested rows. Each added child is walked by attach, which hooks every radio button to
 * childListener and hooks nested rows so children added later are walked too. A button turning on
 * calls setCheckedId, which unchecks the rest and tells the listener; checkedId is the shared
 * record of the choice.
 */
package com.torvenix.pellanix.basecommons.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.IdRes;

/**
 * The reward amount picker's radio group: its radio buttons may sit in nested rows, and only one
 * of them is checked at a time.
 */
public class ForumRadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(ForumRadioGroup group, @IdRes int checkedId);
    }

    private int checkedId = View.NO_ID;
    private boolean protectFromCheckedChange;
    private OnCheckedChangeListener onCheckedChangeListener;
    /**
     * Reacts only to a button turning on; unchecks, and the group's own changes made while
     * protectFromCheckedChange is set, are ignored.
     */
    private final CompoundButton.OnCheckedChangeListener childListener = (button, isChecked) -> {
        if (protectFromCheckedChange || !isChecked) {
            return;
        }
        setCheckedId(button.getId());
    };
    /**
     * One instance is shared by the group and by every nested row it is set on.
     */
    private final OnHierarchyChangeListener hierarchyListener = new OnHierarchyChangeListener() {
        @Override
        public void onChildViewAdded(View parent, View child) {
            attach(child);
        }

        @Override
        public void onChildViewRemoved(View parent, View child) {
        }
    };

    public ForumRadioGroup(Context context) {
        this(context, null);
    }

    public ForumRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setOnHierarchyChangeListener(hierarchyListener);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }

    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    /**
     * Checks the radio button with the given id and unchecks the others.
     */
    public void check(@IdRes int id) {
        // findViewById searches the whole subtree. Turning the button on runs childListener, which
        // does the unchecking and notifying; a button already on, or an id that is not a radio
        // button below, changes nothing.
        View button = findViewById(id);
        if (button instanceof RadioButton) {
            ((RadioButton) button).setChecked(true);
        }
    }

    /**
     * Unchecks every radio button; the listener hears View.NO_ID.
     */
    public void clearCheck() {
        // Unlike setCheckedId, this notifies the listener even when nothing was checked before.
        protectFromCheckedChange = true;
        uncheckOthers(this, View.NO_ID);
        protectFromCheckedChange = false;
        checkedId = View.NO_ID;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, View.NO_ID);
        }
    }

    private void attach(View child) {
        if (child instanceof RadioButton) {
            RadioButton button = (RadioButton) child;
            // Buttons need distinct ids, since the choice is recorded and matched by id.
            if (button.getId() == View.NO_ID) {
                button.setId(View.generateViewId());
            }
            button.setOnCheckedChangeListener(childListener);
            // A button inflated as checked becomes the choice; if several are, the last one walked
            // stays checked.
            if (button.isChecked()) {
                setCheckedId(button.getId());
            }
        } else if (child instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) child;
            // This replaces any hierarchy listener the row already had.
            group.setOnHierarchyChangeListener(hierarchyListener);
            for (int i = 0; i < group.getChildCount(); i++) {
                attach(group.getChildAt(i));
            }
        }
    }

    private void setCheckedId(int id) {
        // Repeating the current id does nothing, so the listener hears each choice once.
        if (id == checkedId) {
            return;
        }
        protectFromCheckedChange = true;
        uncheckOthers(this, id);
        protectFromCheckedChange = false;
        checkedId = id;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, id);
        }
    }

    private void uncheckOthers(ViewGroup group, int keepId) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                if (child.getId() != keepId) {
                    ((RadioButton) child).setChecked(false);
                }
            } else if (child instanceof ViewGroup) {
                uncheckOthers((ViewGroup) child, keepId);
            }
        }
    }
}
