/*
 * Checks that DirectExecutor.INSTANCE runs a task at once on the caller's thread and lets the
 * task's exception reach the caller unwrapped.
 */
package app.threading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class DirectExecutorTest {

    @Test
    public void runsTheTaskOnTheCallingThread() {
        // A one-element array lets the lambda record the thread, since lambdas capture only
        // effectively final locals.
        Thread[] ranOn = new Thread[1];
        DirectExecutor.INSTANCE.execute(() -> ranOn[0] = Thread.currentThread());
        assertSame(Thread.currentThread(), ranOn[0]);
    }

    @Test
    public void letsTheTaskExceptionThrough() {
        IllegalStateException thrown = assertThrows(IllegalStateException.class,
                () -> DirectExecutor.INSTANCE.execute(() -> {
                    throw new IllegalStateException("task failed");
                }));
        assertEquals("task failed", thrown.getMessage());
    }
}
