package app.forum.core.data.bean.entity;

import com.torvenix.pellanix.forum.bean.FrameImage;
import com.torvenix.pellanix.forum.bean.TitleInfo;

import java.util.List;

/** One user found by the forum search: avatar, avatar frame, titles, name and post count. */
public class SearchUserInfo {
    public String headUrl;
    public FrameImage headFrame;
    public List<TitleInfo> titles;
    public String userNick;
    public String postNum;
}
