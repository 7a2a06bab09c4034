package app.forum.core.config;

/**
 * The speech-right answer (MsgInfo) that asks for real-name authentication before posting: the
 * request succeeded (state 1) and the user's speech state is "needs authentication" (2).
 */
public final class AuthState {
    public static final int NEED_AUTH_STATE = 1;
    public static final int NEED_AUTH_SPEECH_STATE = 2;

    private AuthState() {
    }
}
