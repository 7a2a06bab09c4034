package app.community.forum.mvp.contract.view;

import com.torvenix.forum.bean.StickyNotesBean;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.forum.bean.ClassListInfo;

import java.util.List;

/** What BmVowPresenter hands to the wish (许愿) screen. */
public interface BmVowView {
    void showClassList(List<ClassListInfo> classListBeans);

    void showStickyNotes(List<StickyNotesBean> stickyNotesBeans);

    /** The answer to the wish, or null when the request failed. */
    void onSubmitResult(GVDataObject bean);
}
