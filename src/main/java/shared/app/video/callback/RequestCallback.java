package shared.app.video.callback;

/** The answer to one game-video request: its data, or why it failed (the server's message, or empty). */
public interface RequestCallback<T> {
    void onSuccess(T body);

    void onFailure(String error);
}
