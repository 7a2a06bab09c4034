package app.forum.core.event;

/** The forum search screen's keyword, posted on the EventBus to its post and user result pages. */
public class SearchKeyEvent {
    private final String keyword;

    public SearchKeyEvent(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }
}
