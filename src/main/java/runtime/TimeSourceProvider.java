/*
 * Supplies a Kotlin TimeSource for code that measures time.
 */
package runtime;

public interface TimeSourceProvider {
    kotlin.time.TimeSource getTimeSource();
}
