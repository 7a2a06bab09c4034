/*
 * Holds app-wide constants plus two mutable static ints that any code can read and change.
 */
package config;

/**
 * 全局配置类
 */

public class AppConfig {

    public static final String CHANNEL_CODE = "101";

    /**
     * 默认code
     */
    public static final String DEFAULT_CODE = "0";
    public static final int ERROR_CODE = 1002;
    public static int status = 1;

    public static int retryCount = 0;

}
