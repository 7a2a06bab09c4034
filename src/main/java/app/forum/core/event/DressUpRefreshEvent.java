package app.forum.core.event;

/** Tells the dress-up title page that its titles changed; state 0 reloads them. */
public class DressUpRefreshEvent {
    private final int state;

    public DressUpRefreshEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
