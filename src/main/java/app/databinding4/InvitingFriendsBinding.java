/*
 * Declares the typed view fields and two bindable variables for the invite-friends layout. It also
 * provides static factories that inflate or bind activity_inviting_friends through
 * ViewDataBinding. The views are handed in once by the constructor and are final. The variable
 * setters are abstract, while the getters simply return the public fields. Every factory without a
 * component argument forwards to its sibling with DataBindingUtil.getDefaultComponent(), and each
 * one casts the framework result to this type.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.signin.TextBindingModel;
import app.vip.ClickHandler;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

public abstract class InvitingFriendsBinding extends ViewDataBinding  {

    @androidx.annotation.NonNull
    public final Button inviteButton;
    @androidx.annotation.NonNull
    public final BamenActionBar actionBar;
    @androidx.annotation.NonNull
    public final ImageView shareImage;
    @androidx.annotation.NonNull
    public final LinearLayout shareLayout;
    @androidx.annotation.NonNull
    public final LinearLayout inviteLayout;
    @androidx.annotation.NonNull
    public final RecyclerView friendsList;
    @androidx.annotation.NonNull
    public final TextView inviteCountText;
    @androidx.annotation.NonNull
    public final TextView rewardText;
    @androidx.annotation.NonNull
    public final TextView ruleText;
    @androidx.annotation.NonNull
    public final TextView codeText;
    @androidx.annotation.NonNull
    public final TextView titleText;
    /**
     * Public and mutable. getTelItem returns this field as is, so assigning it directly skips
     * setTelItem.
     */
    @Bindable
    public ClickHandler telItem;

    @Bindable
    public TextBindingModel shareItem;

    /**
     * Views are assigned strictly by position. Arguments of the same type, such as the five
     * TextViews or two LinearLayouts, compile in any order but then land in the wrong fields. The
     * superclass receives the component, root and observed-field count first.
     */
    public InvitingFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button inviteButton, BamenActionBar actionBar, ImageView shareImage
        , LinearLayout shareLayout, LinearLayout inviteLayout, RecyclerView friendsList
        , TextView inviteCountText, TextView rewardText, TextView ruleText, TextView codeText
        , TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inviteButton = inviteButton;
        this.actionBar = actionBar;
        this.shareImage = shareImage;
        this.shareLayout = shareLayout;
        this.inviteLayout = inviteLayout;
        this.friendsList = friendsList;
        this.inviteCountText = inviteCountText;
        this.rewardText = rewardText;
        this.ruleText = ruleText;
        this.codeText = codeText;
        this.titleText = titleText;
    }
    public abstract void setTelItem(@androidx.annotation.Nullable ClickHandler telItem);

    @androidx.annotation.Nullable
    public ClickHandler getTelItem() {
        return telItem;
    }

    public abstract void setShareItem(@androidx.annotation.Nullable TextBindingModel shareItem);

    @androidx.annotation.Nullable
    public TextBindingModel getShareItem() {
        return shareItem;
    }

    @androidx.annotation.NonNull
    public static InvitingFriendsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static InvitingFriendsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // A null parent with attachToRoot false returns a detached root view. The caller must add
        // it to a hierarchy.
        return (InvitingFriendsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_inviting_friends, null, false, component);
    }

    @androidx.annotation.NonNull
    public static InvitingFriendsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, 
        @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static InvitingFriendsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, 
        @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // With attachToRoot true the inflated root is added to root. The returned binding is the
        // same either way.
        return (InvitingFriendsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_inviting_friends, root, attachToRoot, component);
    }

    public static InvitingFriendsBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static InvitingFriendsBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // The layout id tells ViewDataBinding which binding to produce. The cast holds only for a
        // view inflated from activity_inviting_friends.
        return (InvitingFriendsBinding) ViewDataBinding.bind(component, view, R.layout.activity_inviting_friends);
    }
}
