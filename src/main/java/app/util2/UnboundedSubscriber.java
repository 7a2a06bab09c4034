/*
 * Requests Long.MAX_VALUE on subscribe, which Reactive Streams treats as unbounded demand, and
 * ignores every signal it then receives.
 */
package app.util2;

/**
 * 无界的subscriber，request的数量默认为Long.MAX_VALUE
 *
 * @param <T> 元素类型
 */
public class UnboundedSubscriber<T> implements org.reactivestreams.Subscriber<T> {
    @Override
    public void onSubscribe(final org.reactivestreams.Subscription s) {
        s.request(Long.MAX_VALUE);
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(final Throwable t) {
    }

    @Override
    public void onComplete() {
    }
}
