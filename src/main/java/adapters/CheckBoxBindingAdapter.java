package adapters;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;

/**
 * The data binding checked-state adapter under the name the bindings call.
 */
public class CheckBoxBindingAdapter extends CompoundButtonBindingAdapter {
}
