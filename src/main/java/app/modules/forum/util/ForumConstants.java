package app.modules.forum.util;

/** Values the forum's answers carry. */
public final class ForumConstants {
    /** The "state" of an answer that succeeded. */
    public static final String SUCCESS_STATE = "1";

    /** The "state" of a MsgInfo answer that succeeded. */
    public static final int SUCCESS = 1;

    private ForumConstants() {
    }
}
