/*
 * Holds a topic's header data as a mutable getter and setter bean. dataId is a primitive int that
 * reads 0 when it was never set. The string fields stay null in that case, so the name,
 * description and background need null checks before they are shown.
 */
package com.torvenix.pellanix.appcenter.data.bean.thematic;

/** A topic: its data id, name, description and background. */
public class ThematicDetailsInfo {
    private int dataId;
    private String name;
    private String describe;
    private String backgroundUrl;

    public int getDataId() {
        return dataId;
    }

    public void setDataId(int dataId) {
        this.dataId = dataId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }
}
