/*
 * Single-method callback that hands one result of type T to the receiver.
 */
package textwatch;

/**
 * 通用结果回调
 */
public interface Callback2<T> {

    void onResult(T t);
}
