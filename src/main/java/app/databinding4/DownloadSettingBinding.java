/*
 * Abstract binding base for the activity_download_setting layout, exposing the action bar, three
 * toggles and the download-path text, plus a bindable ClickHandler. A concrete subclass implements
 * setUserAccount and fills mUserAccount. Overloads without a component fetch DataBindingUtil's
 * default component and delegate to the component overloads. Those either inflate the layout
 * through inflateInternal or bind an existing view, and then cast the result.
 */
package app.databinding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.vip.ClickHandler;

import com.torvenix.pellanix.usercenter.R;

public abstract class DownloadSettingBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar actionBar;

    @NonNull
    public final com.torvenix.pellanix.basecommons.view.ToggleButton toggleAutoDownload;

    @NonNull
    public final com.torvenix.pellanix.basecommons.view.ToggleButton toggleWifiOnly;

    @NonNull
    public final com.torvenix.pellanix.basecommons.view.ToggleButton toggleNotify;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDownloadPath;

    /**
     * Returned by getUserAccount; this class never assigns it, so its value depends on the
     * subclass's setUserAccount.
     */
    @androidx.databinding.Bindable
    public ClickHandler mUserAccount;

    /**
     * The views arrive already located by the subclass. The fields are final, so they cannot be
     * swapped after construction.
     */
    public DownloadSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar actionBar,
                                     com.torvenix.pellanix.basecommons.view.ToggleButton toggleAutoDownload, com.torvenix.pellanix.basecommons.view.ToggleButton toggleWifiOnly,
                                     com.torvenix.pellanix.basecommons.view.ToggleButton toggleNotify, androidx.appcompat.widget.AppCompatTextView tvDownloadPath) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.toggleAutoDownload = toggleAutoDownload;
        this.toggleWifiOnly = toggleWifiOnly;
        this.toggleNotify = toggleNotify;
        this.tvDownloadPath = tvDownloadPath;
    }

    /**
     * The subclass decides how a new handler reaches the toggles and other views.
     */
    public abstract void setUserAccount(@Nullable ClickHandler userAccount);

    @Nullable
    public ClickHandler getUserAccount() {
        return mUserAccount;
    }

    @NonNull
    public static DownloadSettingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Passes the default component through; the result is inflated without a parent, as in the
        // four-argument overload called with null and false.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DownloadSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DownloadSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the views are added to root. With false, root only serves as a
        // layout reference.
        return ((DownloadSettingBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_download_setting, root, attachToRoot, component));
    }

    @Deprecated
    @NonNull
    public static DownloadSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false returns a detached hierarchy.
        return ((DownloadSettingBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_download_setting, null, false, component));
    }

    public static DownloadSettingBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DownloadSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from activity_download_setting; a binding of another type would fail
        // at the cast.
        return (DownloadSettingBinding) bind(component, view, R.layout.activity_download_setting);
    }
}
