/*
 * Collects the outcome of one share or update request in public fields. Setters exist for the
 * success flag, the message and the app id, while packageName and status are assigned directly.
 * appId is a boxed Long, so it can be null.
 */
package com.torvenix.pellanix.appcenter.data.bean.sydador;

/**
 * 分享（或更新）应用请求的结果：属于哪个包、是否成功、提示、状态码与分享后的应用 id。
 */
public class AppShareResult {
    public String packageName;
    public boolean requestSuccess;
    public String msg;
    public int status;
    public Long appId;

    public boolean isRequestSuccess() {
        return requestSuccess;
    }

    public void setRequestSuccess(boolean requestSuccess) {
        this.requestSuccess = requestSuccess;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }
}
