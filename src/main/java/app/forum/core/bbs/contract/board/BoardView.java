/*
 * Callbacks a board's presenter makes on its screen; BoardPresenterImpl calls showClassList or
 * showError on the main thread.
 */
package app.forum.core.bbs.contract.board;

import com.torvenix.forum.bean.StickyNotesBean;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.forum.bean.ClassListInfo;

import java.util.List;

/** What a board's presenter tells its screen. */
public interface BoardView {
    void showClassList(List<ClassListInfo> classListInfos);

    void showStickyNotes(List<StickyNotesBean> notes);

    void showDataObject(GVDataObject gvDataObject);

    /**
     * The message may be null when the server or the error gives none.
     */
    void showError(String errorMsg);

    void hideLoading();
}
