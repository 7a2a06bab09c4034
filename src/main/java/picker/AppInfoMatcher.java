package picker;

/**
 * The picture picker's shared setting: how many pictures one pick may hold in all.
 */
public final class AppInfoMatcher {
    public static int maxCount = 9;

    private AppInfoMatcher() {
    }
}
