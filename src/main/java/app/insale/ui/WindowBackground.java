/*
 * Sets a window's background to a solid ColorDrawable built from a packed ARGB int.
 */
package app.insale.ui;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;

public final class WindowBackground
{

	public static void setBackgroundColor( int color, Window window )
	{
		window.setBackgroundDrawable( new ColorDrawable( color ) );
	}
}
