/*
 * Wraps the Play Core in-app update manager for one activity: it fetches update info
 * asynchronously, caches the latest result and can launch an immediate update flow. checkUpdates
 * reports availability through plain runnables, while outcomes of the immediate flow go to the
 * optional appUpdateHandler. hasUpdates and canStartImmediateUpdate read only the cached info, so
 * they return false until a fetch has succeeded. updateImmediate either reuses the cached info or
 * fetches first, then clears the cache after launching from it.
 */
package mobi.renvafen.unity.appUpdater;

import android.app.Activity;
import android.util.Log;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;

import java.util.function.Consumer;

public class AppUpdater {
    private static final String logTag = "AppUpdater";

    private final Activity activity;
    private final AppUpdateManager updateManager;
    /**
     * Set by every successful fetch and cleared after updateImmediate launches a flow from it;
     * null means no usable info is cached.
     */
    private AppUpdateInfo currentUpdateInfo;
    /**
     * Optional; every notification to it is skipped while this is null.
     */
    public AppUpdateHandler appUpdateHandler;

    public AppUpdater(Activity activity) {
        this.activity = activity;
        this.updateManager = AppUpdateManagerFactory.create(activity);
    }

    private void fetchUpdateInfo(
            final Consumer<AppUpdateInfo> success,
            final Consumer<Exception> failure
    ) {
        Task<AppUpdateInfo> appUpdateInfoTask = updateManager.getAppUpdateInfo();
        // Both listeners run once the task completes; the success path caches the info before
        // calling success.
        appUpdateInfoTask.addOnSuccessListener(info -> onUpdateInfoFetched(success, info));
        appUpdateInfoTask.addOnFailureListener(exception -> onUpdateInfoFetchFailed(failure, exception));
    }

    private static boolean isUpdateAvailable(AppUpdateInfo updateInfo) {
        return updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE;
    }

    private void onUpdateInfoFetched(Consumer<AppUpdateInfo> successCallback, AppUpdateInfo updateInfo) {
        currentUpdateInfo = updateInfo;

        if (successCallback != null) {
            successCallback.accept(updateInfo);
        }
    }

    private static void onUpdateInfoFetchFailed(
            Consumer<Exception> errorCallback,
            Exception exception
    ) {
        Log.d(logTag, "Fetch update info: " + exception.getMessage());
        if (errorCallback != null) {
            errorCallback.accept(exception);
        }
    }

    /**
     * Runs from the flow task's success listener; it still checks success, then compares the
     * returned code with RESULT_OK, so a result of 0 is reported as "Failed with code: 0".
     */
    private void onFlowCompleted(Task<Integer> task) {
        if (!task.isSuccessful()) {
            if (appUpdateHandler != null) {
                appUpdateHandler.onImmediateUpdateFail("Operation failed, check AppUpdateType");
            }
            return;
        }

        int result = task.getResult();
        if (result != Activity.RESULT_OK) {
            if (appUpdateHandler != null) {
                appUpdateHandler.onImmediateUpdateFail("Failed with code: " + result);
            }
            return;
        }

        if (appUpdateHandler != null) {
            appUpdateHandler.onImmediateUpdateStarted();
        }
    }

    private void onFlowFailed(Exception exception) {
        if (appUpdateHandler != null) {
            appUpdateHandler.onImmediateUpdateFail(exception.getMessage());
        }
    }

    private void startUpdateFlow(AppUpdateInfo updateInfo, int updateType) {
        Task<Integer> startFlowTask = updateManager.startUpdateFlow(
                updateInfo,
                activity,
                AppUpdateOptions.defaultOptions(updateType)
        );
        // The lambda ignores its argument and passes the task itself, so onFlowCompleted can
        // inspect both the success state and the result.
        startFlowTask.addOnSuccessListener(result -> onFlowCompleted(startFlowTask));
        startFlowTask.addOnFailureListener(exception -> onFlowFailed(exception));
    }

    public boolean canStartImmediateUpdate() {
        // hasUpdates does the null check first, so the second call is reached only with cached
        // info.
        return hasUpdates() && currentUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE);
    }

    public void checkUpdates(
            final Runnable updateAvailable,
            final Runnable updateNotAvailable,
            final Runnable failure
    ) {
        fetchUpdateInfo(info -> {
            // Either runnable may be null, in which case that outcome is dropped without notice.
            final Runnable target = isUpdateAvailable(info) ? updateAvailable : updateNotAvailable;
            if (target != null) {
                target.run();
            }
        }, exception -> {
            if (failure != null) {
                failure.run();
            }
        });
    }

    public boolean hasUpdates() {
        return currentUpdateInfo != null
                && isUpdateAvailable(currentUpdateInfo);
    }

    public void updateImmediate() {
        // With no cached info, fetch first and start the flow from the fresh result; this path
        // checks only availability, and an unavailable update returns without notifying the
        // handler.
        if (currentUpdateInfo == null) {
            fetchUpdateInfo(updateInfo -> {
                if (updateInfo == null || !isUpdateAvailable(updateInfo)) {
                    return;
                }
                startUpdateFlow(updateInfo, AppUpdateType.IMMEDIATE);
            }, exception -> {
                if (appUpdateHandler != null) {
                    appUpdateHandler.onImmediateUpdateFail("failed to fetch update data");
                }
            });
            return;
        }

        // Cached info must both report an available update and allow the IMMEDIATE type; otherwise
        // the handler is told and nothing starts.
        if (!isUpdateAvailable(currentUpdateInfo)
                || !currentUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            if (appUpdateHandler != null) {
                appUpdateHandler.onImmediateUpdateFail("Immediate update unavailable");
            }
            return;
        }

        startUpdateFlow(currentUpdateInfo, AppUpdateType.IMMEDIATE);
        // Clearing the cache makes the next updateImmediate call fetch fresh info instead of
        // reusing this result, and hasUpdates returns false until then.
        currentUpdateInfo = null;
    }
}
