// Stand-in for XPopup's PhotoView OnMatrixChangedListener: the shown image moved or was zoomed.
package com.lxj.xpopup.photoview;

import android.graphics.RectF;

public interface OnMatrixChangedListener {
    void onMatrixChanged(RectF rect);
}
