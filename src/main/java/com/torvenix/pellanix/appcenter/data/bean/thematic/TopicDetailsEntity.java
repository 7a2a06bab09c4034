/*
 * A read-only view of one topic. It has getters but no setters, so code outside the class cannot
 * change its fields once the object is built.
 */
package com.torvenix.pellanix.appcenter.data.bean.thematic;

import com.torvenix.pellanix.appcenter.data.bean.home.BmAppSubInfoEntity;

import java.util.List;

/** One topic of the topics list: its name, text, picture, data set and the games it shows. */
public class TopicDetailsEntity {
    private int id;
    private String name;
    private String describe;
    private String backgroundUrl;
    /**
     * dataId is a String here, unlike the int dataId of ThematicDetailsInfo, so it must be
     * converted wherever an int id is expected.
     */
    private String dataId;
    private String filter;
    /**
     * The topic's games reuse BmAppSubInfoEntity, the same app bean that the home rows nest.
     */
    private List<BmAppSubInfoEntity> subList;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescribe() {
        return describe;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public String getDataId() {
        return dataId;
    }

    public String getFilter() {
        return filter;
    }

    public List<BmAppSubInfoEntity> getSubList() {
        return subList;
    }
}
