package callback;

import android.view.View;

/**
 * The click listener data binding generates for an onClick expression: it hands the click back to
 * the binding with the id of the expression it stands for.
 */
public final class ClickCallback implements View.OnClickListener {

    final Listener mListener;
    final int mSourceId;

    public ClickCallback(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
