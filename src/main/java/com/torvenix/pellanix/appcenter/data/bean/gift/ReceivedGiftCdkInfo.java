package com.torvenix.pellanix.appcenter.data.bean.gift;

/** An answer of the gift service; nothing in the tree reads its fields yet. */
public class ReceivedGiftCdkInfo {
}
