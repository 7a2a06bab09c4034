/*
 * Holds typed references to twenty-six views of the activity_sharing_application layout, among
 * them a BamenActionBar, three EditText inputs, four LinearLayout sections, a MultiPickResultView,
 * a ProgressBar and nine TextViews. It offers static factories that inflate that layout or bind a
 * view already inflated from it. Every factory passes that single layout id to ViewDataBinding's
 * bind or inflateInternal and casts the result to this type. The overloads with no component
 * argument forward DataBindingUtil.getDefaultComponent() to the deprecated overloads that accept
 * the component as Object. Because the class is abstract, the objects returned are instances of a
 * subclass that supplies the views to the constructor.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.basecommons.weight.FlowLineNewLinLayout;
import com.torvenix.pellanix.forum.widget.photoSelector.widget.MultiPickResultView;

public abstract class SharingApplicationBinding extends ViewDataBinding {

        @NonNull
        public final BamenActionBar actionBar;
        @NonNull
        public final CheckBox checkBox;
        @NonNull
        public final EditText titleInput;
        @NonNull
        public final FlowLineNewLinLayout flowLayout;
        @NonNull
        public final View divider;
        @NonNull
        public final ImageView imageView;
        @NonNull
        public final LinearLayout firstLayout;
        @NonNull
        public final LinearLayout secondLayout;
        @NonNull
        public final LinearLayout thirdLayout;
        @NonNull
        public final LinearLayout fourthLayout;
        @NonNull
        public final TextView label;
        @NonNull
        public final EditText contentInput;
        @NonNull
        public final ImageView addImage;
        @NonNull
        public final EditText linkInput;
        @NonNull
        public final TextView hintText;
        @NonNull
        public final TextView countText;
        @NonNull
        public final TextView sizeText;
        @NonNull
        public final View separator;
        @NonNull
        public final MultiPickResultView pickResultView;
        @NonNull
        public final ProgressBar progressBar;
        @NonNull
        public final TextView submitText;
        @NonNull
        public final TextView cancelText;
        @NonNull
        public final TextView titleText;
        @NonNull
        public final TextView tipText;
        @NonNull
        public final TextView timeText;
        @NonNull
        public final View footerDivider;

        /**
         * Parameter types repeat heavily: nine TextView, three EditText, four LinearLayout, three
         * plain View and two ImageView. A caller that swaps two of the same type still compiles
         * and silently assigns views to the wrong fields. The order here must stay aligned with
         * the assignments below and with the code that passes the arguments. _localFieldCount goes
         * to ViewDataBinding as the number of observable fields to watch.
         */
        public SharingApplicationBinding(Object _bindingComponent, View _root, int _localFieldCount, BamenActionBar actionBar, CheckBox checkBox, EditText titleInput
                , FlowLineNewLinLayout flowLayout, View divider, ImageView imageView, LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout
                , LinearLayout fourthLayout, TextView label, EditText contentInput, ImageView addImage, EditText linkInput
                , TextView hintText, TextView countText, TextView sizeText, View separator, MultiPickResultView pickResultView
                , ProgressBar progressBar, TextView submitText, TextView cancelText, TextView titleText, TextView tipText, TextView timeText
                , View footerDivider) {
            super(_bindingComponent, _root, _localFieldCount);
            this.actionBar = actionBar;
            this.checkBox = checkBox;
            this.titleInput = titleInput;
            this.flowLayout = flowLayout;
            this.divider = divider;
            this.imageView = imageView;
            this.firstLayout = firstLayout;
            this.secondLayout = secondLayout;
            this.thirdLayout = thirdLayout;
            this.fourthLayout = fourthLayout;
            this.label = label;
            this.contentInput = contentInput;
            this.addImage = addImage;
            this.linkInput = linkInput;
            this.hintText = hintText;
            this.countText = countText;
            this.sizeText = sizeText;
            this.separator = separator;
            this.pickResultView = pickResultView;
            this.progressBar = progressBar;
            this.submitText = submitText;
            this.cancelText = cancelText;
            this.titleText = titleText;
            this.tipText = tipText;
            this.timeText = timeText;
            this.footerDivider = footerDivider;
        }


        /**
         * This method receives the DataBindingComponent instance as type Object.
         */
        @Deprecated
        public static SharingApplicationBinding bindView(@NonNull View view, @Nullable Object component) {
                // The cast holds only when the binding recorded for this layout id is this class
                // or a subclass; otherwise ClassCastException is thrown.
                return (SharingApplicationBinding) bind(component, view, R.layout.activity_sharing_application);
        }

        public static SharingApplicationBinding bindView(@NonNull View view) {
                // Uses the default component, which is whatever was set through
                // DataBindingUtil.setDefaultComponent and may be null.
                return bindView(view, DataBindingUtil.getDefaultComponent());
        }


        /**
         * This method receives the DataBindingComponent instance as type Object.
         */
        @Deprecated
        @NonNull
        public static SharingApplicationBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
                // Inflates with a null parent and attachToRoot false, so the root comes back
                // detached and LayoutInflater ignores the layout parameters on the XML root
                // element.
                return (SharingApplicationBinding) inflateInternal(inflater, R.layout.activity_sharing_application, null, false, component);
        }

        /**
         * This method receives the DataBindingComponent instance as type Object.
         */
        @Deprecated
        @NonNull
        public static SharingApplicationBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
                // When attachToRoot is true LayoutInflater adds the inflated view to root; when
                // false, root only supplies layout parameters and the view stays detached.
                return (SharingApplicationBinding) inflateInternal(inflater, R.layout.activity_sharing_application, root, attachToRoot, component);
        }

        @NonNull
        public static SharingApplicationBinding inflateView(@NonNull LayoutInflater inflater) {
                return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
        }

        @NonNull
        public static SharingApplicationBinding inflateViewWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
                // Forwards to the four-argument overload with the default component, leaving the
                // choice of parent and attachment to the caller.
                return inflateViewWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
}
