package app.modules.forum.event;

/** Posted when the follow state of a user changes (0 not followed, 1 followed, 2 mutual). */
public class UserFollowEvent {
    private int followState;
    private String userId;

    public int getFollowState() {
        return followState;
    }

    public void setFollowState(int followState) {
        this.followState = followState;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
