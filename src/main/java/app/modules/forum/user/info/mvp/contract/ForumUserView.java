package app.modules.forum.user.info.mvp.contract;

import com.torvenix.forum.user.bean.ForumUserData;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;

/** The forum user page, as its presenter answers it. */
public interface ForumUserView {
    void bindUserData(ForumUserData data);

    void onFollowResult(GVDataObject gvDataObject);
}
