package com.torvenix.pellanix.basecommons.bean;

import java.io.Serializable;

/**
 * The answer to the version check: the newest version in {@link #getContent()}, and whether the
 * check itself got an answer ({@code requestSuccess} is set by the caller, not the server).
 */
public class UpdateVersion {

    private boolean requestSuccess;
    private VersionInfo content;

    public UpdateVersion() {
    }

    public UpdateVersion(boolean requestSuccess) {
        this.requestSuccess = requestSuccess;
    }

    public boolean getRequestSuccess() {
        return requestSuccess;
    }

    public boolean isRequestSuccess() {
        return requestSuccess;
    }

    public void setRequestSuccess(boolean requestSuccess) {
        this.requestSuccess = requestSuccess;
    }

    public VersionInfo getContent() {
        return content;
    }

    /** One published version of the app; forceUpdateState 1 means the update cannot be skipped. */
    public static class VersionInfo implements Serializable {
        private int versionNo;
        private String versionName;
        private String size;
        private String updateLog;
        private int forceUpdateState;
        private String downloadUrl;

        public int getVersionNo() {
            return versionNo;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getSize() {
            return size;
        }

        public String getUpdateLog() {
            return updateLog;
        }

        public int getForceUpdateState() {
            return forceUpdateState;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }
    }
}
