package app.forum.core.event;

/** Tells the dress-up head page that its frames changed; type 1 reloads them. */
public class InformEvent {
    private final int type;

    public InformEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
