package com.torvenix.pellanix.appcenter.data.bean.sydador;

/** An answer of the share-reward service; nothing in the tree reads its fields yet. */
public class RewardInformationBean {
}
