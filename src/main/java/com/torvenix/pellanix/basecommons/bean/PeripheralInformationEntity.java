/*
 * Gathers the side data of one game page: a reply count, two untyped lists, tags, counts of gift
 * bags, trades and tools, a favourite flag, tasks and rating statistics. Only the first four
 * fields have setters; the others only have getters here.
 */
package com.torvenix.pellanix.basecommons.bean;

import java.io.Serializable;
import java.util.List;

/** What surrounds a game: its comment count, related games, rewards and tags. */
public class PeripheralInformationEntity implements Serializable {
    private int commentReplyCount;
    /**
     * Elements are typed Object, so readers must cast, and writing this object out succeeds only
     * if each element is itself Serializable.
     */
    private List<Object> interestAppList;
    private List<Object> rewardRecordVos;
    private List<GameTagsInfo.TagListBean> tagVos;
    private int giftBagNum;
    private int transactionNum;
    private int gameToolNum;
    private boolean favorite;
    private List<TaskInfosEntity> taskInfoVos;
    /**
     * TargetStatisticsEntity and TaskInfosEntity both implement Serializable, so these two fields
     * do not stop the object from being written out.
     */
    private TargetStatisticsEntity targetStatistics;

    public int getGiftBagNum() {
        return giftBagNum;
    }

    public int getTransactionNum() {
        return transactionNum;
    }

    public int getGameToolNum() {
        return gameToolNum;
    }

    public boolean getFavorite() {
        return favorite;
    }

    /**
     * Returns the field as it stands, which is null when it was never set, since no list here gets
     * an empty default.
     */
    public List<TaskInfosEntity> getTaskInfoVos() {
        return taskInfoVos;
    }

    public TargetStatisticsEntity getTargetStatistics() {
        return targetStatistics;
    }

    public int getCommentReplyCount() {
        return commentReplyCount;
    }

    public void setCommentReplyCount(int commentReplyCount) {
        this.commentReplyCount = commentReplyCount;
    }

    public List<Object> getInterestAppList() {
        return interestAppList;
    }

    public void setInterestAppList(List<Object> interestAppList) {
        this.interestAppList = interestAppList;
    }

    public List<Object> getRewardRecordVos() {
        return rewardRecordVos;
    }

    public void setRewardRecordVos(List<Object> rewardRecordVos) {
        this.rewardRecordVos = rewardRecordVos;
    }

    public List<GameTagsInfo.TagListBean> getTagVos() {
        return tagVos;
    }

    public void setTagVos(List<GameTagsInfo.TagListBean> tagVos) {
        this.tagVos = tagVos;
    }
}
