// Stand-in for BasePopup's BasePopupSDK: gives the Application (taken from the first popup's
// context, or from the running process when no popup was made yet).
package razerdp.basepopup;

import android.app.Application;
import android.content.Context;

public final class BasePopupSDK {
    private static volatile Application application;

    private BasePopupSDK() {
    }

    static void init(Context context) {
        if (application == null && context != null && context.getApplicationContext() instanceof Application) {
            application = (Application) context.getApplicationContext();
        }
    }

    public static Application getApplication() {
        if (application == null) {
            try {
                application = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                return null;
            }
        }
        return application;
    }
}
