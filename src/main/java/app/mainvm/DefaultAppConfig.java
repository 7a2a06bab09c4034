package app.mainvm;

/**
 * Adds nothing; inherits all behaviour from MainVM, the main view model, and cannot be subclassed.
 */
public final class DefaultAppConfig extends MainVM {

}
