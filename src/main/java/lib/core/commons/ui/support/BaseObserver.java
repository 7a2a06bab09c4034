package lib.core.commons.ui.support;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An Rx observer for a request: subclasses take the answer in onNext; a failure is logged.
 */
public abstract class BaseObserver<T> implements Observer<T> {
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        Log.w("BaseObserver", "request failed", e);
    }

    @Override
    public void onComplete() {
    }
}
