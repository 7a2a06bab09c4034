package app.binding;

import com.torvenix.pellanix.BR;

/**
 * The generated binding variable ids (BR) under the name some bindings and screens use; all and
 * fieldId are the "any field" id, BR._all.
 */
public final class BindingVariables {

    public static final int _all = BR._all;
    public static final int all = BR._all;
    public static final int fieldId = BR._all;
    public static final int activity = BR.activity;
    public static final int archiving = BR.archiving;
    public static final int detailViewModel = BR.detailViewModel;
    public static final int exclusivesBean = BR.exclusivesBean;
    public static final int handler = BR.handler;
    public static final int model = BR.model;
    public static final int presenter = BR.presenter;
    public static final int viewModel = BR.viewModel;

    private BindingVariables() {
    }
}
