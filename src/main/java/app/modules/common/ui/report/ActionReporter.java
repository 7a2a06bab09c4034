package app.modules.common.ui.report;

import com.tendcloud.tenddata.TalkingDataSDK;

import java.util.HashMap;
import java.util.Map;

import app.base.BaseApplication;

/** Counts a user action of a numbered kind (the forum user page is 6) in the analytics. */
public class ActionReporter {

    public void report(int actionType) {
        Map<String, Object> params = new HashMap<>();
        params.put("action_type", actionType);
        TalkingDataSDK.onEvent(BaseApplication.Companion.getContext(), "user_action", params);
    }
}
