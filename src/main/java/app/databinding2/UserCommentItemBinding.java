/*
 * Declares the binding for the share_come_name layout: two linear layouts, a relative layout, a
 * RotateTextView, an ExpandableTextView, three text views and a CircleImageView. Its constructor
 * stores the nine views that a concrete subclass finds. Its static factories either bind a view
 * already inflated from this layout or inflate it. They use the default component unless one is
 * passed.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.forum.widget.RotateTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 *
 * Binding for the share_come_name layout
 */
public abstract class UserCommentItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutRoot;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final RelativeLayout layoutHeader;

    @NonNull
    public final RotateTextView textViewRotate;

    @NonNull
    public final ExpandableTextView textViewExpandable;

    @NonNull
    public final TextView textViewName;

    @NonNull
    public final TextView textViewTime;

    @NonNull
    public final CircleImageView imageViewAvatar;

    @NonNull
    public final TextView textViewBadge;

    /**
     * Views bind by position. textViewName, textViewTime and textViewBadge share TextView, and
     * layoutRoot and layoutContent share LinearLayout, so swapping two of a kind compiles and
     * mislabels the views.
     */
    public UserCommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     LinearLayout layoutRoot,
                                     LinearLayout layoutContent,
                                     RelativeLayout layoutHeader,
                                     RotateTextView textViewRotate,
                                     ExpandableTextView textViewExpandable,
                                     TextView textViewName,
                                     TextView textViewTime,
                                     CircleImageView imageViewAvatar,
                                     TextView textViewBadge) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.layoutContent = layoutContent;
        this.layoutHeader = layoutHeader;
        this.textViewRotate = textViewRotate;
        this.textViewExpandable = textViewExpandable;
        this.textViewName = textViewName;
        this.textViewTime = textViewTime;
        this.imageViewAvatar = imageViewAvatar;
        this.textViewBadge = textViewBadge;
    }

    public static UserCommentItemBinding bindView(@NonNull View v) {
        // Uses DataBindingUtil's default component; the deprecated overload takes one explicitly.
        return bindView(v, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserCommentItemBinding bindView(@NonNull View v,
                                              @Nullable Object component) {
        // The share_come_name layout id selects the binding that bind creates for v.
        return (UserCommentItemBinding)bind(component, v, R.layout.share_come_name);
    }

    @NonNull
    public static UserCommentItemBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserCommentItemBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component; the result comes from inflateInternal in the next
        // overload.
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UserCommentItemBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true and a non-null root, the tree is added to root; otherwise it is
        // returned unattached.
        return (UserCommentItemBinding)inflateInternal(inflater, R.layout.share_come_name, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static UserCommentItemBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent, so the layout root's layout_ attributes are dropped and the view is
        // left for the caller to add.
        return (UserCommentItemBinding)inflateInternal(inflater, R.layout.share_come_name, null, false, component);
    }
}
