/*
 * Wraps another BaseListAdapter, adding an optional header row at position 0 and always one footer
 * row at the end whose layout follows loadState. When a header is set, positions are shifted down
 * by one before they reach the inner adapter. Binding the footer while in LOAD_MORE_STATE calls
 * requestPage with the count of inner rows as offset, which asks loadMoreListener if set, else
 * loader; their callbacks move loadState between more, end, empty and personal-empty. Header,
 * footer and empty rows get their own holder classes chosen by view type, and every other type
 * goes to the inner adapter.
 */
package ui.paging;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.basecommons.R;

public class LoadMoreAdapter<T> extends BaseListAdapter<T> {
    /**
     * Footer view types are layout ids; an inner view type equal to 1000 or to one of those ids
     * would be built as a header or footer holder in onCreateViewHolder.
     */
    public static final int HEADER_VIEW_TYPE = 1000;
    public static final int LOAD_MORE_STATE = 1;
    public static final int LOAD_END_STATE = 2;
    public static final int LOAD_EMPTY_STATE = 3;
    public static final int PERSONAL_EMPTY_STATE = 4;
    public static final int PAGE_SIZE = 10;
    public BaseListAdapter<T> innerAdapter; // 内部持有原始 Adapter
    /**
     * Starts in LOAD_MORE_STATE, so the first binding of the footer requests a page.
     */
    public int loadState = LOAD_MORE_STATE;
    public PageLoader loader; // 分页加载回调接口
    /**
     * The other form of the paging callback (the forum's lists): the screen requests the page
     * itself and reports through LoadMoreCallback. When set, it is asked instead of loader.
     */
    public LoadMoreRequestListener loadMoreListener;
    public View headerView;
    /**
     * Chooses the LOAD_EMPTY_STATE layout: "sign", "custom", or any other value including null for
     * the default.
     */
    public String emptyType;
    public LoadMoreAdapter(BaseListAdapter adapter,String type) {
        this.innerAdapter = adapter;
        this.emptyType = type;
    }

    @Override
    public int getItemViewType(int position) {
        // Example with a header and 3 inner items: getItemCount is 5, position 0 is the header, 1
        // to 3 map to inner 0 to 2, and 4 is the footer.
        if (headerView != null && position == 0) {
            return HEADER_VIEW_TYPE;
        } else if (position == getItemCount() - 1) {
            switch (loadState) {
                case LOAD_MORE_STATE:
                    return R.layout.dz_item_personal_loadmore;
                case LOAD_END_STATE:
                    return R.layout.dz_item_personal_loadend;
                case LOAD_EMPTY_STATE: {
                    if (TextUtils.equals(emptyType, "sign")) {
                        return R.layout.dz_item_personal_loadempty_special;
                    } else if (TextUtils.equals(emptyType, "custom")) {
                        return R.layout.dz_view_search_empty;
                    } else {
                        return R.layout.dz_item_personal_loadempty;
                    }
                }
                case PERSONAL_EMPTY_STATE:
                    return R.layout.dz_item_presonal_empty;
            }
        }
        // The inner adapter is asked by its own position, without the header's row.
        return innerAdapter.getItemViewType(headerView != null ? position - 1 : position);
    }


    @Override
    public int getItemCount() {
        if (headerView != null) {
            // Plus one for the footer and one more for the header, so an empty inner adapter still
            // yields one footer row, or two rows with a header.
            return innerAdapter.getItemCount() + 2;
        } else {
            return innerAdapter.getItemCount() + 1;
        }
    }

    public View getHeaderView() {
        return headerView;
    }

    public int getLoadState() {
        return loadState;
    }

    public PageLoader getLoader() {
        return loader;
    }

