// Stand-in for LoadSir's Transport: lets the caller reach into a state's view (set its text, picture, buttons).
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;

public interface Transport {
    void order(Context context, View view);
}
