/*
 * Holds one Object in a public mutable field, set by the constructor.
 */
package app.holder;

public class ObjectHolder {
    public Object object;
    public ObjectHolder(Object obj) {
        this.object = obj;
    }
}
