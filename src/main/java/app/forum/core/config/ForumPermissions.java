package app.forum.core.config;

/**
 * The user's roles in the board of the post on screen, from the "4_1_<forumId>_<role>"
 * permissions: owner (9), administrator (3), moderator (7) and staff (3, 4, 5, 6, 8).
 */
public final class ForumPermissions {
    public static boolean isOwner;
    public static boolean isAdmin;
    public static boolean isModerator;
    public static boolean isStaff;

    private ForumPermissions() {
    }
}
