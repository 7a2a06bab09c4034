package picker;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.torvenix.pellanix.forum.widget.photoSelector.widget.MultiPickResultView;

import java.util.ArrayList;

/** The comment input's photo grid: the multi-pick grid under the names its dialog calls. */
public class PhotoPickerView extends MultiPickResultView {

    public PhotoPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the grid up for {@code activity} in {@code mode}, starting from {@code photos}, up to {@code maxCount}. */
    public void setupPicker(Activity activity, int mode, ArrayList<String> photos, int maxCount) {
        setup(activity, mode, photos, maxCount);
    }

    /** The delete mark drawn on each chosen photo; call after {@link #setupPicker}. */
    public void setDeleteDrawable(int drawableRes) {
        getPhotoAdapter().setDeleteDrawableRes(drawableRes);
    }
}
