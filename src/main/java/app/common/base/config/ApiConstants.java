package app.common.base.config;

import settings.SettingsStore;

/** Addresses the forum's composer uses; like the app's other addresses, they are settings. */
public final class ApiConstants {
    private ApiConstants() {
    }

    /** The web page of common questions about posting. */
    public static final String COMMON_PROBLEM_URL = SettingsStore.getString("COMMON_PROBLEM_URL");
    /** What goes before an uploaded file's object key to make its address. */
    public static final String OSS_FILE_URL_PREFIX = SettingsStore.getString("OSS_FILE_URL_PREFIX");
}
