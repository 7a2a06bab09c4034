package com.torvenix.pellanix.basecommons.bean;

/** An answer of the app service; nothing in the tree reads its fields yet. */
public class ModUpdateVersion implements java.io.Serializable {
}
