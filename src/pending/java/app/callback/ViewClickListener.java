package app.callback;

import android.view.View;

import wr.m_2;

/**
 * 点击View回调接口
 */
public interface ViewClickListener {
	/**
	 * 点击View
	 *
	 * @param view the view
	 */
	void onClick(@m_2 View view);
}
