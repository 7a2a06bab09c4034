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

/**
 * Abstract base for the inviting friends layout; subclasses set the two bindable variables and
 * schedule rebinds.
 */
public abstract class InvitingFriendsBinding extends ViewDataBinding  {

    @f.p0_2
    public final Button inviteButton;
    @f.p0_2
    public final BamenActionBar actionBar;
    @f.p0_2
    public final ImageView shareImage;
    @f.p0_2
    public final LinearLayout shareLayout;
    @f.p0_2
    public final LinearLayout inviteLayout;
    @f.p0_2
    public final RecyclerView friendsList;
    @f.p0_2
    public final TextView inviteCountText;
    @f.p0_2
    public final TextView rewardText;
    @f.p0_2
    public final TextView ruleText;
    @f.p0_2
    public final TextView codeText;
    @f.p0_2
    public final TextView titleText;
    /**
     * Subclasses write these fields in their setters; the getters here only read them back.
     */
    @Bindable
    public ClickHandler telItem;

    @Bindable
    public TextBindingModel shareItem;

    public InvitingFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button inviteButton, BamenActionBar actionBar, ImageView shareImage
        , LinearLayout shareLayout, LinearLayout inviteLayout, RecyclerView friendsList
        , TextView inviteCountText, TextView rewardText, TextView ruleText, TextView codeText
        , TextView titleText) {
        // The local field count is passed through so the base class can size its observable-field
        // listeners.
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
    public abstract void setTelItem(@f.r0_2 ClickHandler telItem);

    @f.r0_2
    public ClickHandler getTelItem() {
        return telItem;
    }

    public abstract void setShareItem(@f.r0_2 TextBindingModel shareItem);

    @f.r0_2
    public TextBindingModel getShareItem() {
        return shareItem;
    }

    @f.p0_2
    public static InvitingFriendsBinding inflate(@f.p0_2 LayoutInflater inflater) {
        // Uses the default component; the deprecated overload exists for callers that still pass
        // one in.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @f.p0_2
    public static InvitingFriendsBinding inflate(@f.p0_2 LayoutInflater inflater, @f.r0_2 Object component) {
        // A null parent with attachToRoot false means the caller must attach the returned root
        // view.
        return (InvitingFriendsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_inviting_friends, null, false, component);
    }

    @f.p0_2
    public static InvitingFriendsBinding inflate(@f.p0_2 LayoutInflater inflater, 
        @f.r0_2 ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @f.p0_2
    public static InvitingFriendsBinding inflate(@f.p0_2 LayoutInflater inflater, 
        @f.r0_2 ViewGroup root, boolean attachToRoot, @f.r0_2 Object component) {
        return (InvitingFriendsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_inviting_friends, root, attachToRoot, component);
    }

    public static InvitingFriendsBinding bind(@f.p0_2 View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static InvitingFriendsBinding bind(@f.p0_2 View view, @f.r0_2 Object component) {
        // The cast succeeds only if the view was inflated from activity_inviting_friends.
        return (InvitingFriendsBinding) ViewDataBinding.bind(component, view, R.layout.activity_inviting_friends);
    }
}
