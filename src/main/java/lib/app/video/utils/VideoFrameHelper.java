/*
 * Each extractFrame call starts a new thread that opens the path with MediaMetadataRetriever,
 * takes a frame and posts it to the main thread through a Handler.
 */
package lib.app.video.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;

/** Reads a video's first frame off the main thread and hands it (or null) to the main thread. */
public final class VideoFrameHelper {
    public interface FrameCallback {
        void onFrame(Bitmap bitmap);
    }

    private VideoFrameHelper() {
    }

    public static void extractFrame(String path, FrameCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Bitmap bitmap = null;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                bitmap = retriever.getFrameAtTime();
            } catch (RuntimeException e) {
                e.printStackTrace();
            } finally {
                // Release has its own try, so a failure there still lets the callback run.
                try {
                    retriever.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // An effectively final copy, so the posted lambda can capture it.
            Bitmap frame = bitmap;
            main.post(() -> callback.onFrame(frame));
        }).start();
    }
}
