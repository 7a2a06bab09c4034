/*
 * Static helper. dp, dp2px and dip2px all delegate to dpToPx and give the same result.
 */
package display;

import android.content.Context;

/**
 * Converts density-independent pixels to pixels, rounded to the nearest pixel.
 */
public final class DensityUtil {

    private DensityUtil() {
    }

    public static int dpToPx(Context context, double dp) {
        // Adding 0.5 before truncation rounds to nearest: 3 dp at density 1.5 is 4.5, plus 0.5
        // gives 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }

    public static int dp(Context context, double dp) {
        return dpToPx(context, dp);
    }

    public static int dp2px(Context context, double dp) {
        return dpToPx(context, dp);
    }

    public static int dip2px(Context context, double dp) {
        return dpToPx(context, dp);
    }
}
