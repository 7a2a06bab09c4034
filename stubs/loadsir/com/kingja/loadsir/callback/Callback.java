// Stand-in for LoadSir's Callback: one state view (loading, empty, error...) given by its layout, shown over a
// registered target; a tap on it asks for a reload unless onReloadEvent handles the tap itself.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class Callback {
    private View rootView;

    /** The layout of this state's view. */
    protected abstract int onCreateView();

    /** Lets the state's view handle a tap; returning true keeps the reload listener from being called. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /** Called once the state's view is inflated. */
    protected void onViewCreate(Context context, View view) {
    }

    /** Builds (once) and returns this state's view; a tap calls the reload listener. */
    public View getRootView(final Context context, final OnReloadListener listener) {
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(onCreateView(), null);
            rootView.setOnClickListener(v -> {
                if (!onReloadEvent(context, rootView) && listener != null) {
                    listener.onReload(v);
                }
            });
            onViewCreate(context, rootView);
        }
        return rootView;
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
