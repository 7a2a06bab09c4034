/*
 * Holds one app row behind plain getters and setters with no checks: a nullable Long id, string
 * appId, icon, name and packageName, a boolean isRemotApk and two int settings. Primitives read
 * false or 0 until they are set.
 */
package com.pellanix.greendaolib.bean;

/**
 * A row of the SandboxAppEntity table (com.pellanix.greendaolib.db.SandboxAppEntityDao).
 */
public class SandboxAppEntity {

    private Long id;
    private String appId;
    private String icon;
    private boolean isRemotApk;
    private String name;
    private String packageName;
    /**
     * startMode and supportSecondPlay are ints whose allowed values are not defined in this class,
     * so any value passes through unchanged.
     */
    private int startMode;
    private int supportSecondPlay;

    public SandboxAppEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * The accessor names keep the field spelling isRemotApk as it stands.
     */
    public boolean getIsRemotApk() {
        return isRemotApk;
    }

    public void setIsRemotApk(boolean isRemotApk) {
        this.isRemotApk = isRemotApk;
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

    public int getStartMode() {
        return startMode;
    }

    public void setStartMode(int startMode) {
        this.startMode = startMode;
    }

    public int getSupportSecondPlay() {
        return supportSecondPlay;
    }

    public void setSupportSecondPlay(int supportSecondPlay) {
        this.supportSecondPlay = supportSecondPlay;
    }
}
