package app.forum.core.data.bean.entity;

/** A post that may be linked into a new post: its id and title. */
public class PostItem {
    public String id;
    public String post_name;

    public String getPostId() {
        return id;
    }

    public String getPostName() {
        return post_name;
    }
}
