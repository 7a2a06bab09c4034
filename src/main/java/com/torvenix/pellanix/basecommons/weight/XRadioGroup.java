/*
 * Tracks a single checked radio button across all radio buttons under the group, however deeply
 * nested. attach walks each added child, giving radio buttons an id and childListener, and giving
 * each nested row its own hierarchy listener so children added later are walked too. Choices
 * arrive through childListener or check and all end in setCheckedId, which unchecks every other
 * button and then tells the listener.
 */
package com.torvenix.pellanix.basecommons.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A radio group whose buttons may sit in nested rows: checking any radio button anywhere below it
 * unchecks the others, and the listener hears the checked button's id.
 */
public class XRadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(XRadioGroup group, int checkedId);
    }

    private int checkedId = View.NO_ID;
    private boolean protectFromCheckedChange;
    private OnCheckedChangeListener onCheckedChangeListener;
    /**
     * Only a button turning on counts; the unchecking done in setCheckedId runs with
     * protectFromCheckedChange set and is ignored.
     */
    private final CompoundButton.OnCheckedChangeListener childListener = (button, isChecked) -> {
        if (protectFromCheckedChange || !isChecked) {
            return;
        }
        setCheckedId(button.getId());
    };

    public XRadioGroup(Context context) {
        this(context, null);
    }

    public XRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                attach(child);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }

    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    /**
     * Checks the radio button with this id anywhere below the group, as RadioGroup.check does;
     * View.NO_ID (-1) clears the choice. The listener hears the change.
     */
    public void check(int id) {
        // For the id of a radio button below, turning it on goes through childListener; an already
        // checked button changes nothing.
        if (id != View.NO_ID) {
            View view = findViewById(id);
            if (view instanceof RadioButton) {
                ((RadioButton) view).setChecked(true);
                return;
            }
        }
        // For NO_ID, which no attached button has since attach gives each one an id, every button
        // is unchecked and the listener hears NO_ID, unless nothing was checked already.
        setCheckedId(id);
    }

    /**
     * Listens to the radio buttons of a child; rows that are filled later are watched too.
     */
    private void attach(View child) {
        if (child instanceof RadioButton) {
            RadioButton button = (RadioButton) child;
            if (button.getId() == View.NO_ID) {
                // Generated ids keep buttons without one distinct, since uncheckOthers keeps
                // buttons by id.
                button.setId(View.generateViewId());
            }
            button.setOnCheckedChangeListener(childListener);
            // A button checked at inflation becomes the choice; with several, the last one walked
            // wins.
            if (button.isChecked()) {
                setCheckedId(button.getId());
            }
        } else if (child instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) child;
            // Each row gets a new listener, replacing any it had.
            group.setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
                @Override
                public void onChildViewAdded(View parent, View added) {
                    attach(added);
                }

                @Override
                public void onChildViewRemoved(View parent, View removed) {
                }
            });
            for (int i = 0; i < group.getChildCount(); i++) {
                attach(group.getChildAt(i));
            }
        }
    }

    private void setCheckedId(int id) {
        if (id == checkedId) {
            return;
        }
        protectFromCheckedChange = true;
        // The recursion reaches buttons at any depth; the button with the kept id is left as it
        // is.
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
