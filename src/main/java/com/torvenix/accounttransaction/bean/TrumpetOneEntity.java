/*
 * Forms the game level of a two-level expandable list for a node-based adapter, holding its child
 * nodes in a list fixed at construction. Each node starts collapsed, and getChildNode hands the
 * adapter that same list.
 */
package com.torvenix.accounttransaction.bean;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * 我的小号列表的第一级：一个游戏，展开后是它的小号（TrumpetTwoEntity）。
 */
public class TrumpetOneEntity extends BaseExpandNode {
    /**
     * Stored as given with no copy, so later changes to the caller's list show up under this node.
     */
    private final List<BaseNode> childNode;
    private int gameId;
    private String gameName;
    private String icon;
    private int numberOfChildUser;
    private int sysFlag;
    private int status;

    public TrumpetOneEntity(List<BaseNode> childNode) {
        this.childNode = childNode;
        // Starts collapsed, so the children stay hidden until the adapter expands the node.
        setExpanded(false);
    }

    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }

    public int getGameId() { return gameId; }
    public void setGameId(int gameId) { this.gameId = gameId; }
    public String getGameName() { return gameName; }
    public void setGameName(String gameName) { this.gameName = gameName; }
    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
    public int getNumberOfChildUser() { return numberOfChildUser; }
    public void setNumberOfChildUser(int numberOfChildUser) { this.numberOfChildUser = numberOfChildUser; }
    public int getSysFlag() { return sysFlag; }
    public void setSysFlag(int sysFlag) { this.sysFlag = sysFlag; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
}
