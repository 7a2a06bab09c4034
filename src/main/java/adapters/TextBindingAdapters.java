package adapters;

import android.widget.TextView;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The data binding text adapters under the name the bindings call; getText and setTextChanged are
 * the names some bindings use for getTextString and setTextWatcher.
 */
public class TextBindingAdapters extends TextViewBindingAdapter {

    public static String getText(TextView view) {
        return getTextString(view);
    }

    public static void setTextChanged(TextView view, BeforeTextChanged before, OnTextChanged on,
                                      AfterTextChanged after, InverseBindingListener textAttrChanged) {
        setTextWatcher(view, before, on, after, textAttrChanged);
    }
}
