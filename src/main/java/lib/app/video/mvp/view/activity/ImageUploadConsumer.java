package lib.app.video.mvp.view.activity;

import com.torvenix.gamevideo.mvp.view.activity.VideoReleaseActivity;

import io.reactivex.functions.Consumer;

/** Takes the saved cover's path as the released video's image. */
public class ImageUploadConsumer implements Consumer<String> {
    private final VideoReleaseActivity activity;

    public ImageUploadConsumer(VideoReleaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(String path) {
        activity.videoBean.setImagePath(path);
    }
}
