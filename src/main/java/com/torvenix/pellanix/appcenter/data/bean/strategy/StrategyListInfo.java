package com.torvenix.pellanix.appcenter.data.bean.strategy;

/** A strategy article of a game; its fields are read through the bindings. */
public class StrategyListInfo {
}
