/*
 * Declares the typed view holder for the post-comment dialog layout, exposing its sixteen child
 * views as final fields and offering static ways to obtain one. The inflate overloads all lead to
 * ViewDataBinding.inflateInternal with R.layout.dialog_post_comment, and the bind overloads wrap a
 * view tree that is already inflated. When no component is given,
 * DataBindingUtil.getDefaultComponent() is passed instead. A concrete subclass finds the views and
 * passes them to the constructor, which stores each one once, so callers read the views directly
 * from the fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView;
import com.torvenix.zhekougame.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class PostCommentDialogBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView ivClose;
    @NonNull
    public final AppCompatImageView ivGameCommentStar;
    @NonNull
    public final BmRoundCardImageView ivGameIcon;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final RadioButton rbBored;
    @NonNull
    public final RadioButton rbFun;
    @NonNull
    public final RadioButton rbPushing;
    @NonNull
    public final RadioButton rbTrampleThunder;
    @NonNull
    public final RadioButton rbWonderful;
    @NonNull
    public final AppCompatTextView tvCommentIntroduction;
    @NonNull
    public final AppCompatTextView tvGameName;
    @NonNull
    public final AppCompatTextView tvGameScore;
    @NonNull
    public final AppCompatTextView tvGameTag;
    @NonNull
    public final AppCompatTextView tvPostComment;
    @NonNull
    public final View viewBg;
    @NonNull
    public final View viewCommentGameBg;
    /**
     * Parameters after _localFieldCount arrive in alphabetical field order, and each is assigned
     * to the field of the same name. A subclass must pass them in exactly this order: the two
     * AppCompatImageView slots and the runs of RadioButton and AppCompatTextView share types, so a
     * swap would compile yet bind the wrong view. _localFieldCount is the number of observable
     * fields the binding watches, and it is forwarded unchanged to ViewDataBinding.
     */
    public PostCommentDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView ivClose, AppCompatImageView ivGameCommentStar
        , BmRoundCardImageView ivGameIcon, RadioGroup radioGroup, RadioButton rbBored
        , RadioButton rbFun, RadioButton rbPushing, RadioButton rbTrampleThunder
        , RadioButton rbWonderful, AppCompatTextView tvCommentIntroduction
        , AppCompatTextView tvGameName, AppCompatTextView tvGameScore
        , AppCompatTextView tvGameTag, AppCompatTextView tvPostComment, View viewBg
        , View viewCommentGameBg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.ivGameCommentStar = ivGameCommentStar;
        this.ivGameIcon = ivGameIcon;
        this.radioGroup = radioGroup;
        this.rbBored = rbBored;
        this.rbFun = rbFun;
        this.rbPushing = rbPushing;
        this.rbTrampleThunder = rbTrampleThunder;
        this.rbWonderful = rbWonderful;
        this.tvCommentIntroduction = tvCommentIntroduction;
        this.tvGameName = tvGameName;
        this.tvGameScore = tvGameScore;
        this.tvGameTag = tvGameTag;
        this.tvPostComment = tvPostComment;
        this.viewBg = viewBg;
        this.viewCommentGameBg = viewCommentGameBg;
    }

    @NonNull
    public static PostCommentDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout params on the layout's root element are not
        // applied until the caller adds the returned root to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PostCommentDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params for the inflated root; only when attachToRoot is true are
        // the new views also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PostCommentDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only because the binding mapper creates a PostCommentDialogBinding
        // subclass for R.layout.dialog_post_comment; using another layout id here would fail with
        // ClassCastException.
        return (PostCommentDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_post_comment, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PostCommentDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (PostCommentDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_post_comment, null, false, component);
    }

    public static PostCommentDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PostCommentDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from dialog_post_comment. For the root of any other layout, the
        // mapper yields a different binding type or none, and the cast does not hold.
        return (PostCommentDialogBinding)bind(component, view, R.layout.dialog_post_comment);
    }
}
