package lib.data.core.model.entity.item;

import java.io.Serializable;

/** One row of a forum list: its content (a post, TopicInfo, in the post search). */
public class ForumListItem implements Serializable {
    private Object content;

    public Object getContent() {
        return content;
    }
}
