package app.common.lib.forum;

/** The forum's shared switches. */
public final class Constants {
    /** Whether the user may audit the board on screen (the "4_1_<forumId>_9" permission). */
    public static boolean isAuditEnabled;

    /** The state of an answer that succeeded. */
    public static final String STATE_SUCCESS = "1";

    private Constants() {
    }
}
