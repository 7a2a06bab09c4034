package com.torvenix.pellanix.appcenter.data.bean.search.screen;

import com.torvenix.pellanix.basecommons.bean.GameCharacteristicEntity;

import java.util.List;

/** The filters a game list offers: game tags, feature properties and package sizes. */
public class FilterCriteriaCollectionEntity {
    private List<SolreMexEntity> gameTags;
    private List<GameCharacteristicEntity> featureProperties;
    private List<GameSizeEntity> filterSizes;

    public List<SolreMexEntity> getGameTags() {
        return gameTags;
    }

    public List<GameCharacteristicEntity> getFeatureProperties() {
        return featureProperties;
    }

    public List<GameSizeEntity> getFilterSizes() {
        return filterSizes;
    }
}
