package core.forum.mvp.board.view;

import com.torvenix.pellanix.forum.bean.BoardInfosBean;

/** What BoardInfosPresenter hands to the board introduction screen. */
public interface BoardInfosView {
    void showLoading(String msg);

    void hideLoading();

    /** The server answered, but not with the board. */
    void showLoseState(String msg);

    /** The request failed (offline or no answer). */
    void showErrorState(String msg);

    void showError(String msg);

    void showBoardInfo(BoardInfosBean boardInfosBean);
}
