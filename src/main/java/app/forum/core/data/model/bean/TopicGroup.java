package app.forum.core.data.model.bean;

import com.torvenix.pellanix.forum.bean.TopicInfo;

import java.io.Serializable;
import java.util.List;

/** One group of a post's detail: the topics it holds. */
public class TopicGroup implements Serializable {
    public List<TopicInfo> topics;
}
