package app.adapter4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 可分辨列表head和foot的RecyclerView.Adapter
 */
public abstract class HeaderFooterAdapter<T, H> extends RecyclerView.Adapter<ItemViewHolder> {
	/**
	 * Negative view types keep header and footer apart from item types, which must be indexes into
	 * layoutIds.
	 */
	public final int headerViewType = -1001;
	public final int footerViewType = -1000;

	public final List<T> items = new ArrayList<>();
	// foot部分的ViewHolder
	public ItemViewHolder footerHolder;
	// head部分的ViewHolder
	public ItemViewHolder headerHolder;
	public int[] layoutIds;
	public int[] viewIds;
	public LoadMoreListener loadMoreListener;
	public View.OnClickListener onItemClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The tag is the data position set in onBindViewHolder, not the adapter position, so a
			// header does not shift it.
			int position = (int) v.getTag();
			onItemClick(v, items.get(position), position);
		}
	};

	/**
	 * Instantiates a new Header footer adapter.
	 *
	 * @param layoutId the layout id
	 */
	public HeaderFooterAdapter(int layoutId) {
		this(layoutId, 0);
	}

	/**
	 * Instantiates a new Header footer adapter.
	 *
	 * @param layoutId the layout id
	 * @param viewId   the view id
	 */
	public HeaderFooterAdapter(int layoutId, int viewId) {
		this(new int[]{layoutId}, new int[]{viewId});
	}

	/**
	 * Instantiates a new Header footer adapter.
	 *
	 * @param layoutIds the layout ids
	 * @param viewIds   the view ids
	 */
	public HeaderFooterAdapter(int[] layoutIds, int[] viewIds) {
		this.layoutIds = layoutIds;
		this.viewIds = viewIds;
	}

	private boolean isHeaderPosition(int position) {
		return headerHolder != null && position == 0;
	}

	private boolean isFooterPosition(int position) {
		// Footer is always the last slot, so it is checked before the header; with both set and no
		// items, header sits at 0 and footer at 1.
		return footerHolder != null && position == getItemCount() - 1;
	}

	@Override
	public int getItemCount() {
		return items.size() + (footerHolder == null ? 0 : 1) + (headerHolder == null ? 0 : 1);
	}

	@Override
	public final int getItemViewType(int position) {
		if (isFooterPosition(position)) {
			return footerViewType;
		}
		if (isHeaderPosition(position)) {
			return headerViewType;
		}
		// Item types come from the subclass and must lie in 0 to layoutIds.length-1 or creation
		// throws.
		return getItemType(items.get(toDataPosition(position)));
	}

	public final int toDataPosition(int position) {
		return position - (headerHolder == null ? 0 : 1);
	}

	/**
	 * Gets item type.
	 *
	 * @param item the item
	 * @return the item type
	 */
	public int getItemType(T item) {
		return 0;
	}

	/**
	 * Bind item.
	 *
	 * @param holder       the holder
	 * @param item         the item
	 * @param itemPosition the item position
	 * @param itemType     the item type
	 */
	public abstract void bindItem(H holder, T item, int itemPosition, int itemType);

	/**
	 * Create view holder item view holder.
	 *
	 * @param view   the view
	 * @param layout the layout
	 * @return the item view holder
	 */
	public abstract ItemViewHolder createViewHolder(View view, int layout);

	/**
	 * Gets data.
	 *
	 * @return the data
	 */
	public List<T> getData() {
		return items;
	}

	@Override
	public void onBindViewHolder(ItemViewHolder holder, int position) {
		if (isFooterPosition(position)) {
			// Binding the footer means the list has scrolled to its end, which triggers the
			// load-more callback.
			loadMore();
			return;
		}
		if (isHeaderPosition(position)) {
			return;
		}
		int dataPosition = toDataPosition(position);
		if (holder.contentView != null) {
			// Tag must be refreshed on every bind since holders are recycled to other positions.
			holder.contentView.setTag(dataPosition);
		}
		bindItem((H) holder, items.get(dataPosition), dataPosition, getItemViewType(position));
	}

	@Override
	public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType == footerViewType) {
			// The same header and footer holder instances are returned each time, so each can
			// appear only once.
			return footerHolder;
		}
		if (viewType == headerViewType) {
			return headerHolder;
		}
		if (viewType >= 0 && viewType < layoutIds.length) {
			int layoutId = layoutIds[viewType];
			View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
			ItemViewHolder viewHolder = createViewHolder(view, layoutId);

			int pageViewId = viewIds[viewType];
			// A view id of 0 makes the whole row clickable; otherwise only the found child is.
			if (pageViewId == 0) {
				viewHolder.contentView = view;
			} else {
				viewHolder.contentView = (View) viewHolder.findView(pageViewId);
			}
			if (viewHolder.contentView != null) {
				viewHolder.contentView.setOnClickListener(onItemClickListener);
			}
			return viewHolder;
		}
		throw new ArrayIndexOutOfBoundsException("getItemViewType的返回值不在传入的布局数组长度范围内");
	}

	/**
	 * 加载更多
	 */
	public void loadMore() {
		if (loadMoreListener != null) loadMoreListener.onLoadMore();
	}

	/**
	 * On item clicked.
	 *
	 * @param v        the v
	 * @param item     the item
	 * @param position the position
	 */
	public void onItemClick(View v, T item, int position) {

	}

	@Override
	public void onViewDetachedFromWindow(ItemViewHolder holder) {
		super.onViewDetachedFromWindow(holder);
	}

	/**
	 * 清空数据
	 *
	 * @param removeHeaderFooter the remove header footer 是否移除header和footer
	 */
	public void clearData(boolean removeHeaderFooter) {
		if (removeHeaderFooter) {
			setHeader(null);
			setFooter(null);
		}
		items.clear();
		notifyDataSetChanged();
	}

	/**
	 * 可以根据外部统一的ItemViewHolder来设置footer
	 *
	 * @param viewHolder the view holder
	 */
	public void setFooter(ItemViewHolder viewHolder) {
		footerHolder = viewHolder;
	}

	/**
	 * Sets header.
	 *
	 * @param viewHolder the view holder
	 */
	public void setHeader(ItemViewHolder viewHolder) {
		headerHolder = viewHolder;
	}

	/**
	 * Sets load more listener.
	 *
	 * @param listener the listener
	 */
	public void setLoadMoreListener(LoadMoreListener listener) {
		loadMoreListener = listener;
	}
}
