package com.torvenix.gamevideo.bean;

/**
 * A game the search answers with: its id, name and the rule that opens its own page.
 */
public class GVSearchResultBean {

    public int id;
    public String name;
    public String jump_rule;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getJump_rule() {
        return jump_rule;
    }
}
