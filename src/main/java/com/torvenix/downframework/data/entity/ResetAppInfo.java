package com.torvenix.downframework.data.entity;

/**
 * A download record kept in its own table for downloads whose address was reset; the database
 * upgrade drops its table with AppInfo's.
 */
public class ResetAppInfo extends AppInfo {
}
