package app.core.video.mvp.view.adapter.base.listener;

/**
 * A tap on a control inside a list row: the row's item, its holder and which control
 * (a request code).
 */
public interface OnItemViewClickListener<T, H> {
    void onItemViewClick(T data, H holder, int requestCode);
}
