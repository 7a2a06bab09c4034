package app.forum.core.widget.refresh.helper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages a list adapter that has a load-more footer: it shows each page that comes, asks its
 * listener for the next page when the footer comes into view, and ends the list when a page is
 * short or empty. headerCount is the number of rows at the top that are not page rows.
 */
public class PageLoadHelper<T> {
    public static final int PAGE_SIZE = 10;

    public interface OnLoadPageListener {
        void onLoadPage(int pageNum);
    }

    private final BaseQuickAdapter<T, ?> adapter;
    private int pageNum = 1;
    private String responseCode;

    /** The adapter must implement LoadMoreModule. */
    public PageLoadHelper(BaseQuickAdapter<T, ?> adapter, OnLoadPageListener listener) {
        this.adapter = adapter;
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> listener.onLoadPage(pageNum + 1));
    }

    private BaseLoadMoreModule footer() {
        return adapter.getLoadMoreModule();
    }

    /** Drops the page rows and shows items in their place (the first page again). */
    public void replaceData(int headerCount, List<T> items) {
        List<T> rows = new ArrayList<>(adapter.getData().subList(0, Math.min(headerCount, adapter.getData().size())));
        rows.addAll(items);
        adapter.setList(rows);
        pageShown(items);
    }

    /** Adds a page after the rows already shown; on a list of headers only it is the first page. */
    public void appendData(int headerCount, List<T> items) {
        if (adapter.getData().size() <= headerCount) {
            replaceData(headerCount, items);
            return;
        }
        adapter.addData(items);
        pageShown(items);
    }

    private void pageShown(List<T> items) {
        if (items.size() < PAGE_SIZE) {
            footer().loadMoreEnd(false);
        } else {
            footer().loadMoreComplete();
        }
    }

    /** No further page: the footer says so, or goes away when the first page was empty. */
    public void finishLoading(int pageNum) {
        footer().loadMoreEnd(pageNum <= 1);
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }
}
