package flags;

/**
 * 全局标记。environment 为当前运行环境（1 正式、2 测试、3 联调、4 预发布、5 RAP），
 * 由 app.config2.AppConfig.applyEnvironment 写入。
 */
public class AppFlags {
    public static int environment;
}
