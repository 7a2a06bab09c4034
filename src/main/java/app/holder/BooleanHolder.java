/*
 * A mutable box for one boolean, so code can share and change a flag.
 */
package app.holder;

public class BooleanHolder {
    public boolean flag;
    public BooleanHolder(boolean flag) {
        this.flag = flag;
    }
}
