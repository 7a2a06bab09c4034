package app.base;

import android.util.SparseArray;

import androidx.lifecycle.ViewModel;

/**
 * The layout a screen binds and the variables to set on its binding (BR id to value), which the
 * base activities and fragments apply after inflating.
 */
public class DataBindingConfig {

    private final Integer layout;
    private final ViewModel stateViewModel;
    private final SparseArray<Object> bindingParams = new SparseArray<>();

    public DataBindingConfig(Integer layout, ViewModel stateViewModel) {
        this.layout = layout;
        this.stateViewModel = stateViewModel;
    }

    public Integer getLayout() {
        return layout;
    }

    public ViewModel getStateViewModel() {
        return stateViewModel;
    }

    public SparseArray<Object> getBindingParams() {
        return bindingParams;
    }

    public DataBindingConfig addBindingParam(int variableId, Object object) {
        bindingParams.put(variableId, object);
        return this;
    }

    public DataBindingConfig addBindingVariable(int variableId, Object object) {
        return addBindingParam(variableId, object);
    }
}
