package com.torvenix.pellanix.appcenter.data.bean.thematic;

import java.util.List;

/** The topics page: its templates. */
public class TopicEntity {
    private List<Object> templates;

    public List<Object> getTemplates() {
        return templates;
    }

    public void setTemplates(List<Object> templates) {
        this.templates = templates;
    }
}
