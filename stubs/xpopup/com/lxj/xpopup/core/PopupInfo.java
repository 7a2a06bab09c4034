// Stand-in for XPopup's PopupInfo: the options a builder gathers for one popup.
package com.lxj.xpopup.core;

import android.view.View;

public class PopupInfo {
    /** The view an attached popup shows next to. */
    public View atView;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean hasShadowBg = true;
    /** After dismissal the content is dropped and built again on the next show. */
    public boolean isDestroyOnDismiss;
    public Boolean isMoveUpToKeyboard = true;
    /** Drag-to-dismiss is not drawn by this stand-in; the flag is kept for the caller. */
    public boolean enableDrag;
}
