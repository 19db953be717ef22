package mobi.renvafen.unity.appUpdater;

/**
 * Set by the Unity side on AppUpdater to hear how an immediate update went.
 */
public interface AppUpdateHandler {
    void onImmediateUpdateStarted();

    void onImmediateUpdateFail(String message);
}
