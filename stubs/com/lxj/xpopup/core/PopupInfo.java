// Stand-in for XPopup (not served by Maven Central): only the members this app calls.
package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupAnimation;

/** Options collected by XPopup.Builder and read by BasePopupView. */
public class PopupInfo {
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean isDestroyOnDismiss = false;
    public boolean hasShadowBg = true;
    public boolean enableDrag = true;
    public PopupAnimation popupAnimation;
}
