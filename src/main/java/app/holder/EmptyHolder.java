/*
 * A class with no fields and no behavior beyond its constructor.
 */
package app.holder;

public class EmptyHolder {
    public EmptyHolder() {
    }
}
