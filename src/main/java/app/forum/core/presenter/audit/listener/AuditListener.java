package app.forum.core.presenter.audit.listener;

/** Hears the audit list's decision on one item. */
public interface AuditListener {
    /**
     * @param id    the item
     * @param type  what AuditAdapter holds as its forumId: the fragments pass their list's type
     *              ("1" posts, "2" replies, "3" comments)
     * @param state "0" passed, "1" refused
     */
    void audit(String id, String type, String state);
}
