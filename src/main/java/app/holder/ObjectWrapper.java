/*
 * Holds one Object in a public mutable field, set by the constructor.
 */
package app.holder;

public class ObjectWrapper {
    public Object object;
    public ObjectWrapper(Object object) {
        this.object = object;
    }
}
