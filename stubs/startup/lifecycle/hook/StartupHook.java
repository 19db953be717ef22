// Stand-in for the startup lifecycle hook, an outside piece: it logs the activity it is handed.
package startup.lifecycle.hook;

import android.app.Activity;
import android.util.Log;

public final class StartupHook {
    private StartupHook() {
    }

    public static void onCreate(Activity activity) {
        Log.d("StartupHook", "onCreate " + activity.getClass().getName());
    }
}
