/*
 * Gives activities a comment-permission level read from stored settings and relays three EventBus
 * wrapper types to overridable hooks. onCreate registers with EventBus and hands the download
 * dispatcher this activity; onDestroy reverses both, so events reach the hooks only between those
 * two calls.
 */
package com.torvenix.downframework.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ViewDataBinding;

import app.download2.DownloadMessageDispatcher;
import app.holder.ObjectBox;
import app.holder.ObjectHolder;
import app.holder.ObjectWrapper;
import app.util.PrefsStore;

import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseObserverFragmentActivity<T extends ViewDataBinding> extends BmBaseActivity<T> {

	//从全局配置中获取评论权限等级
	public int getCommentAuthority() {
		// Later checks override earlier ones, and matching is by substring. For example,
		// "login,install,phone" gives 3, "login,realName" gives 4 and "login,phone,realName" gives
		// 5. Text without "login" falls back to 1.
		String property = PrefsStore.getCommonString("comment_authority_list");
		int lastEntry = 1;//默认权限
		if (TextUtils.isEmpty(property)) {
			return 1;//默认权限。
		} else {
			if (property.contains("login")) {//登录-1，安装APP-2，绑定手机-3，实名认证-4，绑定且实名认证-5
				lastEntry = 1;
				if (property.contains("install")) {
					lastEntry = 2;
				}
				if (property.contains("phone")) {
					lastEntry = 3;
				}
				if (property.contains("realName")) {
					lastEntry = 4;
				}
				if (property.contains("phone") && property.contains("realName")) {
					lastEntry = 5;
				}
			} else {
				return 1;//默认权限。
			}
		}
		return lastEntry;
	}

	public int handleMainEvent(Object value) {
        return 0;
    }

	public void handleFirstEvent(Object value) {
    }

	public void handleSecondEvent(Object value) {
    }

	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        // Subscribing here requires the unregister in onDestroy, or the bus would keep a reference
        // to a finished activity.
        EventBus.getDefault().register(this);
		DownloadMessageDispatcher.getInstance().setContext(this);
	}

	@Override
    public void onDestroy() {
		EventBus.getDefault().unregister(this);

		super.onDestroy();

		DownloadMessageDispatcher.getInstance().clearContext();
	}

	/**
	 * Only ObjectWrapper events are moved to the main thread; ObjectBox and ObjectHolder handlers
	 * use EventBus's default mode and run on whichever thread posted them.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(ObjectWrapper wrapper) {
    handleMainEvent(wrapper.object);
  }

	@Subscribe
	public void onEvent(ObjectBox box) {
    handleFirstEvent(box.object);
  }

	@Subscribe
	public void onEvent(ObjectHolder holder) {
    handleSecondEvent(holder.object);
  }

}
