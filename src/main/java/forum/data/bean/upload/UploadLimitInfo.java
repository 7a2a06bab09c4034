package forum.data.bean.upload;

/** How large a picture (KB) and a GIF (KB) may be, and what is said when one is larger. */
public class UploadLimitInfo {
    public long imageMaxSize;
    public long gifMaxSize;
    public String limitMessage;
}
