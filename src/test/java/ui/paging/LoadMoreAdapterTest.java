package ui.paging;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.torvenix.pellanix.basecommons.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The load-more footer asks for the first page, then the next from where the list ends, and stops at the last. */
@RunWith(RobolectricTestRunner.class)
public class LoadMoreAdapterTest {

    private final List<Integer> asked = new ArrayList<>();

    /** Binds the footer row, as the list does when it scrolls into view. */
    private void bindFooter(LoadMoreAdapter<String> adapter) {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        int footer = adapter.getItemCount() - 1;
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(footer));
        adapter.onBindViewHolder(holder, footer);
    }

    @Test
    public void pagesUntilTheLastOne() {
        BaseListAdapter<String> inner = new BaseListAdapter<>();
        LoadMoreAdapter<String> adapter = new LoadMoreAdapter<>(inner, null);
        adapter.setLoader((page, pageSize, callback) -> {
            asked.add(page);
            if (asked.size() < 3) {
                List<String> rows = new ArrayList<>();
                for (int i = 0; i < pageSize; i++) rows.add("row " + (page + i));
                inner.appendData(rows);
                callback.onSuccess();
            } else {
                callback.onLoadEnd();
            }
        });

        // First page: the empty list shows only the load-more footer, which asks from position 0.
        assertEquals(R.layout.dz_item_personal_loadmore, adapter.getItemViewType(0));
        bindFooter(adapter);
        assertEquals(List.of(0), asked);
        assertEquals(11, adapter.getItemCount());

        // Next page: the footer now stands after the ten rows and asks from there.
        bindFooter(adapter);
        assertEquals(List.of(0, 10), asked);

        // Last page: no more rows; the footer turns into the end mark and asks for nothing more.
        bindFooter(adapter);
        assertEquals(List.of(0, 10, 20), asked);
        assertEquals(R.layout.dz_item_personal_loadend, adapter.getItemViewType(adapter.getItemCount() - 1));
        bindFooter(adapter);
        assertEquals(3, asked.size());
    }

    @Test
    public void anEmptyFirstPageShowsTheEmptyMark() {
        LoadMoreAdapter<String> adapter = new LoadMoreAdapter<>(new BaseListAdapter<>(), "custom");
        adapter.setLoader((page, pageSize, callback) -> callback.onEmpty());
        bindFooter(adapter);
        assertEquals(R.layout.dz_view_search_empty, adapter.getItemViewType(0));
    }

    @Test
    public void withAHeaderEachRowShowsItsOwnItem() {
        List<Integer> bound = new ArrayList<>();
        BaseListAdapter<String> inner = new BaseListAdapter<String>() {
            @Override
            public int getItemViewType(int position) {
                return items.get(position).length();
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new View(parent.getContext())) {};
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                bound.add(items.get(position).length());
            }
        };
        inner.setData(List.of("a", "bb"));
        LoadMoreAdapter<String> adapter = new LoadMoreAdapter<>(inner, null);
        adapter.setHeaderView(new View(RuntimeEnvironment.getApplication()));

        // Header, the two rows, then the footer: rows 1 and 2 are the items "a" and "bb".
        assertEquals(4, adapter.getItemCount());
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        for (int position = 1; position <= 2; position++) {
            assertEquals(position, adapter.getItemViewType(position));
            adapter.onBindViewHolder(adapter.onCreateViewHolder(parent, adapter.getItemViewType(position)), position);
        }
        assertEquals(List.of(1, 2), bound);
    }
}
