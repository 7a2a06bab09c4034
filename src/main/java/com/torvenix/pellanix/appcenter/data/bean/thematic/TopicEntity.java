package com.torvenix.pellanix.appcenter.data.bean.thematic;

import java.util.List;

/** The topics page: its templates, each holding a list of topics. */
public class TopicEntity {
    private List<Template> templates;

    public List<Template> getTemplates() {
        return templates;
    }

    public void setTemplates(List<Template> templates) {
        this.templates = templates;
    }

    /** A template of the page: the topics it lists. */
    public static class Template {
        private List<TopicDetailsEntity> data;

        public List<TopicDetailsEntity> getData() {
            return data;
        }
    }
}
