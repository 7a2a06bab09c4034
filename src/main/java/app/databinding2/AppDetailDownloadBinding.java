/*
 * Declares the binding for the include_app_detail_recommend layout, which holds a linear layout
 * and a title text view. A concrete subclass finds both views and passes them to the constructor,
 * which stores each in a final field. The bindView methods wrap an inflated view through bind, and
 * the inflateView methods inflate the layout through inflateInternal. The overloads without a
 * component use the default one from DataBindingUtil.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

/**
 *
 * Binding for the app detail recommend include layout
 */
public abstract class AppDetailDownloadBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutRecommend;

    @NonNull
    public final TextView textViewTitle;

    /**
     * Both views arrive already found. _localFieldCount goes to ViewDataBinding as the number of
     * observable fields it tracks.
     */
    public AppDetailDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutRecommend, TextView textViewTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRecommend = layoutRecommend;
        this.textViewTitle = textViewTitle;
    }

    public static AppDetailDownloadBinding bindView(@NonNull View v) {
        return bindView(v, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AppDetailDownloadBinding bindView(@NonNull View v,
                                                             @Nullable Object component) {
        // The layout id tells bind which binding to build for v.
        return (AppDetailDownloadBinding)bind(component, v, R.layout.include_app_detail_recommend);
    }

    @NonNull
    public static AppDetailDownloadBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AppDetailDownloadBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AppDetailDownloadBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AppDetailDownloadBinding)inflateInternal(inflater, R.layout.include_app_detail_recommend, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static AppDetailDownloadBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // This passes no parent and does not attach, so the result is a detached view tree. The
        // layout root's layout_ attributes get no parent to resolve against.
        return (AppDetailDownloadBinding)inflateInternal(inflater, R.layout.include_app_detail_recommend, null, false, component);
    }
}
