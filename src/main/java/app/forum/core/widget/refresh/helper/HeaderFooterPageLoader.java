package app.forum.core.widget.refresh.helper;

import com.pellanix.forum.widget.recyclerview.ContentStatusView;
import com.pellanix.forum.widget.recyclerview.FooterStatusView;
import com.pellanix.forum.widget.recyclerview.refresh.PageSwipeRefreshLayout;

import java.util.List;

import app.adapter4.HeaderFooterAdapter;
import app.adapter4.ItemViewHolder;

/**
 * Pages a HeaderFooterAdapter: a pull asks for the first page again, the footer coming into view
 * asks for the next one, and each page that comes takes the place of that page's rows and of what
 * followed them. A page shorter than PAGE_SIZE ends the list.
 */
public class HeaderFooterPageLoader<T, H> {
    public static final int PAGE_SIZE = 10;

    /** page is null for a pull to refresh. */
    public interface OnPageListener {
        void onPage(Integer page);
    }

    private HeaderFooterAdapter<T, H> adapter;
    private ContentStatusView statusView;
    private PageSwipeRefreshLayout refreshLayout;
    private FooterStatusView footer;
    private final java.util.Map<Integer, Integer> pageStarts = new java.util.HashMap<>();
    private int page;
    private boolean loading;
    private int lastPageSize;
    private boolean ended;
    private int footerFromPage = 1;
    private String loadingText = "";
    private String nextText = "";
    private String emptyText = "";
    private String endText = "";

    public void attach(HeaderFooterAdapter<T, H> adapter, ContentStatusView statusView,
                       PageSwipeRefreshLayout refreshLayout, FooterStatusView footer, OnPageListener listener) {
        this.adapter = adapter;
        this.statusView = statusView;
        this.refreshLayout = refreshLayout;
        this.footer = footer;
        adapter.setFooter(new ItemViewHolder(footer));
        if (statusView != null) {
            statusView.showLoading();
        }
        if (refreshLayout != null) {
            refreshLayout.setListener(() -> listener.onPage(null));
        }
        adapter.setLoadMoreListener(() -> {
            // No page is asked for before the first one came, nor while one is on its way.
            if (page < 1 || loading || !hasMore()) {
                return;
            }
            loading = true;
            footer.setStatus(page + 1 >= footerFromPage ? loadingText : "");
            footer.post(() -> listener.onPage(page + 1));
        });
    }

    /** The first page: it takes the place of every row. */
    public void setPage(int page, List<T> items) {
        pageStarts.clear();
        adapter.getData().clear();
        showPage(page, items);
    }

    /** A later page: it takes the place of its own rows (when asked for again) and what followed. */
    public void addPage(int page, List<T> items) {
        List<T> rows = adapter.getData();
        Integer start = pageStarts.get(page);
        if (start != null && start < rows.size()) {
            rows.subList(start, rows.size()).clear();
        }
        showPage(page, items);
    }

    private void showPage(int page, List<T> items) {
        pageStarts.put(page, adapter.getData().size());
        adapter.getData().addAll(items);
        this.page = page;
        loading = false;
        lastPageSize = items.size();
        ended = false;
        showFooterStatus();
        adapter.notifyDataSetChanged();
        if (statusView != null) {
            statusView.showContent();
        }
        if (refreshLayout != null) {
            refreshLayout.setPageRefreshing(false);
        }
    }

    /** Pages before fromPage (see setFooterTexts) are not pages of the list: more follows them. */
    private boolean hasMore() {
        return !ended && (page < footerFromPage || lastPageSize >= PAGE_SIZE);
    }

    private void showFooterStatus() {
        footer.setStatus(hasMore() ? (page + 1 >= footerFromPage ? nextText : "")
                : (page >= footerFromPage ? endText : emptyText));
    }

    /** The page asked for did not come: the next scroll asks for it again. */
    public void revertPage(int page) {
        this.page = Math.max(1, page - 1);
        loading = false;
    }

    public void showFooterMessage(String message) {
        footer.setStatus(message);
    }

    /** Ends the pull's spinner and the loading cover for the page that was asked for. */
    public void finishLoading(int page) {
        loading = false;
        if (refreshLayout != null) {
            refreshLayout.setPageRefreshing(false);
        }
        if (page <= 1 && statusView != null) {
            statusView.showContent();
        }
    }

    /** Lets further pages be asked for again. */
    public void reset(boolean more) {
        ended = !more;
        loading = false;
    }

    /** The footer's words from page fromPage on: loading, more to come, nothing, the end. */
    public void setFooterTexts(int fromPage, String loading, String next, String empty, String end) {
        footerFromPage = fromPage;
        loadingText = loading;
        nextText = next;
        emptyText = empty;
        endText = end;
        showFooterStatus();
    }
}
