package app.modules.forum.user.info.mvp.contract;

import java.util.Map;

/** Loads a forum user's page and follows or unfollows the user. */
public interface ForumUserPresenter {
    void getUserInfo(Map<String, String> params);

    void followUser(Map<String, String> params);
}
