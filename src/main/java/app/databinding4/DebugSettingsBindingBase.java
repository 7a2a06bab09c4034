/*
 * Declares the typed view fields of the developer settings layout and the entry points that create
 * its binding. Each inflate or bind overload without a component fills in DataBindingUtil's
 * default one and forwards to the deprecated overload that takes it. That overload calls
 * inflateInternal or bind with R.layout.activity_developer and casts the result to this type. A
 * concrete subclass supplies the views through the constructor.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

public abstract class DebugSettingsBindingBase extends ViewDataBinding {

    @NonNull
    public final BamenActionBar actionBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwitchCompat switchFirst;

    @NonNull
    public final SwitchCompat switchSecond;

    @NonNull
    public final SwitchCompat switchThird;

    @NonNull
    public final SwitchCompat switchFourth;

    @NonNull
    public final SwitchCompat switchFifth;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText editText;

    @NonNull
    public final TextView textFirst;

    @NonNull
    public final TextView textSecond;

    /**
     * Parameters come in a different order from the field declarations (submitButton, editText and
     * recyclerView come before the switches), so a subclass must pass views in this parameter
     * order; swapping two views of the same type, such as two switches, still compiles and is only
     * seen at runtime.
     */
    public DebugSettingsBindingBase(Object bindingComponent, View root, int localFieldCount
            , BamenActionBar actionBar
            , Button submitButton
            , AppCompatEditText editText
            , RecyclerView recyclerView
            , SwitchCompat switchFirst
            , SwitchCompat switchSecond
            , SwitchCompat switchThird
            , SwitchCompat switchFourth
            , SwitchCompat switchFifth
            , TextView textFirst
            , TextView textSecond

    ) {
        // localFieldCount is passed on to ViewDataBinding, which sizes its slots for observed
        // fields from it.
        super(bindingComponent, root, localFieldCount);
        this.actionBar = actionBar;
        this.submitButton = submitButton;
        this.editText = editText;
        this.recyclerView = recyclerView;
        this.switchFirst = switchFirst;
        this.switchSecond = switchSecond;
        this.switchThird = switchThird;
        this.switchFourth = switchFourth;
        this.switchFifth = switchFifth;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
    }


    public static @NonNull
    DebugSettingsBindingBase inflateDeveloper(@NonNull LayoutInflater inflater) {
        // Uses the default component set through DataBindingUtil, which may be null.
        return inflateDeveloper(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static @NonNull
    DebugSettingsBindingBase inflateDeveloper(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateDeveloper(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static @NonNull
    DebugSettingsBindingBase inflateDeveloper(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                              @Nullable Object bindingComponent) {
        // The cast holds only if the data binding mapper resolves activity_developer to a subclass
        // of this type; otherwise it throws ClassCastException.
        return (DebugSettingsBindingBase) inflateInternal(inflater, R.layout.activity_developer, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static @NonNull
    DebugSettingsBindingBase inflateDeveloper(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false inflates a detached view, so no parent layout
        // params are applied.
        return (DebugSettingsBindingBase) inflateInternal(inflater, R.layout.activity_developer, null, false, bindingComponent);
    }

    public static DebugSettingsBindingBase bindDeveloper(@NonNull View view) {
        // Forwards with the default component to the overload that binds the view.
        return bindDeveloper(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DebugSettingsBindingBase bindDeveloper(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that is already inflated instead of inflating one; view must be the root of
        // an activity_developer layout for the mapper to match it.
        return (DebugSettingsBindingBase) bind(bindingComponent, view, R.layout.activity_developer);
    }

}
