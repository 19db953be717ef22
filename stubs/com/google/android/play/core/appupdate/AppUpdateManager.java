// Stand-in for Play in-app updates (store side). The store offers offeredVersionCode for this app,
// which a run or a test sets; while it is null the store does not list the app and fetching the
// update info fails.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;

public class AppUpdateManager {
    public static Long offeredVersionCode;

    private final Context context;

    AppUpdateManager(Context context) {
        this.context = context;
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        if (offeredVersionCode == null) {
            return Task.failed(new IllegalStateException("The app is not listed in the store"));
        }
        long installed;
        try {
            installed = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return Task.failed(e);
        }
        return Task.succeeded(new AppUpdateInfo(offeredVersionCode > installed
                ? UpdateAvailability.UPDATE_AVAILABLE
                : UpdateAvailability.UPDATE_NOT_AVAILABLE));
    }

    public Task<Integer> startUpdateFlow(AppUpdateInfo info, Activity activity, AppUpdateOptions options) {
        if (!info.isUpdateTypeAllowed(options.appUpdateType())) {
            return Task.failed(new IllegalStateException("Update type not allowed: " + options.appUpdateType()));
        }
        return Task.succeeded(Activity.RESULT_OK);
    }
}
