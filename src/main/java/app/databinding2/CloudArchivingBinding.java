/*
 * Gives typed access to the cloud-archiving section of the app-detail screen: a root constraint
 * layout with title, size and status text views. The binding is created either by inflating the
 * layout resource or by binding a view already inflated from it. The public non-deprecated
 * overloads supply DataBindingUtil's default component and delegate to the deprecated ones, which
 * call into the data binding runtime.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class CloudArchivingBinding extends ViewDataBinding {

    @NonNull
    public final TextView cloudSizeView;
    @NonNull
    public final TextView cloudStatusView;
    @NonNull
    public final TextView cloudTitleView;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The views arrive as root, title, size, status, while the fields are declared in another
     * order. Assignments go by name, so the parameter order is what a subclass must respect.
     */
    public CloudArchivingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout rootLayout
            , TextView cloudTitleView
            , TextView cloudSizeView
            , TextView cloudStatusView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.cloudSizeView = cloudSizeView;
        this.cloudStatusView = cloudStatusView;
        this.cloudTitleView = cloudTitleView;
    }

    @NonNull
    public static CloudArchivingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CloudArchivingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent, so the caller owns placing the root into a hierarchy.
        return (CloudArchivingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bm_app_detail_cloud_archiving, null, false, component);
    }

    @NonNull
    public static CloudArchivingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CloudArchivingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root with attachToRoot true adds the inflated tree to it. With false, the
        // root only shapes the layout parameters.
        return (CloudArchivingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bm_app_detail_cloud_archiving, root, attachToRoot, component);
    }

    public static CloudArchivingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CloudArchivingBinding bind(@NonNull View view, @Nullable Object component) {
        // Works only on a view inflated from the cloud-archiving layout; a view from any other
        // layout fails the cast.
        return (CloudArchivingBinding) ViewDataBinding.bind(component, view, R.layout.bm_app_detail_cloud_archiving);
    }
}
