/*
 * One progress update of a package upload, as public fields the sender fills directly.
 */
package com.torvenix.pellanix.appcenter.data.bean.sydador;

/**
 * 安装包上传进度消息：本地文件、对象名、已传字节、百分比、是否为这次上传的第一条，以及所属记录的标识。
 */
public class UploadMessage {
    public String localFile;
    public String objectKey;
    public long currentSize;
    public int progress;
    public boolean isOnce;
    public String identification;
}
