package com.pellanix.forum.data.model.bean;

/** A user who may be mentioned: id, nickname, avatar, and whether the picker has them checked. */
public class SearchUserItem {
    public String user_id;
    public String nickname;
    public String head_url;
    private boolean checked;

    public String getUserId() {
        return user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadUrl() {
        return head_url;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
