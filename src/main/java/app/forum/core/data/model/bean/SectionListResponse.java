package app.forum.core.data.model.bean;

import com.torvenix.pellanix.forum.bean.BForumInfo;

import java.util.List;

/** The boards of one forum aggregate, and how many columns the grid shows them in. */
public class SectionListResponse {
    public int spanCount;
    public List<BForumInfo> sections;
}
