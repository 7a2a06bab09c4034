/*
 * Starts the big-picture viewer for a list of local pictures at a chosen index, and expects the
 * viewer's result under REQUEST_CODE. PhotoPicker.handleResult then reads the changed list from
 * EXTRA_PHOTOS. Builder collects the list, mode and position before start.
 */
package picker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.torvenix.pellanix.forum.viewbigimage.BmBigImageActivity;

import java.util.ArrayList;

/**
 * Shows the chosen pictures full size in the big-picture viewer, from the one tapped.
 */
public final class PhotoPreview {
    public static final int REQUEST_CODE = 666;
    /**
     * The same key carries the list to the viewer and back in its result.
     */
    public static final String EXTRA_PHOTOS = "imageuri";

    private PhotoPreview() {
    }

    public static final class Builder {
        /**
         * Defaults to an empty list, so a start without photos sends an empty list.
         */
        private ArrayList<String> photos = new ArrayList<>();
        private int mode;
        private int position;

        public Builder photos(ArrayList<String> photos) {
            this.photos = photos;
            return this;
        }

        public Builder mode(int mode) {
            this.mode = mode;
            return this;
        }

        public Builder position(int position) {
            this.position = position;
            return this;
        }

        public void start(Activity activity) {
            Bundle bundle = new Bundle();
            bundle.putStringArrayList(EXTRA_PHOTOS, photos);
            // The start index goes under "code" and the mode under "selet", the keys the viewer is
            // opened with; isLocal is always true here.
            bundle.putInt("code", position);
            bundle.putInt("selet", mode);
            bundle.putBoolean("isLocal", true);
            activity.startActivityForResult(new Intent(activity, BmBigImageActivity.class).putExtras(bundle), REQUEST_CODE);
        }
    }
}
