// Stand-in for XPopup (not served by Maven Central): only the members this app calls.
package com.lxj.xpopup.enums;

/** Popup show/dismiss animation. The stand-in shows and hides popups without animating. */
public enum PopupAnimation {
    NoAnimation
}
