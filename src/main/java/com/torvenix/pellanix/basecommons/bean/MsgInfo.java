package com.torvenix.pellanix.basecommons.bean;

import java.io.Serializable;

/**
 * The server's plain answer to an action: its state (1 is success), its message, and the user's
 * speech state that the forum checks before letting them post.
 */
public class MsgInfo implements Serializable {
    public int state;
    public String msg;
    public int speech_state;
}
