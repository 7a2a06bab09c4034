/*
 * Requests a board's category list through ForumApi on the io scheduler and hands the outcome to
 * BoardView on the main thread. The view gets the list when the answer's state is "1", and
 * otherwise the server's message or the thrown error's message.
 */
package app.forum.core.bbs.presenter;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.forum.bean.ClassListInfo;

import java.util.List;
import java.util.Map;

import app.forum.core.bbs.contract.board.BoardPresenter;
import app.forum.core.bbs.contract.board.BoardView;
import app.forum.core.data.api.ForumApi;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Loads a board's categories for BoardView. */
public class BoardPresenterImpl implements BoardPresenter {
    private final BoardView view;

    public BoardPresenterImpl(BoardView view) {
        this.view = view;
    }

    @Override
    public void getClassList(Map<String, String> params) {
        ForumApi.getInstance().loadClassList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onClassList, e -> view.showError(e.getMessage()));
    }

    private void onClassList(GVDataObject<List<ClassListInfo>> result) {
        // Any state but "1", null included, counts as a failure; calling equals on the literal
        // avoids dereferencing a null state.
        if ("1".equals(result.getState())) {
            view.showClassList(result.getData());
        } else {
            view.showError(result.getMsg());
        }
    }
}
