// Stand-in for LoadSir's LoadLayout: the frame put in place of a registered target, holding the target and the
// state views, with only one of them visible.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

import com.kingja.loadsir.callback.Callback;

public class LoadLayout extends FrameLayout {
    private final View content;
    private final Callback.OnReloadListener listener;
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();

    LoadLayout(Context context, View content, Callback.OnReloadListener listener) {
        super(context);
        this.content = content;
        this.listener = listener;
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    void showCallback(Class<? extends Callback> type) {
        View state = stateView(type);
        if (state.getParent() == null) {
            addView(state, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == state ? VISIBLE : GONE);
        }
    }

    /** Hands the state's view (built if need be, not shown) to the transport. */
    void setCallBack(Class<? extends Callback> type, Transport transport) {
        if (transport != null) {
            transport.order(getContext(), stateView(type));
        }
    }

    /**
     * Builds any Callback class on first use through its no-argument constructor, whereas LoadSir
     * shows only callbacks added to its builder and throws IllegalArgumentException for any other.
     */
    private View stateView(Class<? extends Callback> type) {
        Callback callback = callbacks.get(type);
        if (callback == null) {
            try {
                callback = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Cannot create " + type.getName(), e);
            }
            callbacks.put(type, callback);
        }
        return callback.getRootView(getContext(), listener);
    }

    void showSuccess() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == content ? VISIBLE : GONE);
        }
    }
}
