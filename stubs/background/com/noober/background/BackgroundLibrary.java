// Stand-in for com.noober.background's BackgroundLibrary. The library builds backgrounds from bl_* attributes
// in layouts while they are inflated; no layout of this project carries such attributes, so there is nothing
// for inject to hook, and the activity keeps AppCompat's own inflater.
package com.noober.background;

import android.content.Context;

public final class BackgroundLibrary {
    private BackgroundLibrary() {
    }

    public static void inject(Context context) {
    }
}
