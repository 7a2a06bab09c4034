// Stand-in for LoadSir's LoadSir: registers an activity's content or a view as a target whose place is taken by a
// LoadLayout, so that state views can be shown over it.
package com.kingja.loadsir.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.kingja.loadsir.callback.Callback;

public class LoadSir {
    private static final LoadSir DEFAULT = new LoadSir();

    public static LoadSir getDefault() {
        return DEFAULT;
    }

    /** The target is an Activity (its content view) or a View; it starts out showing its own content. */
    public LoadService register(Object target, Callback.OnReloadListener listener) {
        View content;
        if (target instanceof Activity) {
            ViewGroup root = ((Activity) target).findViewById(android.R.id.content);
            content = root.getChildAt(0);
        } else if (target instanceof View) {
            content = (View) target;
        } else {
            throw new IllegalArgumentException("LoadSir target must be an Activity or a View: " + target);
        }
        ViewGroup parent = (ViewGroup) content.getParent();
        int index = -1;
        ViewGroup.LayoutParams params = content.getLayoutParams();
        if (parent != null) {
            index = parent.indexOfChild(content);
            parent.removeViewAt(index);
        }
        LoadLayout layout = new LoadLayout(content.getContext(), content, listener);
        if (parent != null) {
            parent.addView(layout, index, params);
        }
        layout.showSuccess();
        return new LoadService(layout);
    }
}
