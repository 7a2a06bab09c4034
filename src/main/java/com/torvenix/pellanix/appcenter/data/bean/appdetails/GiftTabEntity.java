package com.torvenix.pellanix.appcenter.data.bean.appdetails;

/** An answer of the gift and comment services; nothing in the tree reads its fields yet. */
public class GiftTabEntity {
}
