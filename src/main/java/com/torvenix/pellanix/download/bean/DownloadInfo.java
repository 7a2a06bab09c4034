/*
 * Carries the fields a screen gathers about a game before it offers the download. Each field is
 * private and has a plain getter and setter pair. Nothing here checks or derives a value: each
 * getter returns exactly what its setter stored. Unset numbers read as 0, and unset strings and
 * listInfo read as null. The object holds no behaviour of its own, so every rule about these
 * values lives with the code that fills or reads it.
 */
package com.torvenix.pellanix.download.bean;

import com.torvenix.pellanix.basecommons.bean.AppPackageEntity;

/**
 * What a screen knows of a game when it offers its download: the app's own fields and, in
 * {@code listInfo}, its Android package. DownloadHelper.toAppInfo turns it into the framework's AppInfo.
 * A Java bean, so that callers may use its setters as well as the property names.
 */
public class DownloadInfo {
    /**
     * A long id, while categoryId and identification are ints; every value is stored as given,
     * with no range or sign check.
     */
    private long appId;
    private String appName;
    private String masterName;
    private String nameSuffix;
    private String icon;
    private String packageName;
    private String downloadUrl;
    /**
     * versionCode and versionStr are independent fields; setting one leaves the other unchanged,
     * so a caller must set both if both are read.
     */
    private int versionCode;
    private String versionStr;
    /**
     * size and fileLength are two separate longs; neither setter touches the other, so code
     * reading fileLength gets 0 if only size was set.
     */
    private long size;
    /**
     * md5 and fileMd5 are kept apart; setting one does not fill the other, so each reader must use
     * the field its caller actually set.
     */
    private String md5;
    private String fileMd5;
    private String sign;
    private int frameworkSign;
    private int secondPlay;
    private int startMode;
    private int categoryId;
    private int gameAgeAppropriate;
    private int antiAddictionGameFlag;
    private String gameCornerMarkers;
    /** The list a history version's download belongs to (its game id); carried to AppInfo.identification. */
    private int identification;
    private int needNetwork;
    private int overseasGame;
    private long fileLength;
    /**
     * The getter returns the same object the setter stored, so changes made to the entity through
     * getListInfo are seen by later reads here.
     */
    private AppPackageEntity listInfo;

    /**
     * Each accessor pair below only reads or writes its own field; none validates, so negative ids
     * or null strings are kept exactly as passed.
     */
    public long getAppId() { return appId; }

    public void setAppId(long appId) { this.appId = appId; }

    public String getAppName() { return appName; }

    public void setAppName(String appName) { this.appName = appName; }

    public String getMasterName() { return masterName; }

    public void setMasterName(String masterName) { this.masterName = masterName; }

    public String getNameSuffix() { return nameSuffix; }

    public void setNameSuffix(String nameSuffix) { this.nameSuffix = nameSuffix; }

    public String getIcon() { return icon; }

    public void setIcon(String icon) { this.icon = icon; }

    public String getPackageName() { return packageName; }

    public void setPackageName(String packageName) { this.packageName = packageName; }

    public String getDownloadUrl() { return downloadUrl; }

    public void setDownloadUrl(String downloadUrl) { this.downloadUrl = downloadUrl; }

    public int getVersionCode() { return versionCode; }

    public void setVersionCode(int versionCode) { this.versionCode = versionCode; }

    public String getVersionStr() { return versionStr; }

    public void setVersionStr(String versionStr) { this.versionStr = versionStr; }

    public long getSize() { return size; }

    public void setSize(long size) { this.size = size; }

    public String getMd5() { return md5; }

    public void setMd5(String md5) { this.md5 = md5; }

    public String getFileMd5() { return fileMd5; }

    public void setFileMd5(String fileMd5) { this.fileMd5 = fileMd5; }

    public String getSign() { return sign; }

    public void setSign(String sign) { this.sign = sign; }

    public int getFrameworkSign() { return frameworkSign; }

    public void setFrameworkSign(int frameworkSign) { this.frameworkSign = frameworkSign; }

    public int getSecondPlay() { return secondPlay; }

    public void setSecondPlay(int secondPlay) { this.secondPlay = secondPlay; }

    public int getStartMode() { return startMode; }

    public void setStartMode(int startMode) { this.startMode = startMode; }

    public int getCategoryId() { return categoryId; }

    public void setCategoryId(int categoryId) { this.categoryId = categoryId; }

    public int getGameAgeAppropriate() { return gameAgeAppropriate; }

    public void setGameAgeAppropriate(int gameAgeAppropriate) { this.gameAgeAppropriate = gameAgeAppropriate; }

    public int getAntiAddictionGameFlag() { return antiAddictionGameFlag; }

    public void setAntiAddictionGameFlag(int antiAddictionGameFlag) { this.antiAddictionGameFlag = antiAddictionGameFlag; }

    public String getGameCornerMarkers() { return gameCornerMarkers; }

    public void setGameCornerMarkers(String gameCornerMarkers) { this.gameCornerMarkers = gameCornerMarkers; }

    public int getIdentification() { return identification; }

    public void setIdentification(int identification) { this.identification = identification; }

    public int getNeedNetwork() { return needNetwork; }

    public void setNeedNetwork(int needNetwork) { this.needNetwork = needNetwork; }

    public int getOverseasGame() { return overseasGame; }

    public void setOverseasGame(int overseasGame) { this.overseasGame = overseasGame; }

    public long getFileLength() { return fileLength; }

    public void setFileLength(long fileLength) { this.fileLength = fileLength; }

    public AppPackageEntity getListInfo() { return listInfo; }

    public void setListInfo(AppPackageEntity listInfo) { this.listInfo = listInfo; }
}
