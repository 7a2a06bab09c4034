package app.forum.core.data.model.bean;

import java.util.List;

/**
 * A post as the post screen shows it: its groups in order. The first group's first topic is the
 * post itself; the second group's first topic carries the author's full content.
 */
public class TopicDetail {
    public List<TopicGroup> groups;
}
