package com.torvenix.pellanix.appcenter.data.bean.openservice;

/** A time of the server-opening list; nothing in the tree reads its fields yet. */
public class OpenServiceTimeEntity {
}
