/*
 * Rebuilds the headers of each request passed through it and inspects the reply. It copies the
 * existing headers, adds the access id, a signed timestamp, an authorization token, app version
 * and two channel values, then replaces the whole header set. On a successful reply it parses a
 * buffered copy of the body and records in SystemUserCache whether its status was 40100, leaving
 * the body readable for later consumers.
 */
package app.interceptor;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import app.config2.AppConfig;
import app.download3.SystemUserCache;
import settings.SettingsStore;
import app.util.AppInfo2;
import app.util2.HashUtils;
import app.util2.JsonUtils;

import com.torvenix.pellanix.forum.bean.DataObject;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

/**
 * 描述：请求头拦截器
 */

public class RequestHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Headers headers = request.headers();
        // A map keeps one value per name, so a repeated request header keeps only its last value,
        // and the puts below overwrite any incoming header of the same name.
        HashMap<String, String> params = new HashMap<>();
        for (int i = 0; i < headers.size(); i++) {
            params.put(headers.name(i), headers.value(i));
        }
        params.put("AccessId", SettingsStore.get("ACCESS_ID"));
        // Seconds, not milliseconds: 5999 ms gives 5. The same value goes into the signature and
        // the Access-Timestamp header, so both match.
        long timestamp = System.currentTimeMillis() / 1000;
        //签名：hash(hash("bamen" + AccessId + ":" + 请求路径 + ":" + 时间戳) + 密钥)
        params.put("Access-Sign", HashUtils.hash(HashUtils.hash("bamen" + SettingsStore.get("ACCESS_ID") + ":" + request.url().uri().getPath() + ":" + timestamp) + SettingsStore.get("ACCESS_SECRET")));
        params.put("Access-Timestamp", String.valueOf(timestamp));
        String userToken;
        // Token order is AppConfig.authToken, then the cached user token, else an empty string, so
        // Authorization is always sent.
        if (TextUtils.isEmpty(AppConfig.authToken)) {
            SystemUserCache userCache = SystemUserCache.getCache();
            if (userCache != null && !TextUtils.isEmpty(userCache.token))
                userToken = userCache.token;
            else
                userToken = "";
        } else
            userToken = AppConfig.authToken;
        params.put("Authorization", userToken);
        // If the package lookup fails, Version and versionNo are left out and the request still
        // proceeds.
        try {
            String pkName = AppConfig.application.getPackageName();
            PackageInfo info = AppConfig.application.getPackageManager().getPackageInfo(pkName, 0);
            params.put("Version", info.versionName);
            params.put("versionNo", String.valueOf(info.versionCode));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        params.put("Channel", AppInfo2.getChannel(AppConfig.application));
        params.put("statisticsNo", AppInfo2.resolveChannel(AppConfig.application));
        //重新设置统一的HeaderBuilder
        Request newRequest = chain.request()
                .newBuilder()
                .headers(Headers.of(params))
                .build();
        //开始本次请求并返回Response，接下来对返回值进行拦截操作。
        Response response = chain.proceed(newRequest);

        // 读取响应体副本，按状态码 40100 设置标记
        if (response != null && response.isSuccessful() && response.body() != null) {
            ResponseBody responseBody = response.body();
            // contentLength is -1 when unknown, which also passes this check; only a body of known
            // zero length is skipped.
            if (responseBody.contentLength() != 0) {
                // Buffers the whole body inside the source and parses a clone, so the bytes the
                // caller later reads are not consumed here.
                responseBody.source().request(Long.MAX_VALUE);
                Buffer clone = responseBody.source().getBuffer().clone();
                try {
                    DataObject dataObject = JsonUtils.fromJsonSafe(clone.readString(Charset.forName("UTF-8")), DataObject.class);
                    // A null parse result also clears the flag; an exception thrown while parsing
                    // leaves the flag as it was.
                    if (dataObject != null && dataObject.getStatus() == 40100) {
                        SystemUserCache.Companion.setTokenIsFail(true);
                    } else {
                        SystemUserCache.Companion.setTokenIsFail(false);
                    }
                } catch (Exception e) {

                }
                clone.clear();
                clone.close();
            }
        }
        return response;
    }
}
