package app.forum.core.bbs.contract.board;

import java.util.Map;

/** A board's requests. */
public interface BoardPresenter {
    /** The categories ("forum_id") a post in the board may be filed under. */
    void getClassList(Map<String, String> params);
}
