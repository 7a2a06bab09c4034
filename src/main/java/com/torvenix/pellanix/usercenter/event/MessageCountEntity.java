/*
 * Keeps one eagerly created instance in a static field, so every caller of getInstance shares and
 * changes the same four counters. Each setter writes only its own field. replyPraiseTotalNum is
 * therefore not derived from replyNum and praiseNum, and setting those two leaves it unchanged.
 */
package com.torvenix.pellanix.usercenter.event;

/**
 * 消息中心的未读数量（全局唯一），数量变化时把实例作为事件发出
 */
public class MessageCountEntity {
    /**
     * Created once when the class is initialised, so getInstance never returns null.
     */
    private static final MessageCountEntity INSTANCE = new MessageCountEntity();

    private int replyPraiseTotalNum;
    private int replyNum;
    private int praiseNum;
    private int noticeNum;

    public static MessageCountEntity getInstance() {
        return INSTANCE;
    }

    public int getReplyPraiseTotalNum() {
        return replyPraiseTotalNum;
    }

    public void setReplyPraiseTotalNum(int replyPraiseTotalNum) {
        this.replyPraiseTotalNum = replyPraiseTotalNum;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public int getNoticeNum() {
        return noticeNum;
    }

    public void setNoticeNum(int noticeNum) {
        this.noticeNum = noticeNum;
    }
}
