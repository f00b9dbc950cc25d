/* Stand-in for XPopup's builder (com.lxj.xpopup, not served here): asCustom hands the popup the
 * PopupInfo its flags are kept in; the popup's show() puts it on screen. */
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.PopupInfo;

public class XPopup {

    public static class Builder {
        private final PopupInfo popupInfo = new PopupInfo();

        /**
         * This stub ignores the context, while XPopup's Builder keeps it.
         */
        public Builder(Context context) {
        }

        public BottomPopupView asCustom(BottomPopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }
    }
}
