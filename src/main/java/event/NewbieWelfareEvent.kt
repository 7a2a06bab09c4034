package event

import com.torvenix.pellanix.basecommons.bean.BmNewbieExpireWelfare

/**
 * The newbie gift is about to expire; the home page shows its floating ball.
 */
class NewbieWelfareEvent(val expireWelfare: BmNewbieExpireWelfare?)
