package lib.core.commons.ui.support;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.util.DensityUtils;
import app.util2.DimenUtils;

/**
 * Status bar colour and icon shade for a page.
 */
public final class StatusBarUtil {
    private StatusBarUtil() {
    }

    /** Colours the status bar; {@code alpha} (0..255) darkens the colour with black. */
    public static void setColor(Activity activity, int color, int alpha) {
        DimenUtils.INSTANCE.setStatusBarColor(activity, color, alpha);
    }

    public static void setStatusBarColor(Activity activity, int color, int alpha) {
        setColor(activity, color, alpha);
    }

    /** Colours the status bar with the colour (red, green, blue) at the opacity {@code alpha} (0..255). */
    public static void setColor(Activity activity, int red, int green, int blue, int alpha) {
        activity.getWindow().setStatusBarColor(Color.argb(alpha, red, green, blue));
    }

    /** Lays the page under a transparent status bar. */
    public static void setTranslucent(Activity activity) {
        Window window = activity.getWindow();
        window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /** Dark icons on a light bar when {@code light}, light icons otherwise. */
    public static void setLightMode(Activity activity, boolean light) {
        DimenUtils.INSTANCE.setLightStatusBar(activity, light);
    }

    /** The status bar's height in pixels, 0 where the system gives none. */
    public static int getStatusBarHeight(Context context) {
        return DensityUtils.INSTANCE.getStatusBarHeight(context);
    }
}
