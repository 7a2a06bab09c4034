/*
 * Base class for download listeners: subclasses must handle failure and success, while the start,
 * request, cancel, progress, completion and retry hooks do nothing by default.
 */
package download.ui;

import okhttp3.Call;
import okhttp3.Request;

public abstract class DownloadCallback<T> {
    /** 下载开始 */
    public void onStart() {
    }

    /** 下载请求 */
    public void onRequest(Request request) {
    }

    /** 下载取消 */
    public void onCancel() {
    }

    /** 下载回调 */
    public void onProgress(long inSpeed, long progress) {
    }

    /** 下载失败 */
    public abstract void onFailure(Call call, int code,Exception e);

    /** 下载成功 */
    public abstract void onSuccess(T result);

    /** 下载结束 */
    public void onComplete() {
    }

    /** 下载重试 */
    public void onRetry(int times) {
    }
}
