package launch;

import mobi.renvafen.unity.gameCore.GameCoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the program: Android, here Robolectric, creates GameCoreActivity, and this prints what
 * came up. Not a test; run it with mvn test -Dtest=GameLauncher.
 */
@RunWith(RobolectricTestRunner.class)
public class GameLauncher {

    @Test
    public void start() {
        GameCoreActivity activity = Robolectric.buildActivity(GameCoreActivity.class).setup().get();
        System.out.println("API level: " + activity.getApiLevel());
        System.out.println("cloud connector: " + (activity.getCloudConnector() != null));
        System.out.println("app updater: " + (activity.getAppUpdater() != null));
        System.out.println("app tracking provider: " + (activity.getAppTrackingProvider() != null));
    }
}
