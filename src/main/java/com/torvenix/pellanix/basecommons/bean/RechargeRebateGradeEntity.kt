package com.torvenix.pellanix.basecommons.bean

/**
 * One grade of a game's recharge rebate, the item that the rebate grade row binds. The row reads
 * none of its fields yet.
 */
class RechargeRebateGradeEntity
