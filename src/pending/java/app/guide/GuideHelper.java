/*
 * Static helpers for guide setup. One resets a stored int in the NewbieGuide preferences. Three
 * wrap an Activity, a platform Fragment or an androidx Fragment in a new GuideBuilder.
 */
package app.guide;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;

import app.builder.GuideBuilder;

public class GuideHelper {

    public static final int FLAG_SET = 1;
    public static final int FLAG_UNSET = -1;
    public static final String PREF_NAME = "NewbieGuide";

    /**
     * Writes 0, a value distinct from both FLAG_SET (1) and FLAG_UNSET (-1), in private
     * preferences. apply() writes to disk asynchronously.
     */
    public static void resetState(Context context, String key) {
        context
            .getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            .edit().putInt(key, 0).apply();
    }

    public static GuideBuilder createForActivity(Activity activity) {
        return new GuideBuilder(activity);
    }

    public static GuideBuilder createForFragment(Fragment fragment) {
        return new GuideBuilder(fragment);
    }

    /**
     * The androidx Fragment type selects a different GuideBuilder constructor overload than the
     * platform Fragment above.
     */
    public static GuideBuilder createForSupportFragment(androidx.fragment.app.Fragment fragment) {
        return new GuideBuilder(fragment);
    }

}
