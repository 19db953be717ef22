/*
 * Collects, on each detect() call, every installed package whose name starts with any added
 * prefix. An instance from with() is configured by chained calls that each return it. Its
 * prefixes, debug flag and handler are read only in detect(), which gives the handler whether
 * anything matched plus the matching names joined by ", ".
 */
package mobi.renvafen.unity.emulator;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports a device as an emulator when an installed package name starts with one of the added
 * prefixes.
 */
public final class EmulatorDetector {
    private static final String logTag = "EmulatorDetector";

    private final Context context;
    private final List<String> packageNamePrefixes = new ArrayList<>();
    private boolean debug;
    private EmulatorDetectResultHandler resultHandler;

    private EmulatorDetector(Context context) {
        this.context = context;
    }

    public static EmulatorDetector with(Context context) {
        return new EmulatorDetector(context);
    }

    public EmulatorDetector setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public EmulatorDetector addPackageNamePrefix(String prefix) {
        packageNamePrefixes.add(prefix);
        return this;
    }

    public EmulatorDetector setResultHandler(EmulatorDetectResultHandler resultHandler) {
        this.resultHandler = resultHandler;
        return this;
    }

    public void detect() {
        List<String> evidence = new ArrayList<>();
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            for (String prefix : packageNamePrefixes) {
                if (info.packageName.startsWith(prefix)) {
                    if (debug) {
                        Log.d(logTag, "Emulator package found: " + info.packageName);
                    }
                    evidence.add(info.packageName);
                    // Stopping at the first matching prefix lists a package once, even when it
                    // fits two prefixes or a prefix was added twice.
                    break;
                }
            }
        }
        // Without a handler the scan still runs and its result is dropped; with no prefixes it
        // reports false and an empty string.
        if (resultHandler != null) {
            resultHandler.onResult(!evidence.isEmpty(), String.join(", ", evidence));
        }
    }
}
