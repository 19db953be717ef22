/*
 * Runs GameCoreActivity under Robolectric. It checks that manifest meta-data switches the
 * activity's parts on and off, that emulator detection reports installed packages, that a restart
 * goes through ProcessPhoenix, and that new intents and activity results are passed on.
 * setMetaData edits this app's package record in place, so a test must call it before building the
 * activity for the change to count.
 */
package mobi.renvafen.unity.gameCore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.google.firebase.messaging.MessageForwardingService;
import com.jakewharton.processphoenix.PhoenixActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameCoreActivityTest {

    /**
     * Edits the PackageInfo record Robolectric keeps for this app, so an activity set up
     * afterwards sees the new value; metaData must already be non-null, or putBoolean throws.
     */
    private static void setMetaData(String name, boolean value) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putBoolean(name, value);
    }

    /**
     * Installs each name as a package with a matching ApplicationInfo, then records every handler
     * call as "isEmulator evidence", so the list also shows how many calls came.
     */
    private static List<String> detect(String... installedPackages) {
        Application app = RuntimeEnvironment.getApplication();
        for (String name : installedPackages) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = name;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        List<String> heard = new ArrayList<>();
        Robolectric.setupActivity(GameCoreActivity.class).detectEmulator(
                (isEmulator, evidence) -> heard.add(isEmulator + " " + evidence));
        return heard;
    }

    @Test
    public void startCreatesItsPartsFromTheShippedMetaData() {
        GameCoreActivity activity = Robolectric.setupActivity(GameCoreActivity.class);

        assertNotNull(activity.getCloudConnector());
        assertNotNull(activity.getAppUpdater());
        assertNotNull(activity.getAppTrackingProvider());
        assertEquals(35, activity.getApiLevel());
    }

    @Test
    public void startWithoutCloudConnectorLeavesItNull() {
        // The flag is changed before setupActivity because the parts are expected to be created
        // while the activity starts.
        setMetaData("enable_cloud_connector", false);

        GameCoreActivity activity = Robolectric.setupActivity(GameCoreActivity.class);

        assertNull(activity.getCloudConnector());
        assertNotNull(activity.getAppUpdater());
        assertNotNull(activity.getAppTrackingProvider());
    }

    @Test
    public void detectEmulatorReportsMatchingPackages() {
        // Only the first package is expected to match a prefix the activity adds, so the evidence
        // is that one name.
        assertEquals(List.of("true com.bluestacks.home"), detect("com.bluestacks.home", "com.example.notes"));
    }

    @Test
    public void detectEmulatorWithOrdinaryPackagesReportsNone() {
        // The trailing space comes from the empty evidence string after the flag.
        assertEquals(List.of("false "), detect("com.example.notes"));
    }

    @Test
    public void restartActivityStartsPhoenixWithTheLaunchIntent() {
        GameCoreActivity activity = Robolectric.setupActivity(GameCoreActivity.class);

        activity.restartActivity();

        // Robolectric returns and removes the oldest recorded start here, so the Phoenix intent
        // must be the first activity started.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PhoenixActivity.class.getName(), next.getComponent().getClassName());
        // ProcessPhoenix reads the intents to relaunch from this extra; its first entry must bring
        // back GameCoreActivity.
        ArrayList<Intent> restart = next.getParcelableArrayListExtra("phoenix_restart_intents");
        assertEquals(GameCoreActivity.class.getName(), restart.get(0).getComponent().getClassName());
    }

    @Test
    public void newIntentIsForwardedToMessagingService() {
        ActivityController<GameCoreActivity> controller = Robolectric.buildActivity(GameCoreActivity.class).setup();
        Intent intent = new Intent().putExtra("message_id", "m1").setData(Uri.parse("game://inbox"));

        controller.newIntent(intent);

        // The forwarded intent must target MessageForwardingService with the messaging RECEIVE
        // action while keeping the new intent's extra and data.
        Intent forwarded = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MessageForwardingService.class.getName(), forwarded.getComponent().getClassName());
        assertEquals("com.google.android.c2dm.intent.RECEIVE", forwarded.getAction());
        assertEquals("m1", forwarded.getStringExtra("message_id"));
        assertEquals(Uri.parse("game://inbox"), forwarded.getData());
    }

    @Test
    public void newIntentWithoutRemoteNotificationsIsNotForwarded() {
        setMetaData("use_remote_notifications", false);

        Robolectric.buildActivity(GameCoreActivity.class).setup().newIntent(new Intent());

        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    @Test
    public void activityResultReachesTheConnectorWhenThereIsOne() {
        Robolectric.setupActivity(GameCoreActivity.class).onActivityResult(7, Activity.RESULT_OK, null);
        // The connector in stubs logs the request and result codes; RESULT_OK is -1, so the line
        // starts "activity result 7 -1".
        assertTrue(ShadowLog.getLogsForTag("CloudServiceConnector").stream()
                .anyMatch(log -> log.msg.startsWith("activity result 7 -1")));

        // Clearing the logs leaves the second half only the lines from the activity built without
        // a connector.
        ShadowLog.clear();
        setMetaData("enable_cloud_connector", false);
        Robolectric.setupActivity(GameCoreActivity.class).onActivityResult(7, Activity.RESULT_OK, null);
        assertFalse(ShadowLog.getLogsForTag("CloudServiceConnector").stream()
                .anyMatch(log -> log.msg.startsWith("activity result")));
    }
}
