package app.forum.core.data.bean.bbs;

/** The forum's limits for a post's pictures: the largest picture and GIF (KB), and what is said past them. */
public class BbsConfig {
    public long maxImageSize;
    public long maxGifSize;
    public String sizeLimitTip;
}
