/*
 * A Reactive Streams subscriber that requests an unbounded number of items when it subscribes and
 * then ignores every item, error and completion signal.
 */
package app.download;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * 什么都不干的Subscriber
 */
public class NoopSubscriber<T> implements Subscriber<T> {
    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable t) {
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onSubscribe(Subscription s) {
        // 表示接收所有事件
        s.request(Long.MAX_VALUE);
    }
}
