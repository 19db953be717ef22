/*
 * Drives AppUpdater against the AppUpdateManager in stubs, whose static offeredVersionCode is set
 * before each GameCoreActivity is built. Above the installed 1 an update is offered, at 1 none is,
 * and null makes fetching fail. A recording handler collects what updateImmediate reports, and
 * check() turns the checkUpdates callback that ran into a string.
 */
package mobi.renvafen.unity.appUpdater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.play.core.appupdate.AppUpdateManager;

import mobi.renvafen.unity.gameCore.GameCoreActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The installed version code is 1, from the manifest. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdaterTest {
    private final List<String> heard = new ArrayList<>();

    private AppUpdater updater(Long offeredVersionCode) {
        AppUpdateManager.offeredVersionCode = offeredVersionCode;
        AppUpdater updater = Robolectric.setupActivity(GameCoreActivity.class).getAppUpdater();
        updater.appUpdateHandler = new AppUpdateHandler() {
            @Override
            public void onImmediateUpdateStarted() {
                heard.add("started");
            }

            @Override
            public void onImmediateUpdateFail(String message) {
                heard.add(message);
            }
        };
        return updater;
    }

    private String check(AppUpdater updater) {
        StringBuilder ran = new StringBuilder();
        // ran is read right after checkUpdates returns, so the test relies on the chosen runnable
        // having run synchronously.
        updater.checkUpdates(() -> ran.append("available"), () -> ran.append("not available"),
                () -> ran.append("failure"));
        return ran.toString();
    }

    @After
    public void resetStore() {
        // offeredVersionCode is static and outlives a test, so it is cleared to keep one test's
        // store state out of the next.
        AppUpdateManager.offeredVersionCode = null;
    }

    @Test
    public void checkUpdatesRunsTheMatchingRunnable() {
        // 2 > 1 gives UPDATE_AVAILABLE, 1 > 1 is false so there is no update, and null fails the
        // fetch.
        assertEquals("available", check(updater(2L)));
        assertEquals("not available", check(updater(1L)));
        assertEquals("failure", check(updater(null)));
    }

    @Test
    public void updateStateIsKnownOnlyAfterACheckThatFoundOne() {
        AppUpdater updater = updater(2L);
        assertFalse(updater.hasUpdates());
        assertFalse(updater.canStartImmediateUpdate());

        check(updater);

        assertTrue(updater.hasUpdates());
        assertTrue(updater.canStartImmediateUpdate());
    }

    @Test
    public void updateImmediateWithoutCachedInfoFetchesAndStarts() {
        // No check ran first, so updateImmediate must fetch the info itself; 2 > 1 makes the
        // immediate type allowed, and the flow starts.
        updater(2L).updateImmediate();
        assertEquals(List.of("started"), heard);
    }

    @Test
    public void updateImmediateWithCachedInfoAndNoUpdateFails() {
        AppUpdater updater = updater(1L);
        check(updater);

        updater.updateImmediate();

        assertEquals(List.of("Immediate update unavailable"), heard);
    }

    @Test
    public void updateImmediateWhenFetchFailsReportsIt() {
        updater(null).updateImmediate();
        assertEquals(List.of("failed to fetch update data"), heard);
    }
}
