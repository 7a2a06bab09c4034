/*
 * Declares the binding for the activity_app_report layout: an action bar, two edit texts, a
 * container, a recycler view, an image view, five text views and a divider. A concrete subclass
 * finds these twelve views and passes them to the constructor, which stores each in a final field.
 * The bindView overloads bind a view already inflated from this layout, and the inflateView
 * overloads inflate it. The short forms use DataBindingUtil's default component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

/**
 * Binding for the app report screen
 */
public abstract class ReportGameBinding extends ViewDataBinding {
    @NonNull
    public final BamenActionBar actionBar;

    /**
     * editTextTitle and editTextContent share a type, so the constructor tells them apart only by
     * position.
     */
    @NonNull
    public final AppCompatEditText editTextTitle;

    @NonNull
    public final LinearLayoutCompat layoutContainer;

    @NonNull
    public final AppCompatEditText editTextContent;

    /**
     * This class has five AppCompatTextView fields, so a subclass that passes them in the wrong
     * order still compiles.
     */
    @NonNull
    public final AppCompatTextView textViewSubmit;

    @NonNull
    public final AppCompatImageView imageViewClose;

    @NonNull
    public final AppCompatTextView textViewType;

    @NonNull
    public final AppCompatTextView textViewCount;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView textViewReason;

    @NonNull
    public final AppCompatTextView textViewHint;

    @NonNull
    public final View divider;

    /**
     * _localFieldCount reaches ViewDataBinding unchanged. The twelve views follow in the same
     * order as the fields above.
     */
    public ReportGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BamenActionBar actionBar,
            AppCompatEditText editTextTitle,
            LinearLayoutCompat layoutContainer,
            AppCompatEditText editTextContent,
            AppCompatTextView textViewSubmit,
            AppCompatImageView imageViewClose,
            AppCompatTextView textViewType,
            AppCompatTextView textViewCount,
            RecyclerView recyclerView,
            AppCompatTextView textViewReason,
            AppCompatTextView textViewHint,
            View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.editTextTitle = editTextTitle;
        this.layoutContainer = layoutContainer;
        this.editTextContent = editTextContent;
        this.textViewSubmit = textViewSubmit;
        this.imageViewClose = imageViewClose;
        this.textViewType = textViewType;
        this.textViewCount = textViewCount;
        this.recyclerView = recyclerView;
        this.textViewReason = textViewReason;
        this.textViewHint = textViewHint;
        this.divider = divider;
    }

    /**
     * The shortest entry for an existing view; it delegates with the default component.
     */
    public static ReportGameBinding bindView(@NonNull View v) {
        return bindView(v, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReportGameBinding bindView(@NonNull View v,
                                             @Nullable Object component) {
        // The layout id tells bind which binding to build for v.
        return (ReportGameBinding)bind(component, v, R.layout.activity_app_report);
    }

    @NonNull
    public static ReportGameBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReportGameBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                boolean attachToRoot) {
        // Adds only the default component; the inflation itself happens in the four-argument
        // overload.
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ReportGameBinding inflateView(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot,
                                                @Nullable Object component) {
        // Inflates activity_app_report into root, attaching it when attachToRoot is true, and
        // returns the binding as this type.
        return (ReportGameBinding)inflateInternal(inflater, R.layout.activity_app_report, root,
                attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ReportGameBinding inflateView(@NonNull LayoutInflater inflater,
                                                @Nullable Object component) {
        // Uses a null root and no attach, so the tree comes back detached. The layout root's
        // layout_ attributes are not turned into layout parameters.
        return (ReportGameBinding)inflateInternal(inflater, R.layout.activity_app_report, null,
                false, component);
    }
}
