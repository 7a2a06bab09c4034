/*
 * Runs shell commands by feeding them to a new sh process, and reads Android system properties
 * through reflection. runShellCommand writes the command, closes the shell's input, drains its
 * standard output with readStream, and then waits for the process to exit. Any exception gives
 * null, and the finally block closes both streams and destroys the process. One shared instance is
 * reached through getInstance.
 */
package app.util2;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;

/**
 * 用来执行shell命令的工具类
 *
 */
public class ShellUtils {

    /**
     * The holder class is initialized on first access, so the instance is created lazily without
     * locking.
     */
    public static class SingletonHolder {
        public static final ShellUtils instance = new ShellUtils();

        public static ShellUtils getInstance() {
            return instance;
        }

    }

    public ShellUtils() {
    }

    public static final ShellUtils getInstance() {
        return SingletonHolder.getInstance();
    }

    public static String readStream(BufferedInputStream reader) {
        if (reader == null) {
            return "";
        }

        byte[] b = new byte[512];
        int n = 0;
        StringBuilder buffer = new StringBuilder();
        try {
            do {
                // A call ends after the first read shorter than 512 bytes, so one call may return
                // only part of the output; the caller keeps looping until it gets an empty string.
                n = reader.read(b);
                if (n > 0) {
                    buffer.append(new String(b, 0, n));
                }
            } while (n >= 512);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return buffer.toString();
    }

    /**
     * 运行一条shell命令,并获取执行的结果
     *
     * @param cmd 要执行的命令
     * @return 命令输出，出错时为null
     */
    public String runShellCommand(String cmd) {
        Process process = null;
        BufferedOutputStream shellInput = null;
        BufferedInputStream shellOutput = null;
        try {
            process = Runtime.getRuntime().exec("sh");
            shellInput = new BufferedOutputStream(process.getOutputStream());
            shellOutput = new BufferedInputStream(process.getInputStream());

            shellInput.write(cmd.getBytes());
            shellInput.write('\n');// 规范行末结束符
            shellInput.flush();

            // Closing the input sends end of file, so sh exits after running the one command.
            shellInput.close();
            // Output is read to the end of the stream before waiting, so the pipe cannot fill up
            // while waiting.
            StringBuilder output = new StringBuilder();
            String chunk;
            // An empty chunk means the first read in readStream returned end of stream or nothing.
            while ((chunk = readStream(shellOutput)).length() > 0) {
                output.append(chunk);
            }
            process.waitFor();

            return output.toString();
        } catch (Exception ex) {
        } finally {
            if (shellInput != null) {
                try {
                    shellInput.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (shellOutput != null) {
                try {
                    shellOutput.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (process != null) {
                process.destroy();
            }

        }
        return null;
    }

    /**
     * 获取系统属性
     *
     * @param key 属性名
     * @return 属性值，获取失败时为null
     */
    public String getSystemProperty(String key) {
        String result = null;
        try {
            // SystemProperties is reached by reflection; any Throwable, including a missing class,
            // leaves the result null.
            Class clazz = Class.forName("android.os.SystemProperties");
            Method method = clazz.getMethod("get", new Class[]{String.class});
            Object obj = method.invoke(null, key);
            if (obj != null) {
                result = (String) obj;
            }
        } catch (Throwable e) {
        }
        return result;
    }

}
