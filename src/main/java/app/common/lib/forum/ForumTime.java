package app.common.lib.forum;

import app.util.DateUtils;

/** A post's or comment's time ("yyyy-MM-dd HH:mm:ss") as the forum shows it: how long ago. */
public final class ForumTime {
    private ForumTime() {
    }

    /** Text that is not such a time is shown as it came. */
    public static String relative(String time) {
        try {
            return DateUtils.INSTANCE.formatRelativeDateString(time);
        } catch (Exception e) {
            return time == null ? "" : time;
        }
    }
}
