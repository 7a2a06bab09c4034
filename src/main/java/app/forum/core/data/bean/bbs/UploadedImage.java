package app.forum.core.data.bean.bbs;

/** An uploaded picture: its address and its size tag ("w_640@h_480"). */
public class UploadedImage {
    public String url;
    public String wh;
}
