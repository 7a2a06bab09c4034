/*
 * Adds EventBus delivery and activity-stack tracking to the base activity. The activity registers
 * after the base onCreate has bound its views, and unregisters before super.onDestroy. Three
 * wrapper event types are unwrapped and handed to overridable hooks that do nothing by default.
 * getCommentAuthority turns a stored preference string into a level from 1 to 3.
 */
package com.pellanix.forum.ui.base;

import android.os.Bundle;
import android.text.TextUtils;

import app.holder.ObjectBox;
import app.holder.ObjectHolder;
import app.holder.ObjectWrapper;
import app.util.ActivityStack;
import app.util.PrefsStore;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseForumObserverFragmentActivity extends BamenActivity{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        ActivityStack.INSTANCE.addActivity(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // This removes this activity from the stack, wherever it sits.
        ActivityStack.INSTANCE.removeActivity(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Matches by substring. An empty or missing value, or one without "login", gives 1.
     * "login,install" gives 2. Any value with both "login" and "phone" gives 3, even when
     * "install" is present, because the phone check runs last.
     */
    public int getCommentAuthority(){
        String authorityList = PrefsStore.getCommonString("comment_authority_list");
        int commentAuthority = 1;
        if (!TextUtils.isEmpty(authorityList)) {
            if (authorityList.contains("login")) {
                if (authorityList.contains("install")) {
                    commentAuthority = 2;
                }
                if (authorityList.contains("phone")) {
                    commentAuthority = 3;
                }
            }
        }
        return commentAuthority;
    }


    /**
     * 事件监听
     * @param appInfoEvent
     */
    @Subscribe
    public void onEvent(ObjectWrapper appInfoEvent){
        // EventBus picks the overload by the posted object's class. Each wrapper's object field
        // goes to its own hook, and the return value of onEventResult is ignored here.
        onEventResult(appInfoEvent.object);
    }

    @Subscribe
    public void onEvent(ObjectBox appInfoEvent){
        onUpdateEvent(appInfoEvent.object);
    }

    @Subscribe
    public void onEvent(ObjectHolder appInfoEvent){
        onNotifyEvent(appInfoEvent.object);
    }

    /**
     * Subclasses override this for ObjectWrapper events; the default returns 0.
     */
    public int onEventResult(Object o) {
        return 0;
    }

    public void onNotifyEvent(Object o){};

    public void onUpdateEvent(Object o){};

}
