// Stand-in for update_app's AppUpdateUtils (app update service): installing a package is not
// possible here, so installApp does nothing and says so.
package com.vector.update_app.utils;

import android.app.Activity;

import java.io.File;

public class AppUpdateUtils {

    public static boolean installApp(Activity activity, File appFile) {
        return false;
    }
}
