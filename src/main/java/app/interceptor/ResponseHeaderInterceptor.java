/*
 * Adds a "sign" parameter to GET query strings and POST form bodies. It gathers the current
 * parameters into a map, passes them with the ACCESS_SECRET setting to SignUtils.sign, and appends
 * the result before proceeding. Other methods, and POST bodies that are not forms, pass through
 * unchanged.
 */
package app.interceptor;

import android.text.TextUtils;

import settings.SettingsStore;
import app.util.SignUtils;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 描述：请求签名拦截器，为GET查询参数或POST表单添加sign
 */

public class ResponseHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder headBuilder = request.newBuilder();
        if ("GET".equals(request.method())) {
            HttpUrl httpUrl = request.url();
            if (httpUrl != null) {
                int querySize = httpUrl.querySize();
                // A map keeps one value per name: for ?a=1&a=2 only a=2 is signed, though the URL
                // still carries both.
                HashMap<String, String> params = new HashMap<>();
                for (int i = 0; i < querySize; i++) {
                    // Query values are signed in decoded form, while the POST branch signs encoded
                    // names and values.
                    params.put(httpUrl.queryParameterName(i), httpUrl.queryParameterValue(i));
                }
                HttpUrl.Builder newBuilder = httpUrl.newBuilder();
                String sign = SignUtils.sign(params, SettingsStore.get("ACCESS_SECRET"), "UTF-8");
                // An empty signature adds nothing; addEncoded inserts the value without further
                // escaping.
                if (!TextUtils.isEmpty(sign))
                    newBuilder.addEncodedQueryParameter("sign", sign);
                headBuilder.url(newBuilder.build());
            }
        } else if ("POST".equals(request.method())) {
            if (request.body() != null && request.body() instanceof FormBody) {
                FormBody.Builder formBody = new FormBody.Builder();
                FormBody oidFormBody = (FormBody) request.body();
                HashMap<String, String> params = new HashMap<>();
                //添加已经拥有的参数
                for (int i = 0; i < oidFormBody.size(); i++) {
                    // Pairs with a null name or value are dropped from both the map and the
                    // rebuilt body.
                    if (oidFormBody.encodedName(i) != null && oidFormBody.encodedValue(i) != null) {
                        params.put(oidFormBody.encodedName(i), oidFormBody.encodedValue(i));
                        formBody.addEncoded(oidFormBody.encodedName(i), oidFormBody.encodedValue(i));
                    }
                }
                String sign = SignUtils.sign(params, SettingsStore.get("ACCESS_SECRET"), "UTF-8");
                if (!TextUtils.isEmpty(sign)) {
                    formBody.addEncoded("sign", sign);
                }

                //添加已经拥有的参数和sign
                FormBody newFormBody = formBody.build();
                for (int i = 0; i < newFormBody.size(); i++) {
                    if (newFormBody.encodedName(i) != null && newFormBody.encodedValue(i) != null) {
                        params.put(newFormBody.encodedName(i), newFormBody.encodedValue(i));
                        formBody.addEncoded(newFormBody.encodedName(i), newFormBody.encodedValue(i));
                    }
                }
                // Replaces the body with the rebuilt form, which holds the original pairs followed
                // by sign; the method stays POST.
                headBuilder.post(newFormBody);
            }
        }

        // Built from a copy of the original, so requests that matched neither branch go out
        // unchanged.
        return chain.proceed(headBuilder.build());
    }
}
