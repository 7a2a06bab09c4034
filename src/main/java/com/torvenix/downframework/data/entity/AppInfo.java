/*
 * Plain data holder for the app that a download is for. Each field is private, with accessors that
 * read or write it directly, with no checks, defaults or side effects. The download progress and
 * state come from BMDownloadInfo. Everyone holding the same instance shares its state, so a value
 * set by the download flow is seen by each later reader. Numbers that were never set read as 0,
 * flags as false, and strings as null.
 */
package com.torvenix.downframework.data.entity;

import com.torvenix.pellanix.download.bean.BMDownloadInfo;

/**
 * 下载任务的应用信息：包、保存路径、进度与状态，以及开始下载时从应用信息带来的标记。
 * The app a download is for, as the buttons, the manager and the installer read it: the app's id,
 * name, package and icon, its install status (0 not installed, 1 installing, 2 installed, 3 to
 * update, 4 opened in place), its kind (sign, second play, mod) and version, and the flags the
 * download flow sets on it. The download state itself is kept by {@link BMDownloadInfo}.
 */
public class AppInfo extends BMDownloadInfo {
    /**
     * The numeric app id. gameId below is a separate String, and neither setter changes the other.
     */
    private long appid;
    private String appname;
    private String apppackagename;
    /**
     * Stays 0 until set, which the class comment reads as not installed.
     */
    private int appstatus;
    private String icon;
    /**
     * sign, identification, secondPlay and the mod fields are stored independently; none is
     * checked against the others here.
     */
    private String sign;
    private String identification;
    private int secondPlay;
    private String modName;
    private long modListId;
    private long modDetailsId;
    /**
     * versioncode, version and versionStr are independent; setting one leaves the other two
     * unchanged.
     */
    private int versioncode;
    private String version;
    private String versionStr;
    /**
     * size and gameSize are separate values; nothing here derives one from the other.
     */
    private long size;
    private long gameSize;
    private String toastMessage;
    private long historyId;
    /**
     * antiAddictionGameFlag through overseasGame are stored exactly as given and stay 0 until set.
     */
    private int antiAddictionGameFlag;
    private int gameAgeAppropriate;
    private int categoryId;
    private String masterName;
    private String nameSuffix;
    private int startMode;
    private int frameworkSign;
    private int needNetwork;
    private int overseasGame;
    private String gameCornerMarkers;
    private String downLoadSourceFlag;
    /**
     * Three independent checksum strings. Nothing here fills or compares them, and each is null
     * until set.
     */
    private String appMd5;
    private String md5;
    private String fileMd5;
    private String gameId;
    private String gameName;
    /**
     * runMinute and timeseconds are separate counters; neither is converted into the other here.
     */
    private int runMinute;
    private long timeseconds;
    private int subscriptionDownloadStatus;
    /**
     * These flags start false, so a new AppInfo asks for neither a URL reset nor a restart until
     * the flow sets them.
     */
    private boolean resetUrl;
    private boolean restartDownload;
    private boolean is4GDownload;
    private boolean speedMode;
    private boolean globalSpeedSwitch;
    private boolean ignoreUpdate;
    /** Bytes downloaded when the list last showed the speed; not saved. */
    private transient long lastDownloadSize;

    public long getAppid() {
        return appid;
    }

    public void setAppid(long appid) {
        this.appid = appid;
    }

