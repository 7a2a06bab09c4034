/*
 * Gives View.OnClickListener a type of its own in this package, adding no methods.
 */
package app.vip;

import android.view.View;

public interface ClickHandler extends View.OnClickListener {

}