    /**
     * The offset is the number of inner rows already shown. loadMoreListener wins when both are
     * set; with neither, nothing is asked and the footer keeps its loading layout.
     */
    public final void requestPage(int currentPosition, int pageSize) {
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(currentPosition, pageSize, new LoadMoreCallback() {
                @Override
                public void onFailed() {
                    // The failed, no-more and empty callbacks only change loadState; the footer
                    // shows the matching layout once the adapter is next refreshed.
                    showLoadFailed();
                }

                @Override
                public void onSuccess() {
                    // On success the list is refreshed and loadState returns to LOAD_MORE_STATE,
                    // so the new footer asks for the next page when bound.
                    notifyDataSetChanged();
                    loadState = LOAD_MORE_STATE;
                }

                @Override
                public void onNoMore() {
                    showNoMore();
                }

                @Override
                public void onEmpty() {
                    showEmpty();
                }
            });
        } else if (loader != null) {
            loader.loadPage(currentPosition, pageSize, new LoadCallback() {
                @Override
                public void onEmptyPersonal() {
                    // These set personal-empty, end and empty states respectively; none of them
                    // refreshes the adapter.
                    loadState = PERSONAL_EMPTY_STATE;
                }

                @Override
                public void onLoadEnd() {
                    loadState = LOAD_END_STATE;
                }

                @Override
                public void onEmpty() {
                    loadState = LOAD_EMPTY_STATE;
                }

                @Override
                public void onSuccess() {
                    notifyDataSetChanged();
                    loadState = LOAD_MORE_STATE;
                }
            });
        }
    }

    public void resetLoadState() {
        loadState = LOAD_MORE_STATE;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header, end and empty rows are static layouts with nothing to bind.
        if (holder instanceof HeaderViewHolder || holder instanceof EndViewHolder || holder instanceof EmptyViewHolder || holder instanceof SignEmptyViewHolder || holder instanceof PersonalEmptyViewHolder || holder instanceof SearchEmptyViewHolder) {

        } else if (holder instanceof LoadMoreViewHolder) {
            // the header occupies position 0, so it is not counted as loaded data
            if (headerView != null) {
                // With a header and 10 inner items the footer sits at 11 and calls requestPage(10,
                // 10).
                requestPage(position - 1, PAGE_SIZE);
            } else {
                // With no header and an empty inner adapter the footer is position 0, so the first
                // page is requested with offset 0.
                requestPage(position, PAGE_SIZE);
            }
        } else {
            // Inner adapter receives its own position, without the header's row.
            innerAdapter.onBindViewHolder(holder, headerView != null ? position - 1 : position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Reuses the single headerView given to setHeaderView rather than inflating one.
        if (viewType == HEADER_VIEW_TYPE) {
            return new HeaderViewHolder(headerView);
        } else if (viewType == R.layout.dz_item_personal_loadend) {
            View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
            return new EndViewHolder(view);
        } else if (viewType == R.layout.dz_item_personal_loadmore) {
            View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
            return new LoadMoreViewHolder(view);
        } else if (viewType == R.layout.dz_item_personal_loadempty) {
            View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
            return new EmptyViewHolder(view);
        } else if (viewType == R.layout.dz_item_personal_loadempty_special) {
            View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
            return new SignEmptyViewHolder(view);
        } else if (viewType == R.layout.dz_item_presonal_empty) {
            View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
            return new PersonalEmptyViewHolder(view);
        } else if (viewType == R.layout.dz_view_search_empty) {
            View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
            return new SearchEmptyViewHolder(view);
        } else {
            return innerAdapter.onCreateViewHolder(parent, viewType);
        }
    }


    /**
     * Reports a row inserted at 0, which shifts every inner row and the footer by one.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyItemInserted(0);
    }

    public void setLoader(PageLoader loader) {
        this.loader = loader;
    }

    public void showEmpty() {
        loadState = LOAD_EMPTY_STATE;
    }

    public void showPersonalEmpty() {
        loadState = PERSONAL_EMPTY_STATE;
    }

    /**
     * showLoadEnd, showNoMore and showLoadFailed all set LOAD_END_STATE, so they show the same end
     * footer.
     */
    public void showLoadEnd() {
        loadState = LOAD_END_STATE;
    }

    public void showNoMore() {
        loadState = LOAD_END_STATE;
    }

    /** A failed page has no footer of its own: the list ends there, and a refresh starts again. */
    public void showLoadFailed() {
        loadState = LOAD_END_STATE;
    }

    /**
     * Setting LOAD_MORE_STATE again makes the next footer binding request a page; resetLoadState
     * does the same.
     */
    public void showLoadComplete() {
        loadState = LOAD_MORE_STATE;
    }

    public void setLoadMoreListener(LoadMoreRequestListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public LoadMoreRequestListener getLoadMoreListener() {
        return loadMoreListener;
    }

    public interface LoadMoreRequestListener {
        /**
         * pageOffset is the count of inner rows shown before the footer, not a page number.
         */
        void onLoadMore(int pageOffset, int pageSize, LoadMoreCallback callback);
    }

    public interface LoadMoreCallback {
        void onFailed();

        void onSuccess();

        void onNoMore();

        void onEmpty();
    }


    // 数据加载回调接口
    public interface PageLoader {
        /**
         * page receives the same offset that LoadMoreRequestListener gets as pageOffset.
         */
        void loadPage(int page, int pageSize, LoadCallback callback);
    }

    // 自定义 ViewHolder 类
    public static class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        public LoadMoreViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class EndViewHolder extends RecyclerView.ViewHolder {
        public EndViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class SignEmptyViewHolder extends RecyclerView.ViewHolder {

        public SignEmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class PersonalEmptyViewHolder extends RecyclerView.ViewHolder {

        public PersonalEmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class SearchEmptyViewHolder extends RecyclerView.ViewHolder {

        public SearchEmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    // 数据加载回调接口
    public interface LoadCallback {
        void onSuccess();

        void onEmpty();

        void onLoadEnd();

        void onEmptyPersonal();
    }
}