    public String getAppname() {
        return appname;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public String getApppackagename() {
        return apppackagename;
    }

    public void setApppackagename(String apppackagename) {
        this.apppackagename = apppackagename;
    }

    /**
     * Returns the raw code with no range check, so a value outside 0 to 4 comes back unchanged.
     */
    public int getAppstatus() {
        return appstatus;
    }

    public void setAppstatus(int appstatus) {
        this.appstatus = appstatus;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getIdentification() {
        return identification;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }

    public int getSecondPlay() {
        return secondPlay;
    }

    public void setSecondPlay(int secondPlay) {
        this.secondPlay = secondPlay;
    }

    public String getModName() {
        return modName;
    }

    public void setModName(String modName) {
        this.modName = modName;
    }

    public long getModListId() {
        return modListId;
    }

    public void setModListId(long modListId) {
        this.modListId = modListId;
    }

    public long getModDetailsId() {
        return modDetailsId;
    }

    public void setModDetailsId(long modDetailsId) {
        this.modDetailsId = modDetailsId;
    }

    public int getVersioncode() {
        return versioncode;
    }

    public void setVersioncode(int versioncode) {
        this.versioncode = versioncode;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersionStr() {
        return versionStr;
    }

    public void setVersionStr(String versionStr) {
        this.versionStr = versionStr;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getGameSize() {
        return gameSize;
    }

    public void setGameSize(long gameSize) {
        this.gameSize = gameSize;
    }

    public String getToastMessage() {
        return toastMessage;
    }

    public void setToastMessage(String toastMessage) {
        this.toastMessage = toastMessage;
    }

    public long getHistoryId() {
        return historyId;
    }

    public void setHistoryId(long historyId) {
        this.historyId = historyId;
    }

    public int getAntiAddictionGameFlag() {
        return antiAddictionGameFlag;
    }

    public void setAntiAddictionGameFlag(int antiAddictionGameFlag) {
        this.antiAddictionGameFlag = antiAddictionGameFlag;
    }

    public int getGameAgeAppropriate() {
        return gameAgeAppropriate;
    }

    public void setGameAgeAppropriate(int gameAgeAppropriate) {
        this.gameAgeAppropriate = gameAgeAppropriate;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getMasterName() {
        return masterName;
    }

    public void setMasterName(String masterName) {
        this.masterName = masterName;
    }

    public String getNameSuffix() {
        return nameSuffix;
    }

    public void setNameSuffix(String nameSuffix) {
        this.nameSuffix = nameSuffix;
    }

    public int getStartMode() {
        return startMode;
    }

    public void setStartMode(int startMode) {
        this.startMode = startMode;
    }

    public int getFrameworkSign() {
        return frameworkSign;
    }

    public void setFrameworkSign(int frameworkSign) {
        this.frameworkSign = frameworkSign;
    }

    public int getNeedNetwork() {
        return needNetwork;
    }

    public void setNeedNetwork(int needNetwork) {
        this.needNetwork = needNetwork;
    }

    public int getOverseasGame() {
        return overseasGame;
    }

    public void setOverseasGame(int overseasGame) {
        this.overseasGame = overseasGame;
    }

    public String getGameCornerMarkers() {
        return gameCornerMarkers;
    }

    public void setGameCornerMarkers(String gameCornerMarkers) {
        this.gameCornerMarkers = gameCornerMarkers;
    }

    public String getDownLoadSourceFlag() {
        return downLoadSourceFlag;
    }

    public void setDownLoadSourceFlag(String downLoadSourceFlag) {
        this.downLoadSourceFlag = downLoadSourceFlag;
    }

    public String getAppMd5() {
        return appMd5;
    }

    public void setAppMd5(String appMd5) {
        this.appMd5 = appMd5;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public int getRunMinute() {
        return runMinute;
    }

    public void setRunMinute(int runMinute) {
        this.runMinute = runMinute;
    }

    public long getTimeseconds() {
        return timeseconds;
    }

    public void setTimeseconds(long timeseconds) {
        this.timeseconds = timeseconds;
    }

    public int getSubscriptionDownloadStatus() {
        return subscriptionDownloadStatus;
    }

    public void setSubscriptionDownloadStatus(int subscriptionDownloadStatus) {
        this.subscriptionDownloadStatus = subscriptionDownloadStatus;
    }

    public boolean isResetUrl() {
        return resetUrl;
    }

    public void setResetUrl(boolean resetUrl) {
        this.resetUrl = resetUrl;
    }

    public boolean isRestartDownload() {
        return restartDownload;
    }

    public void setRestartDownload(boolean restartDownload) {
        this.restartDownload = restartDownload;
    }

    /**
     * Named like the field. set4GDownload and setIs4GDownload below both write this same field, so
     * callers may use either one.
     */
    public boolean is4GDownload() {
        return is4GDownload;
    }

    public void set4GDownload(boolean is4GDownload) {
        this.is4GDownload = is4GDownload;
    }

    public void setIs4GDownload(boolean is4GDownload) {
        this.is4GDownload = is4GDownload;
    }

    public boolean isSpeedMode() {
        return speedMode;
    }

    public void setSpeedMode(boolean speedMode) {
        this.speedMode = speedMode;
    }

    public boolean isGlobalSpeedSwitch() {
        return globalSpeedSwitch;
    }

    public void setGlobalSpeedSwitch(boolean globalSpeedSwitch) {
        this.globalSpeedSwitch = globalSpeedSwitch;
    }

    public boolean isIgnoreUpdate() {
        return ignoreUpdate;
    }

    public void setIgnoreUpdate(boolean ignoreUpdate) {
        this.ignoreUpdate = ignoreUpdate;
    }

    /**
     * Declared next to its accessors rather than with the other fields; false until set.
     */
    private boolean hasSpeedEdition;

    /**
     * Uses a get prefix although it returns a boolean, so bean-style tools see the property as
     * hasSpeedEdition.
     */
    public boolean getHasSpeedEdition() {
        return hasSpeedEdition;
    }

    public void setHasSpeedEdition(boolean hasSpeedEdition) {
        this.hasSpeedEdition = hasSpeedEdition;
    }


    public long getLastDownloadSize() {
        return lastDownloadSize;
    }

    /**
     * Only stored. Nothing here updates it as progress changes, so the caller sets it each time it
     * shows the speed.
     */
    public void setLastDownloadSize(long lastDownloadSize) {
        this.lastDownloadSize = lastDownloadSize;
    }
}
