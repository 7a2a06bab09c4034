package app.mainvm;

import viewmodel.MainViewModel;

/**
 * Adds nothing; inherits all behaviour from MainViewModel and cannot be subclassed.
 */
public final class DefaultAppConfig extends MainViewModel {

}
