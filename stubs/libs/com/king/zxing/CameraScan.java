// Stand-in for zxing-lite's CameraScan (camera scanning): the extra that carries a scan result.
package com.king.zxing;

import android.content.Intent;

public abstract class CameraScan {

    public static final String SCAN_RESULT = "SCAN_RESULT";

    public static String parseScanResult(Intent data) {
        if (data == null) {
            return null;
        }
        return data.getStringExtra(SCAN_RESULT);
    }
}
