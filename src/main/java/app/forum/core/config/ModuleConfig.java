package app.forum.core.config;

/** Values of the forum module's answers. */
public final class ModuleConfig {
    /** The "state" of a MsgInfo answer that succeeded. */
    public static final int STATE_SUCCESS = 1;

    private ModuleConfig() {
    }
}
