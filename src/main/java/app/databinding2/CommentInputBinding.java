/*
 * Inflates comment_input without a parent and looks up its four child views by id once, in the
 * constructor. getRoot returns the inflated root. findViewById returns null for an id the layout
 * lacks, so the NonNull fields hold only while comment_input contains all four ids.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torvenix.pellanix.appcenter.R;

import picker.PhotoPickerView;

/** View binding of comment_input: the text, the photo grid, the picture button and the send button. */
public final class CommentInputBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final EditText input;
    @NonNull
    public final PhotoPickerView picker;
    @NonNull
    public final ImageView ivSelectPicture;
    @NonNull
    public final TextView tvPostComments;

    private CommentInputBinding(@NonNull View rootView) {
        this.rootView = rootView;
        // Each lookup searches the whole inflated tree, so ids must be unique within
        // comment_input.
        input = rootView.findViewById(R.id.input);
        picker = rootView.findViewById(R.id.picker);
        ivSelectPicture = rootView.findViewById(R.id.iv_select_picture);
        tvPostComments = rootView.findViewById(R.id.tv_post_comments);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CommentInputBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root's layout params from the XML are not
        // applied, so the caller supplies them when adding the view.
        return new CommentInputBinding(inflater.inflate(R.layout.comment_input, null, false));
    }
}
