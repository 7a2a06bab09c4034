package h.app.gamevideo.utils;

import android.content.Context;

import com.torvenix.downframework.data.entity.AppInfo;
import com.torvenix.gamevideo.bean.GVSearchBean;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.util.PublicParams;
import download.cache.AppCache;
import lib.core.gamevideo.api.GameVideoApi;

/**
 * The games a video can be linked to, read on the caller's thread: the games downloaded on this
 * device, and the game-video service's list (empty unless the service says "1"; a failed request
 * throws).
 */
public class GameListLoader {

    public List<GVSearchBean> loadLocal(Context context) {
        List<GVSearchBean> list = new ArrayList<>();
        Map<Long, AppInfo> cache = AppCache.INSTANCE.getAppInfoCache();
        if (cache == null) {
            return list;
        }
        for (AppInfo info : cache.values()) {
            GVSearchBean bean = new GVSearchBean();
            bean.setGameId(String.valueOf(info.getAppid()));
            bean.setAppName(info.getAppname());
            bean.setIcon(info.getIcon());
            list.add(bean);
        }
        return list;
    }

    public List<GVSearchBean> loadRemote(Context context) {
        Map<String, String> params = PublicParams.getStringParams(context);
        GVDataObject<List<GVSearchBean>> result = GameVideoApi.getInstance().loadGameList(params).blockingFirst();
        if ("1".equals(result.getState()) && result.getData() != null) {
            return result.getData();
        }
        return new ArrayList<>();
    }
}
