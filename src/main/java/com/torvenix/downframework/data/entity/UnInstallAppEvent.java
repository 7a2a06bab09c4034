package com.torvenix.downframework.data.entity;

/**
 * Posted on the event bus when an app has been uninstalled, so the lists that show its download
 * or update record are built again.
 */
public class UnInstallAppEvent {
}
