package com.torvenix.pellanix.appcenter.data.bean.search.screen;

import com.torvenix.pellanix.basecommons.bean.GameCharacteristicEntity;

import com.torvenix.pellanix.appcenter.data.bean.gameLibrary.TagType;

import java.util.List;

/** The filters a game list offers: game tags, feature properties and package sizes, and the tags and features the user picked last. */
public class FilterCriteriaCollectionEntity {
    private List<SolreMexEntity> gameTags;
    private List<GameCharacteristicEntity> featureProperties;
    private List<GameSizeEntity> filterSizes;
    private List<RecentVisit> recentVisits;

    public List<SolreMexEntity> getGameTags() {
        return gameTags;
    }

    public List<GameCharacteristicEntity> getFeatureProperties() {
        return featureProperties;
    }

    public List<GameSizeEntity> getFilterSizes() {
        return filterSizes;
    }

    public List<RecentVisit> getRecentVisits() {
        return recentVisits;
    }

    /** A tag (targetType 1) or a feature (targetType 2) the user filtered by. */
    public static class RecentVisit {
        private int targetType;
        private int targetId;
        private String targetName;

        public TagType tagType() {
            return targetType == 2 ? TagType.FEATURE : TagType.TAG;
        }

        public int getTargetId() {
            return targetId;
        }

        public String getTargetName() {
            return targetName == null ? "" : targetName;
        }
    }
}
