/*
 * Holds one shared app's record: identity and package, descriptions, the uploaded APK and images
 * with their keys and buckets, upload flags and times, and an update package's version and size.
 * It has only plain getters and setters, so nothing is checked or derived and each field keeps
 * what its setter last stored. As a Serializable, it can be written with Java serialization only
 * while any list set on it is itself serializable.
 */
package com.pellanix.greendaolib.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A row of the AppShareInfo table (com.pellanix.greendaolib.db.AppShareInfoDao).
 */
public class AppShareInfo implements Serializable {

    /**
     * Boxed, so it can be null; the primitive fields start at 0 or false instead.
     */
    private Long id;
    private long appId;
    private String name;
    private String packageName;
    private String version;
    /**
     * A String, not a number, so ordering it as text puts "10" before "9" unless it is parsed
     * first.
     */
    private String versionCode;
    private String icon;
    private String uploadImgIcon;
    private String customIcon;
    private String httpAppIcon;
    private String features;
    private String introduction;
    private String updateContent;
    private String identification;
    private long userId;
    /**
     * Kept apart from uploadTimeLong; setting one leaves the other as it was.
     */
    private String uploadTime;
    private long uploadTimeLong;
    private String apkLocalFile;
    private String apkObjectKey;
    private String apkBucket;
    private String signature;
    private int status;
    private long size;
    private int sixtyFourSign;
    /**
     * The list getters and setters hand over the same list object, not a copy, so a change to a
     * returned list changes this record.
     */
    private List<String> localImgPaths;
    private List<String> uploadImgKeys;
    private List<String> addedTagList;
    private String imgBucket;
    /**
     * Both upload flags start false and change only through their setters.
     */
    private boolean isImgUploadOver;
    private boolean isApkUploadOver;
    /**
     * The update package's version, version code and size are separate from version, versionCode
     * and size.
     */
    private String updatePackageVersion;
    private String updatePackageVersionCode;
    private long updatePackageSize;
    /** Upload progress in percent, held in memory only (not a column). */
    private int progress;

    /**
     * Leaves every field at its default, so a new record has null strings and lists.
     */
    public AppShareInfo() {
    }

    /**
     * May return null for a record whose id was never set.
     */
    public Long getId() {
        return id;
    }

    /**
     * Any Long, null included, is stored as given.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public long getAppId() {
        return appId;
    }

    public void setAppId(long appId) {
        this.appId = appId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUploadImgIcon() {
        return uploadImgIcon;
    }

    public void setUploadImgIcon(String uploadImgIcon) {
        this.uploadImgIcon = uploadImgIcon;
    }

    public String getCustomIcon() {
        return customIcon;
    }

    public void setCustomIcon(String customIcon) {
        this.customIcon = customIcon;
    }

    public String getHttpAppIcon() {
        return httpAppIcon;
    }

    public void setHttpAppIcon(String httpAppIcon) {
        this.httpAppIcon = httpAppIcon;
    }

    public String getFeatures() {
        return features;
    }

    public void setFeatures(String features) {
        this.features = features;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public String getIdentification() {
        return identification;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }

    public long getUploadTimeLong() {
        return uploadTimeLong;
    }

    public void setUploadTimeLong(long uploadTimeLong) {
        this.uploadTimeLong = uploadTimeLong;
    }

    public String getApkLocalFile() {
        return apkLocalFile;
    }

    /**
     * The path or name is stored as the caller gave it; nothing checks that a file exists.
     */
    public void setApkLocalFile(String apkLocalFile) {
        this.apkLocalFile = apkLocalFile;
    }

    public String getApkObjectKey() {
        return apkObjectKey;
    }

    public void setApkObjectKey(String apkObjectKey) {
        this.apkObjectKey = apkObjectKey;
    }

    public String getApkBucket() {
        return apkBucket;
    }

    public void setApkBucket(String apkBucket) {
        this.apkBucket = apkBucket;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * Returns 0 until a status is set.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * A long, so sizes past the int range still fit.
     */
    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getSixtyFourSign() {
        return sixtyFourSign;
    }

    public void setSixtyFourSign(int sixtyFourSign) {
        this.sixtyFourSign = sixtyFourSign;
    }

    /**
     * Returns the stored list itself, which may be null until set.
     */
    public List<String> getLocalImgPaths() {
        return localImgPaths;
    }

    /**
     * Stores the caller's list, so later changes the caller makes show here too.
     */
    public void setLocalImgPaths(List<String> localImgPaths) {
        this.localImgPaths = localImgPaths;
    }

    public List<String> getUploadImgKeys() {
        return uploadImgKeys;
    }

    public void setUploadImgKeys(List<String> uploadImgKeys) {
        this.uploadImgKeys = uploadImgKeys;
    }

    public List<String> getAddedTagList() {
        return addedTagList;
    }

    public void setAddedTagList(List<String> addedTagList) {
        this.addedTagList = addedTagList;
    }

    public String getImgBucket() {
        return imgBucket;
    }

    public void setImgBucket(String imgBucket) {
        this.imgBucket = imgBucket;
    }

    /**
     * False until setIsImgUploadOver(true) is called.
     */
    public boolean getIsImgUploadOver() {
        return isImgUploadOver;
    }

    public void setIsImgUploadOver(boolean isImgUploadOver) {
        this.isImgUploadOver = isImgUploadOver;
    }

    public boolean getIsApkUploadOver() {
        return isApkUploadOver;
    }

    public void setIsApkUploadOver(boolean isApkUploadOver) {
        this.isApkUploadOver = isApkUploadOver;
    }

    /**
     * Null until set; setVersion does not change it.
     */
    public String getUpdatePackageVersion() {
        return updatePackageVersion;
    }

    public void setUpdatePackageVersion(String updatePackageVersion) {
        this.updatePackageVersion = updatePackageVersion;
    }

    public String getUpdatePackageVersionCode() {
        return updatePackageVersionCode;
    }

    /**
     * Stored as text, like versionCode.
     */
    public void setUpdatePackageVersionCode(String updatePackageVersionCode) {
        this.updatePackageVersionCode = updatePackageVersionCode;
    }

    public long getUpdatePackageSize() {
        return updatePackageSize;
    }

    public void setUpdatePackageSize(long updatePackageSize) {
        this.updatePackageSize = updatePackageSize;
    }

    /**
     * Percent as set; nothing here keeps it within 0 to 100.
     */
    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
