/*
 * Builds Android CountDownTimer objects that turn the remaining milliseconds into display values
 * and pass them to a callback on each tick and at the end. The two factories that take a
 * CountDownListener send formatted text: per second as "HH:MM:SS", per minute as hours and
 * minutes, each with a day count in front when it is above zero. formatDuration builds the
 * per-second text without a timer. The overload that takes a CountdownWatcher accepts seconds and
 * passes days, hours, minutes and seconds as numbers. Callers must call start() on the returned
 * timer.
 */
package app.util;

import android.os.CountDownTimer;

/**
 * Function： 1. 封装倒计时
 */
public class CountDownUtils {

    /**
     * Here time is in milliseconds, unlike the CountdownWatcher overload, which takes seconds;
     * ticks arrive every 1000 ms.
     */
    public static CountDownTimer createSecondCountdown(long time, final CountDownListener listener) {
        return new CountDownTimer(time, 1000) {
            public void onTick(long millisUntilFinished) {
                // 耗时操作会影响倒计时
                long s = millisUntilFinished / 86400000L;
                String ds = "" + s;

                // The remainder after whole days is split into hours, minutes and seconds by
                // repeated subtraction. For example, 90061000 ms gives 1 day with 3661000 left,
                // then 1 hour with 61000 left, then 1 minute and 1 second, shown as "1天 01:01:01".
                long s1 = millisUntilFinished - s * 86400000L;
                long s2 = s1 / 3600000L;

                String hs = "";
                // Single digits get a leading zero; the hour value stays below 24 because the
                // whole days were removed first.
                if (s2 < 10L) {
                    hs = "0" + s2;
                } else {
                    hs = s2 + "";
                }

                long s3 = s1 - s2 * 3600000L;
                long s4 = s3 / 60000L;

                String ms = "";
                if (s4 < 10L) {
                    ms = "0" + s4;
                } else {
                    ms = s4 + "";
                }

                long s5 = s3 - s4 * 60000L;
                long s6 = s5 / 1000L;

                String ss = "";
                if (s6 < 10L) {
                    ss = "0" + s6;
                } else {
                    ss = s6 + "";
                }

                // With a null listener, ticks are computed and then dropped.
                if (listener != null) {
                    listener.onTick2((s > 0 ? (ds + "天 ") : "") + hs + ":" + ms + ":" + ss, millisUntilFinished);
                }

            }

            public void onFinish() {
                // 计时完毕时触发
                if (listener != null) {
                    listener.onFinish2();
                }
            }
        };
    }

    /**
     * 将毫秒转换成时分秒显示
     */
    public static String formatDuration(long time) {
        // The arithmetic matches the per-second tick. For example, 3723000 ms gives 0 days, so
        // there is no day prefix, and the result is "01:02:03".
        long s = time / 86400000L;
        String ds = "" + s;

        long s1 = time - s * 86400000L;
        long s2 = s1 / 3600000L;

        String hs = "";
        if (s2 < 10L) {
            hs = "0" + s2;
        } else {
            hs = s2 + "";
        }

        long s3 = s1 - s2 * 3600000L;
        long s4 = s3 / 60000L;

        String ms = "";
        if (s4 < 10L) {
            ms = "0" + s4;
        } else {
            ms = s4 + "";
        }

        long s5 = s3 - s4 * 60000L;
        long s6 = s5 / 1000L;

        String ss = "";
        if (s6 < 10L) {
            ss = "0" + s6;
        } else {
            ss = s6 + "";
        }

        return (s > 0 ? (ds + "天 ") : "") + hs + ":" + ms + ":" + ss;
    }

    /**
     * 封装分钟倒计时
     */
    public static CountDownTimer createMinuteCountdown(long time, final CountDownListener listener) {
        // Ticks come every 60000 ms, so the text changes once a minute, and seconds are never
        // computed.
        return new CountDownTimer(time, 1000 * 60) {
            public void onTick(long millisUntilFinished) {
                // do something every minute ,耗时操作会影响倒计时
                long s = millisUntilFinished / 86400000L;
                String ds = "" + s;

                long s1 = millisUntilFinished - s * 86400000L;
                long s2 = s1 / 3600000L;

                String hs = "";
                if (s2 < 10L) {
                    hs = "0" + s2;
                } else {
                    hs = s2 + "";
                }
                long s3 = s1 - s2 * 3600000L;
                long s4 = s3 / 60000L;

                String ms = "";
                if (s4 < 10L) {
                    ms = "0" + s4;
                } else {
                    ms = s4 + "";
                }

                if (listener != null) {
                    // The format differs from the per-second version: no space after the day mark,
                    // and unit marks instead of colons. For example, 5400000 ms gives "01时30分".
                    listener.onTick2((s > 0 ? (ds + "天") : "") + hs + "时" + ms + "" + "分", millisUntilFinished);
                }

            }

            public void onFinish() {
                // 计时完毕时触发
                if (listener != null) {
                    listener.onFinish2();
                }
            }
        };
    }


    /**
     * 按秒倒计时：time 为秒数，每秒回调剩余的天、时、分、秒
     */
    public static CountDownTimer createSecondCountdown(long time, final CountdownWatcher watcher) {
        // time is in seconds and is multiplied by 1000 for the timer; unlike the listener
        // overloads, this one does not check the watcher for null.
        return new CountDownTimer(time * 1000L, 1000) {
            public void onTick(long millisUntilFinished) {
                long left = millisUntilFinished / 1000L;
                // Each field comes from the whole seconds left. For example, 93784 s gives 1 day,
                // 7384 / 3600 = 2 hours, 184 / 60 = 3 minutes and 4 seconds.
                watcher.onTick(millisUntilFinished, left / 86400L, left % 86400L / 3600L, left % 3600L / 60L, left % 60L);
            }

            public void onFinish() {
                watcher.onFinish();
            }
        };
    }

    /**
     * Receives the numeric parts from the seconds-based overload, together with the raw
     * milliseconds.
     */
    public interface CountdownWatcher {
        void onTick(long millisUntilFinished, long days, long hours, long minutes, long seconds);

        void onFinish();
    }

    /**
     * Receives formatted text plus the raw milliseconds from the millisecond-based factories.
     */
    public interface CountDownListener {
        void onTick2(String time, long millisUntilFinished);

        void onFinish2();
    }

}
