package lib.app.base.core.utils;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/** A subscriber that asks for every item and ignores what it is not told to handle. */
public abstract class SimpleSubscriber<T> implements Subscriber<T> {
    @Override
    public void onSubscribe(Subscription s) {
        s.request(Long.MAX_VALUE);
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable t) {
    }

    @Override
    public void onComplete() {
    }
}
