/*
 * Carries one text field through a getter and setter; the text stays null until set.
 */
package com.torvenix.pellanix.appcenter.data.bean.comment;

/** 评论或回复发表后的答复：tipsContent 为给用户的提示文字。 */
public class CommentSuccessInfo {
    private String tipsContent;

    public String getTipsContent() {
        return tipsContent;
    }

    public void setTipsContent(String tipsContent) {
        this.tipsContent = tipsContent;
    }
}
