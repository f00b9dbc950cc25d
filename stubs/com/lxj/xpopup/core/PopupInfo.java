/* Stand-in for XPopup's PopupInfo (com.lxj.xpopup, not served here): the flags a popup reads
 * when it is shown; all on by default. */
package com.lxj.xpopup.core;

public class PopupInfo {
    public Boolean enableDrag = Boolean.TRUE;
    public Boolean isDismissOnBackPressed = Boolean.TRUE;
    public Boolean isDismissOnTouchOutside = Boolean.TRUE;
}
