package app.util3;

import app.widget.CustomLoadMoreView;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;

/**
 * The type Client configurator.
 */
public final class ClientConfigurator {
    /**
     * Configure.
     *
     * @param loadMoreModule the load more module
     */
    public static void configure(BaseLoadMoreModule loadMoreModule) {
        // Replaces the load-more view of the given module with a CustomLoadMoreView instance.
        loadMoreModule.setLoadMoreView(new CustomLoadMoreView());
    }
}
