package mobi.renvafen.unity.appTracking;

import android.app.Activity;

/**
 * App tracking for the Unity side, bound to the activity that creates it.
 */
public class AppTrackingProvider {
    private final Activity activity;

    public AppTrackingProvider(Activity activity) {
        this.activity = activity;
    }
}
