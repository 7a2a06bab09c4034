package app.adapter4;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The type Item view holder.
 */

public class ItemViewHolder extends RecyclerView.ViewHolder {

	/**
	 * Instantiates a new Item view holder.
	 *
	 * @param itemView the item view
	 */
	public ItemViewHolder(View itemView) {
		super(itemView);
	}

	/**
	 * The Content view.
	 */
	public View contentView;

	/**
	 * Find view v.
	 *
	 * @param <V>    the type parameter
	 * @param viewId the view id
	 * @return the v
	 */
	public <V> V findView(int viewId) {
		// Unchecked cast to V; a wrong type fails at the caller's assignment, and a missing id
		// returns null.
		return (V) itemView.findViewById(viewId);
	}
}
