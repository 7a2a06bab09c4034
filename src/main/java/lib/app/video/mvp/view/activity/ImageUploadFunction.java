/*
 * Runs as a step of an Rx chain: takes a frame bitmap, saves it under a .jpg name in the video
 * directory and emits the file's path.
 */
package lib.app.video.mvp.view.activity;

import android.graphics.Bitmap;

import com.torvenix.gamevideo.mvp.view.activity.VideoReleaseActivity;

import java.io.File;
import java.io.IOException;

import app.util2.FileUtils;
import io.reactivex.functions.Function;

/** Saves a recorded video's first frame as its cover image and gives the file's path. */
public class ImageUploadFunction implements Function<Bitmap, String> {
    private final VideoReleaseActivity activity;

    public ImageUploadFunction(VideoReleaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public String apply(Bitmap bitmap) throws Exception {
        // The file is named by the current time in milliseconds, as <dir>/<millis>.jpg.
        String path = FileUtils.getDirPath("bmvideo", "CBamenVideo") + File.separator + System.currentTimeMillis() + ".jpg";
        // A failed save throws, so the chain ends in onError instead of passing on a path to no
        // file.
        if (!FileUtils.saveBitmap(bitmap, path)) {
            throw new IOException("cover not saved: " + path);
        }
        return path;
    }
}
