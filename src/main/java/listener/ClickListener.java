/*
 * Adapts a View click into a callback that carries an item position fixed when the listener is
 * created, so one callback can serve many rows.
 */
package listener;

import android.view.View;

public final class ClickListener implements View.OnClickListener
{
	public final OnItemClickCallback listener;
	public final int position;

	public ClickListener( OnItemClickCallback listener, int position )
	{
		this.listener = listener;
		this.position = position;
	}

	@Override
	public void onClick( View view )
	{
		listener.onItemClick( position, view );
	}

	public interface OnItemClickCallback
	{
		void onItemClick( int position, View view );
	}
}
