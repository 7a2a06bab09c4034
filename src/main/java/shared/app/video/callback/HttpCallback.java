package shared.app.video.callback;

/** The answer to one game-video request: its data on success, or why it failed. */
public interface HttpCallback {
    void onSuccess(Object data);

    void onFailure(String reason);
}
