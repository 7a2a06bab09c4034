package download.cache;

import com.chad.library.adapter.base.entity.JSectionEntity;
import com.torvenix.downframework.data.entity.AppCircleInfoEntity;
import com.torvenix.downframework.data.entity.AppInfo;

/**
 * A row of the download manager's list: a group header (its title, and whether the group is the
 * installed one) or a download record with the extra information fetched for it.
 */
public class DownloadItem extends JSectionEntity {
    public boolean isHeader;
    public String header;
    public boolean installedGroup;
    public AppInfo appInfo;
    public AppCircleInfoEntity appCircleInfo;

    public DownloadItem(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public DownloadItem(boolean isHeader, String header, boolean installedGroup) {
        this.isHeader = isHeader;
        this.header = header;
        this.installedGroup = installedGroup;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }
}
