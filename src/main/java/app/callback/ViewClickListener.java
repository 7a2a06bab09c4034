package app.callback;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * 点击View回调接口
 */
public interface ViewClickListener {
	/**
	 * 点击View
	 *
	 * @param view the view
	 */
	void onClick(@NonNull View view);
}
