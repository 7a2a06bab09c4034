/*
 * Single-method callback that hands back one result of type T.
 */
package download.ui;

public interface ResultCallback<T> {
    public void onResult(T result);
}
