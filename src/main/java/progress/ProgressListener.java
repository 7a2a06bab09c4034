package progress;

/**
 * Hears a download's course: its start, the percentage reached, retries, failure and end. Every
 * method does nothing unless overridden.
 */
public interface ProgressListener {
    default void onStart() {
    }

    default void onSelect(int device) {
    }

    default void onProgress(int percent) {
    }

    default void onProgressChanged(int percent) {
    }

    default void onRetry(int retryNo) {
    }

    default void onFailure(int failureType) {
    }

    default void onComplete() {
    }

    default void onFinish() {
    }
}
