/*
 * Builds request parameter maps. commonParams adds the device id, the cached token when a
 * SystemUserCache exists, a fixed platform_id of 1 and the resolved channel, while authParams adds
 * the cached user id and token plus auth=1 and the device id. Each call returns a new mutable map,
 * so callers may add entries of their own.
 */
package app.util2;

import android.content.Context;

import app.download3.SystemUserCache;
import app.base.BaseApplication;
import app.util.AppInfo2;
import app.util.SystemUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 封装常见接口的公共参数
 */
public class CommonParams {

    public Context context;

    public static Map<String, String> commonParams(Context context) {
        Map<String, String> params = new HashMap<>();
        //设备标识
        params.put("imei", SystemUtil.INSTANCE.getImei(context));

        //Token
        SystemUserCache userCache = SystemUserCache.getCache();
        // With no cached user the token key is left out entirely rather than sent empty.
        if (userCache != null){
            params.put("token",userCache.token);
        }

        params.put("platform_id", String.valueOf(1));
        params.put("statistics_no", AppInfo2.resolveChannel(context));
        return params;
    }

    public static HashMap<String, String> authParams() {
        HashMap<String, String> params = new HashMap<>();
        SystemUserCache activeUser = SystemUserCache.getCache();
        if (activeUser != null) {
            params.put("b_user_id", activeUser.userId + "");
            params.put("token", activeUser.token);
        }
        params.put("auth", 1 + "");
        // Reads the device id through the application instance, so this method needs no caller
        // context.
        params.put("imei", SystemUtil.INSTANCE.getImei(BaseApplication.baseApplication));
        return params;
    }

}
