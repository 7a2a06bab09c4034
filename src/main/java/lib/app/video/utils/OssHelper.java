package lib.app.video.utils;

import android.content.Context;

/**
 * The object storage where videos are uploaded. Its SDK is not in this build and
 * UploadVideoService uploads nothing, so there is no stored object to remove.
 */
public final class OssHelper {
    private static final OssHelper INSTANCE = new OssHelper();

    private OssHelper() {
    }

    public static OssHelper getInstance() {
        return INSTANCE;
    }

    /** Removes the object at key from bucket: nothing is stored here, so nothing is removed. */
    public void deleteObject(Context context, String bucket, String key) {
    }
}
