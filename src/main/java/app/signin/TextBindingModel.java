/*
 * Holds a title, a styled Spanned text and quantity and total strings for Android data binding.
 * Each setter stores its value and then calls notifyPropertyChanged with that field's generated BR
 * id, so bound views re-read the getter. Writing the public fields directly changes the value
 * without any notification. Quantity and total start as "0"; title and spanned start as null.
 */
package app.signin;

import android.text.Spanned;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import androidx.annotation.Nullable;
import com.torvenix.pellanix.BR;

public final class TextBindingModel extends BaseObservable{
    @Bindable @Nullable public String title;

    @Bindable @Nullable public Spanned spanned;
    @Bindable
    @Nullable public String quantity="0";

    @Bindable @Nullable public String total="0";

    public TextBindingModel() {
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    @Nullable
    public final Spanned getSpanned() {
        return this.spanned;
    }

    @Nullable
    public final String getQuantity() {
        return this.quantity;
    }

    @Nullable
    public final String getTotal() {
        return this.total;
    }

    public final void setTitle(@Nullable String value) {
        this.title = value;
        this.notifyPropertyChanged(BR.title);
    }

    public final void setSpanned(@Nullable Spanned value) {
        this.spanned = value;
        this.notifyPropertyChanged(BR.spanned);
    }

    public final void setQuantity(@Nullable String value) {
        this.quantity = value;
        this.notifyPropertyChanged(BR.quantity);
    }

    public final void setTotal(@Nullable String value) {
        this.total = value;
        this.notifyPropertyChanged(BR.total);
    }
}
