package app.forum.core.data.model.bean;

import com.torvenix.pellanix.forum.bean.RewardRecordinfos;

import java.util.ArrayList;

/** One page of the rewards given to a post or reply. */
public class RewardRecordResponse {
    public ArrayList<RewardRecordinfos> records;
    // How many rewards there are in all.
    public int total;
}
