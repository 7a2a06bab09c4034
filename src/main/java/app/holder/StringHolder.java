/*
 * Holds one mutable String, reachable through the public text field or the getter and setter. The
 * no-argument constructor leaves it null.
 */
package app.holder;

public class StringHolder {
    public StringHolder() {
    }

    public String text;
    public String getText() {
        return this.text;
    }
    public void setText(String text) {
        this.text = text;
    }

    public StringHolder(String text) {
        this.text = text;
    }
}
