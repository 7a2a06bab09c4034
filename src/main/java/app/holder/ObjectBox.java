/*
 * Holds one Object in a public mutable field, set by the constructor.
 */
package app.holder;

public class ObjectBox {
    public Object object;
    public ObjectBox(Object object) {
        this.object = object;
    }
}
