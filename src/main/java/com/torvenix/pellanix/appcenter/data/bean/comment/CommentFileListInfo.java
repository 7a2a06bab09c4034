package com.torvenix.pellanix.appcenter.data.bean.comment;

/** A picture attached to a comment or reply. */
public class CommentFileListInfo {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
