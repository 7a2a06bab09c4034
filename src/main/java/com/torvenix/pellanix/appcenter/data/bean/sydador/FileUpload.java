/*
 * A single public counter telling which screenshot is being uploaded.
 */
package com.torvenix.pellanix.appcenter.data.bean.sydador;

/**
 * 逐张上传截图时的进度：当前上传的是第几张。
 */
public class FileUpload {
    public int index;
}
