/*
 * Binds a watch-video task row: cover and badge images, title, time, reward and status texts, and
 * two bindable variables. The variables are the task's SignInState and a ClickHandler. The setters
 * are abstract and left to the concrete subclass. The getters here return the fields directly, so
 * they reflect whatever was last stored in them. The inflate and bind overloads all resolve
 * through ViewDataBinding with the task_watch_video layout.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.signin.SignInState;
import app.vip.ClickHandler;

import com.torvenix.pellanix.usercenter.R;

public abstract class TaskWatchVideoBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageCover;
    @NonNull
    public final ImageView imageBadge;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView rewardText;
    @NonNull
    public final TextView statusText;

    @Bindable
    public SignInState mTaskItem;

    @Bindable
    public ClickHandler mClickListener;

    public TaskWatchVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imageCover
    , ImageView imageBadge
    , TextView titleText
    , TextView timeText
    , TextView rewardText
    , TextView statusText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageCover = imageCover;
        this.imageBadge = imageBadge;
        this.titleText = titleText;
        this.timeText = timeText;
        this.rewardText = rewardText;
        this.statusText = statusText;
    }

    /**
     * The field is public, but assigning it directly bypasses this setter and whatever rebinding
     * the subclass does inside it.
     */
    public abstract void setTaskItem(@Nullable SignInState taskItem);

    @Nullable
    public SignInState getTaskItem() {
        // Returns null until a value has been stored, because nothing in this class assigns the
        // field.
        return mTaskItem;
    }

    public abstract void setClickListener(@Nullable ClickHandler clickListener);

    @Nullable
    public ClickHandler getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static TaskWatchVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TaskWatchVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // LayoutInflater uses root for layout params. When attachToRoot is true, the view is also
        // added to root, and the binding still wraps the inflated layout rather than root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static TaskWatchVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (TaskWatchVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.task_watch_video, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static TaskWatchVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (TaskWatchVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.task_watch_video, null, false, component);
    }
    public static TaskWatchVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TaskWatchVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from task_watch_video, because that id decides which binding class is
        // created.
        return (TaskWatchVideoBinding)bind(component, view, R.layout.task_watch_video);
    }
}
