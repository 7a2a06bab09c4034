package screen;

import android.content.Context;
import android.util.DisplayMetrics;

import java.text.DecimalFormat;

import app.base.BaseApplication;

/**
 * Screen size, density conversions and the short form of large counts.
 */
public final class ScreenUtils {

    /** Height over width from which a screen counts as a full (edge to edge) screen, 18.5:9 and up. */
    private static final float FULL_SCREEN_RATIO = 1.97f;

    private ScreenUtils() {
    }

    public static int getScreenWidth() {
        return getScreenWidth(BaseApplication.Companion.getContext());
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return getScreenHeight(BaseApplication.Companion.getContext());
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static boolean isFullScreen() {
        return isFullScreenDevice();
    }

    public static boolean isFullScreenDevice() {
        DisplayMetrics metrics = BaseApplication.Companion.getContext().getResources().getDisplayMetrics();
        float longSide = Math.max(metrics.widthPixels, metrics.heightPixels);
        float shortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
        return shortSide > 0 && longSide / shortSide >= FULL_SCREEN_RATIO;
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /** Counts of 10000 and more in units of 万 with one decimal (12345 gives "1.2万+"); smaller ones as they are. */
    public static String formatCount(double count) {
        if (count >= 10000) {
            return new DecimalFormat("0.0").format(count / 10000) + "万+";
        }
        return String.valueOf((long) count);
    }
}
