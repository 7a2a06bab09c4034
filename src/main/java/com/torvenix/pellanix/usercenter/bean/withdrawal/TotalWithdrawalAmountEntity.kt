/*
 * Declares an empty class with no properties or behaviour.
 */
package com.torvenix.pellanix.usercenter.bean.withdrawal

class TotalWithdrawalAmountEntity
