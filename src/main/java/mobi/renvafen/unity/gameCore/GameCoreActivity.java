/*
 * Extends the Unity player activity to set up platform helpers on creation: a cloud service
 * connector when the manifest allows it, an app updater and an app tracking provider, each exposed
 * through getters. Manifest meta-data flags decide whether the connector exists and whether new
 * intents are forwarded to the Firebase messaging service. Activity results are passed on to the
 * connector when present, and further methods run emulator detection and restart the whole
 * process.
 */
package mobi.renvafen.unity.gameCore;

import connector.CloudServiceConnector;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.firebase.messaging.MessageForwardingService;
import com.jakewharton.processphoenix.ProcessPhoenix;
import com.unity3d.player.UnityPlayerActivity;

import startup.lifecycle.hook.StartupHook;

import mobi.renvafen.unity.appTracking.AppTrackingProvider;
import mobi.renvafen.unity.appUpdater.AppUpdater;
import mobi.renvafen.unity.emulator.EmulatorDetectResultHandler;
import mobi.renvafen.unity.emulator.EmulatorDetector;

import theme.AppTheme;

public class GameCoreActivity extends UnityPlayerActivity {
    private CloudServiceConnector cloudConnector;
    private AppUpdater appUpdater;
    private AppTrackingProvider appTrackingProvider;

    /**
     * Read from manifest meta-data in onCreate; false unless the flag is present and true.
     */
    private boolean remoteNotificationsEnabled = false;

    public int getApiLevel() {
        return android.os.Build.VERSION.SDK_INT;
    }

    public AppTrackingProvider getAppTrackingProvider() { return appTrackingProvider; }

    public AppUpdater getAppUpdater() {
        return appUpdater;
    }

    public CloudServiceConnector getCloudConnector() {
        return cloudConnector;
    }

    /**
     * Configures the detector with debug off and a set of package name prefixes, and hands the
     * outcome to resultHandler instead of returning it.
     */
    public void detectEmulator(EmulatorDetectResultHandler resultHandler) {
        EmulatorDetector.with(this).setDebug(false)
                .addPackageNamePrefix("com.bluestacks.")
                .addPackageNamePrefix("com.vphone.")
                .addPackageNamePrefix("com.bignox.")
                .addPackageNamePrefix("com.nox.mopen.app")
                .addPackageNamePrefix("me.haima.")
                .addPackageNamePrefix("com.kop.")
                .addPackageNamePrefix("com.kaopu.")
                .addPackageNamePrefix("com.microvirt.")
                .setResultHandler(resultHandler)
                .detect();
    }

    public void restartActivity() {
        // Restarts the app process, not just this activity.
        ProcessPhoenix.triggerRebirth(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before setTheme and super.onCreate, so the hook sees the activity before any Unity
        // setup.
        StartupHook.onCreate(this);
        setTheme(AppTheme.THEME);

        // Destroys any player still held in the inherited field so a stale instance is not kept
        // when super.onCreate runs.
        if (mUnityPlayer != null) {
            mUnityPlayer.destroy();
            mUnityPlayer = null;
        }

        super.onCreate(savedInstanceState);

        boolean useConnector = true;
        try {
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(
                    this.getPackageName(),
                    PackageManager.GET_META_DATA
            );
            // Defaults apply when a key is absent: the connector is on and remote notifications
            // are off.
            useConnector = appInfo.metaData.getBoolean("enable_cloud_connector", true);
            remoteNotificationsEnabled = appInfo.metaData.getBoolean("use_remote_notifications", false);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, useConnector keeps its true default and notifications
            // stay off.
            remoteNotificationsEnabled = false;
        }

        // When disabled, cloudConnector stays null, so getCloudConnector returns null and callers
        // must check for it.
        if (useConnector) {
            cloudConnector = new CloudServiceConnector(this);
        }

        appUpdater = new AppUpdater(this);
        appTrackingProvider = new AppTrackingProvider(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (cloudConnector != null) {
            // The null check is needed because the connector exists only when enabled in the
            // manifest.
            cloudConnector.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        if (remoteNotificationsEnabled) {
            // Forward a copy of the intent to the Firebase messaging service
            Intent fwServiceIntent = new Intent(this, MessageForwardingService.class);
            // Uses the Firebase message-receive action and carries over the original intent's
            // extras and data.
            fwServiceIntent.setAction("com.google.android.c2dm.intent.RECEIVE");
            fwServiceIntent.putExtras(intent);
            fwServiceIntent.setData(intent.getData());
            MessageForwardingService.enqueueWork(this, fwServiceIntent);
        }

        // Called after any forwarding, whether or not remote notifications are enabled.
        super.onNewIntent(intent);
    }
}
