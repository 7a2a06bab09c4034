package com.torvenix.pellanix.appcenter.data.bean.appdetails;

/** The game's gift bag counts by tab: common gifts, recharge gifts and VIP gifts. */
public class GiftTabEntity {
    private TabCount common;
    private TabCount recharge;
    private TabCount vip;

    public TabCount getCommon() {
        return common;
    }

    public void setCommon(TabCount common) {
        this.common = common;
    }

    public TabCount getRecharge() {
        return recharge;
    }

    public void setRecharge(TabCount recharge) {
        this.recharge = recharge;
    }

    public TabCount getVip() {
        return vip;
    }

    public void setVip(TabCount vip) {
        this.vip = vip;
    }

    /** How many gift bags one tab holds. */
    public static class TabCount {
        private int count;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
