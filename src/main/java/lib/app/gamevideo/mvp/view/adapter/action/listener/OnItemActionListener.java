package lib.app.gamevideo.mvp.view.adapter.action.listener;

/** A tap on a control of a video row: the row's item, its holder and which control (an action code). */
public interface OnItemActionListener<T, H> {
    void onItemAction(T item, H holder, int action);
}
