package flags;

/**
 * 全局标记。environment 为当前运行环境（1 正式、2 测试、3 联调、4 预发布、5 RAP），
 * 由 app.config2.AppConfig.applyEnvironment 写入。
 */
public class AppFlags {
    public static int environment;

    /** 打开设置账号密码页时，账号和密码在 Bundle 里的键 */
    public static final String KEY_USERNAME = "key_username";
    public static final String KEY_PASSWORD = "key_password";
    public static final String getSRegisterAccount = KEY_USERNAME;
    public static final String getSRegisterPassword = KEY_PASSWORD;

    /** 我的页面：始终显示绑定手机入口 */
    public static boolean showBoundIcon;
    /** 打开了意见反馈，回到我的页面时刷新用户信息 */
    public static boolean feedbackPending;
    /** 隐私设置里改过账单隐藏开关 */
    public static boolean billSettingChanged;
    /** 当前登录的 token */
    public static String token;
    /** 一键登录的登录权限 */
    public static java.util.Map<String, String> sYzLogin;
}
