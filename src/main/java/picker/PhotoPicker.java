/*
 * Opens the system content picker for images and, when it answers, merges the picked pictures into
 * the list given at launch. launchWithLimit stores that list, the limit and the application
 * context in static fields, and handleResult reads them back. The two must therefore be called in
 * that order, and a second launch before the answer replaces the first one's state. Picked content
 * is copied into cache files so that every returned entry is a file path. handleResult also
 * forwards PhotoPreview's changed list.
 */
package picker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Picks pictures with the system's picker (ACTION_GET_CONTENT, several at once) and hands the
 * chosen paths, added to those already chosen, back through {@link #handleResult}.
 */
public final class PhotoPicker {
    public static final int REQUEST_CODE = 233;

    /**
     * Static state shared between launchWithLimit and handleResult for as long as the process
     * lives.
     */
    private static ArrayList<String> selected = new ArrayList<>();
    private static int limit = AppInfoMatcher.maxCount;
    private static Context context;
    /**
     * Set by copy when a picture cannot be read; reset for each result, so the toast refers to
     * that result only.
     */
    private static boolean copyFailed;

    private PhotoPicker() {
    }

    public interface Callback {
        void onSelected(ArrayList<String> selectPaths);

        void onChanged(ArrayList<String> changedPaths);

        void onCancel();

        void onError(String msg);
    }

    public static void launch(Activity activity, ArrayList<String> photos) {
        launchWithLimit(activity, photos, AppInfoMatcher.maxCount);
    }

    /** Opens the picker; the new pictures may bring the total up to {@code max}. */
    public static void launchWithLimit(Activity activity, ArrayList<String> photos, int max) {
        selected = photos == null ? new ArrayList<>() : new ArrayList<>(photos);
        limit = max;
        context = activity.getApplicationContext();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Several picks are allowed only when more than one more picture fits: with a limit of 9
        // and 8 already chosen, only a single pick is offered.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, max - selected.size() > 1);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public static void handleResult(int requestCode, int resultCode, Intent data, Callback callback) {
        if (requestCode != REQUEST_CODE) {
            // PhotoPreview's request code also arrives here; only an OK result that carries a list
            // updates the caller.
            if (requestCode == PhotoPreview.REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
                ArrayList<String> changed = data.getStringArrayListExtra(PhotoPreview.EXTRA_PHOTOS);
                if (changed != null) {
                    callback.onChanged(changed);
                }
            }
            return;
        }
        // Any result other than OK, including the user backing out, counts as a cancel.
        if (resultCode != Activity.RESULT_OK) {
            callback.onCancel();
            return;
        }
        if (data == null) {
            callback.onError("未选择图片");
            return;
        }
        // New picks are appended to a copy, so the stored list stays as it was between results.
        ArrayList<String> result = new ArrayList<>(selected);
        copyFailed = false;
        ClipData clip = data.getClipData();
        // Several picks arrive as ClipData, while a single pick may come only through getData.
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                add(result, clip.getItemAt(i).getUri());
            }
        } else {
            add(result, data.getData());
        }
        if (copyFailed) {
            Toast.makeText(context, "图片读取失败", Toast.LENGTH_SHORT).show();
        }
        // onSelected still runs when some copies failed, and the caller then gets only the
        // pictures that could be read.
        callback.onSelected(result);
    }

    private static void add(ArrayList<String> result, Uri uri) {
        // Pictures beyond the limit are dropped without notice: with a limit of 9, 7 chosen and 4
        // picked, only the first 2 picks are kept.
        if (uri == null || result.size() >= limit) {
            return;
        }
        // A file: uri is used through its path; a uri with any other scheme is copied first.
        String path = "file".equals(uri.getScheme()) ? uri.getPath() : copy(uri);
        // A path that is already in the list is not added again, so picking the same picture twice
        // leaves one entry.
        if (path != null && !result.contains(path)) {
            result.add(path);
        }
    }

    /** Callers read each entry as a file: a content: answer's bytes go to a file in the cache, which the FileProvider shares. */
    private static String copy(Uri uri) {
        // The name comes from the uri's hash, so the same uri always writes over the same cache
        // file.
        File file = new File(context.getCacheDir(), "picked_" + Integer.toHexString(uri.toString().hashCode()) + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file.getPath();
        } catch (IOException e) {
            copyFailed = true;
            return null;
        }
    }
}
