package app.main.core.config;

/** States a forum post carries. */
public final class AppGame {
    /** lock_state of a locked post (the post screen reads "1" as locked too). */
    public static final String STATE_LOCKED = "1";

    private AppGame() {
    }
}
