/*
 * Resolves configuration strings from system properties for the current environment, falling back
 * to a key shared by all environments.
 */
package settings;

/**
 * 设置存储：按运行环境保存接口域名与密钥（API_DOMAIN、ACCESS_ID、ACCESS_SECRET 等）。
 * 值来自系统属性：先取 "settings.<环境>.<键>"，再取 "settings.<键>"；没有时为空串。
 * 运行或测试在启动时设置这些属性（例如指向本机的后端替身）。
 */
public final class SettingsStore {

    private static final String PREFIX = "settings.";

    /**
     * volatile, so a switch made on one thread is seen by later reads on others. Reads use PRODUCT
     * until switchEnvironment is called.
     */
    private static volatile String environment = "PRODUCT";

    private SettingsStore() {
    }

    /** 切换当前环境（PRODUCT、TEST、JOIN、RELEASE、RAP），之后的读取取该环境的值。 */
    public static void switchEnvironment(String name) {
        environment = name;
    }

    public static String get(String key) {
        // With environment TEST and key API_DOMAIN, settings.TEST.API_DOMAIN is tried first, then
        // settings.API_DOMAIN. A key set under neither gives an empty string, never null.
        String value = System.getProperty(PREFIX + environment + "." + key);
        if (value == null) {
            value = System.getProperty(PREFIX + key);
        }
        return value == null ? "" : value;
    }

    /**
     * getString, getValue and getProperty all delegate to get, so they share its lookup and
     * fallback.
     */
    public static String getString(String key) {
        return get(key);
    }

    public static String getValue(String key) {
        return get(key);
    }

    public static String getProperty(String key) {
        return get(key);
    }
}
