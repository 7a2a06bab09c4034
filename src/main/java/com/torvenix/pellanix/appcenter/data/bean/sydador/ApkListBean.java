/*
 * Describes one package found on the device as public fields that callers set directly. The
 * getters expose only the name, icon, version and size. appSize is a long, so sizes above 2 GB do
 * not overflow.
 */
package com.torvenix.pellanix.appcenter.data.bean.sydador;

import android.graphics.drawable.Drawable;

/**
 * 本机可分享的安装包：包名、路径、版本、大小（字节）、签名摘要与图标。
 */
public class ApkListBean {
    public String name;
    public String packageName;
    public String path;
    public String appVersion;
    public int appVersionCode;
    public long appSize;
    public String md5;
    public Drawable icon;

    public String getName() {
        return name;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public long getAppSize() {
        return appSize;
    }
}
