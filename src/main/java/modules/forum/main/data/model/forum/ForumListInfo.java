package modules.forum.main.data.model.forum;

import com.torvenix.pellanix.forum.bean.BForumInfo;

import java.util.List;

/** The forums of the community page. */
public class ForumListInfo {
    public List<BForumInfo> list;
}
