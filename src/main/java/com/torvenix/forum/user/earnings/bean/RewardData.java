package com.torvenix.forum.user.earnings.bean;

/** A page of the user's reward income records; its fields stand nowhere in the tree (only the income tabs, which wait, read them). */
public class RewardData {
}
