package com.torvenix.pellanix.appcenter.data.bean;

/** A pushed notice's details; nothing in the tree reads its fields yet. */
public class NoticeDetails {
}
