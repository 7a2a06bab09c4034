package com.torvenix.downframework.data.entity;

/**
 * Posted when a running download was stopped because its task was deleted, so that the app's
 * download can be started again from the beginning.
 */
public class DeletTaskResumDownloadEvent {
    public AppInfo appInfo;

    public DeletTaskResumDownloadEvent(AppInfo appInfo) {
        this.appInfo = appInfo;
    }
}
