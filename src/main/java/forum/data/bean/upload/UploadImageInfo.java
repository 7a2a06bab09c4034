package forum.data.bean.upload;

/** An uploaded picture: its address and its size tag ("w_640@h_480"). */
public class UploadImageInfo {
    public String url;
    public String sizeTag;
}
