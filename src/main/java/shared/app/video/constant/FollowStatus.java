package shared.app.video.constant;

/** The service's yes/no flags for a follow (is_follow) or a like (is_praise, is_like). */
public final class FollowStatus {
    public static final String YES = "1";
    public static final String NO = "0";

    private FollowStatus() {
    }
}
