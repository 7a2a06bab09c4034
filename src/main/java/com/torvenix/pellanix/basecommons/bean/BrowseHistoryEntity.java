package com.torvenix.pellanix.basecommons.bean;

import java.util.List;

/**
 * An answer of the app service's browse history: one day of it, with the games looked at that day
 * (the browse-records screen shows the day as a header over its games).
 */
public class BrowseHistoryEntity {
    /** The day, as the header shows it. */
    public String date;
    /** The games looked at that day. */
    public List<AppInfoEntity> appList;
}
