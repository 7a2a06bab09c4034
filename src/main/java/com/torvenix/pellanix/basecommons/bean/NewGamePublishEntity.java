package com.torvenix.pellanix.basecommons.bean;

import java.util.ArrayList;
import java.util.List;

/** A page of the single-player new releases: the list's style and its games. */
public class NewGamePublishEntity {
    private int sourceStyle;
    private List<AppInfoEntity> appInfos = new ArrayList<>();

    public int getSourceStyle() {
        return sourceStyle;
    }

    public List<AppInfoEntity> getAppInfos() {
        return appInfos == null ? new ArrayList<>() : appInfos;
    }
}
