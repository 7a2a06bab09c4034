package app.modules.forum.event;

/** A user was followed or unfollowed: 0 none, 1 followed, 2 mutual. */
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
