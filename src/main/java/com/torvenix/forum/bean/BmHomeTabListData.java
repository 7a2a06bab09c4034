package com.torvenix.forum.bean;

/** The search page's home tabs; the add-game search shows none of them. */
public class BmHomeTabListData {
}
