/*
 * Declares the binding for the item_reply_and_like_head_view layout. It holds six view references
 * (an avatar, a like icon, like and reply containers and two count texts) plus one bindable
 * ClickHandler variable named data. setData is abstract, so the concrete subclass chosen by the
 * data binding library decides how the variable reaches the views; getData only returns the stored
 * field. The static inflate and bind factories all resolve to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.vip.ClickHandler;

import com.torvenix.pellanix.usercenter.R;

public abstract class ReplyAndLikeHeadBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView likeIcon;

    @NonNull
    public final RelativeLayout likeContainer;

    @NonNull
    public final RelativeLayout replyContainer;

    @NonNull
    public final TextView replyCountText;

    @NonNull
    public final TextView likeCountText;

    @Bindable
    public ClickHandler data;

    public ReplyAndLikeHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView avatarImage, ImageView likeIcon, RelativeLayout likeContainer,
        RelativeLayout replyContainer, TextView replyCountText, TextView likeCountText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.likeIcon = likeIcon;
        this.likeContainer = likeContainer;
        this.replyContainer = replyContainer;
        this.replyCountText = replyCountText;
        this.likeCountText = likeCountText;
    }

    /**
     * Abstract, so how an assigned handler reaches the views is decided by the subclass that the
     * factories below return.
     */
    public abstract void setData(@Nullable ClickHandler data);

    @Nullable
    public ClickHandler getData() {
        return data;
    }

    @NonNull
    public static ReplyAndLikeHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes the default component; root and attachToRoot follow LayoutInflater rules, so a false
     * flag only borrows root's layout parameters.
     */
    @NonNull
    public static ReplyAndLikeHeadBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ReplyAndLikeHeadBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.<ReplyAndLikeHeadBinding>inflateInternal(inflater, R.layout.item_reply_and_like_head_view, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ReplyAndLikeHeadBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.<ReplyAndLikeHeadBinding>inflateInternal(inflater, R.layout.item_reply_and_like_head_view, null, false, bindingComponent);
    }

    /**
     * Recovers the binding for a view already inflated from item_reply_and_like_head_view.
     */
    public static ReplyAndLikeHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReplyAndLikeHeadBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (ReplyAndLikeHeadBinding)bind(bindingComponent, view, R.layout.item_reply_and_like_head_view);
    }
}
