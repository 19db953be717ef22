// Stand-in for the cloud service connector, an outside piece: it logs what it is handed.
package connector;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public class CloudServiceConnector {
    private static final String logTag = "CloudServiceConnector";

    public CloudServiceConnector(Activity activity) {
        Log.d(logTag, "created for " + activity.getClass().getName());
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(logTag, "activity result " + requestCode + " " + resultCode + " " + data);
    }
}
