package app.util3;

import app.widget.CustomLoadMoreView;

import t4.h_2;

/**
 * The type Client configurator.
 */
public final class ClientConfigurator {
    /**
     * Configure.
     *
     * @param loadMoreModule the load more module
     */
    public static void configure(h_2 loadMoreModule) {
        // Replaces the load-more view of the given module with a CustomLoadMoreView instance.
        loadMoreModule.J(new CustomLoadMoreView());
    }
}
