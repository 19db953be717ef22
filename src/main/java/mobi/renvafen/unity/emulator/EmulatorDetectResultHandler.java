package mobi.renvafen.unity.emulator;

/**
 * Receives the result of EmulatorDetector.detect(): the evidence is the matching package names,
 * separated by ", ", and empty when nothing matched.
 */
public interface EmulatorDetectResultHandler {
    void onResult(boolean isEmulator, String evidence);
}
