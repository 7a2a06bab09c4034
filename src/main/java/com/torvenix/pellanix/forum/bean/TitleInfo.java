package com.torvenix.pellanix.forum.bean;

import java.io.Serializable;

/** 帖子的标题图（头衔）；调用处只把它放在列表里传递。 */
public class TitleInfo implements Serializable {
}
