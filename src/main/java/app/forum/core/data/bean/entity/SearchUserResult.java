package app.forum.core.data.bean.entity;

import java.util.ArrayList;

/** The forum's user search answer: its state ("1" is success), message and the users found. */
public class SearchUserResult {
    public String state;
    public String msg;
    public Data data;

    public static class Data {
        public ArrayList<SearchUserInfo> users;
    }
}
