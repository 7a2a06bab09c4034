/*
 * Contract for a download button view: it takes app data, a status code, progress-bar visibility
 * and a click listener.
 */
package download.ui;

import android.view.View;

import com.torvenix.downframework.data.entity.AppInfo;

public interface DownloadButtonView {
    void bindAppInfo(AppInfo info);

    void setButtonStatus(int status);

    void setProgressBarVisibility(int visibility);

    void setOnButtonListener(View.OnClickListener listener);

}
