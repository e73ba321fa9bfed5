// Stand-in for XPopup's SimpleCallback: popup events; onBackPressed returning true keeps the popup
// open when the back key is pressed.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public class SimpleCallback {
    public boolean onBackPressed(BasePopupView popupView) {
        return false;
    }
}
