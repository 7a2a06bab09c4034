/*
 * Maps a picker's gravity to a slide animation resource. Only Gravity.BOTTOM has one: animate true
 * gives slide-in, false gives slide-out. Any other gravity returns NO_ANIMATION.
 */
package picker;

import android.view.Gravity;

import com.torvenix.pellanix.basecommons.R;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public final class PickerAnimations
{

	@NotNull
	public static final PickerAnimations INSTANCE = new PickerAnimations();

	public static final int NO_ANIMATION = -1;

	@JvmStatic
	public static final int getSlideAnimation( int gravity, boolean animate )
	{
		if ( gravity == Gravity.BOTTOM )
		{
			return animate
					? R.anim.pickerview_slide_in_bottom
					: R.anim.pickerview_slide_out_bottom;
		}

		return NO_ANIMATION;
	}
}
