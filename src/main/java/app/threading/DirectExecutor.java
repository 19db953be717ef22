package app.threading;

import java.util.concurrent.Executor;

/**
 * An executor that runs each task immediately on the calling thread.
 */
final class DirectExecutor implements Executor {

    public static final DirectExecutor INSTANCE = new DirectExecutor();

    private DirectExecutor() {
    }

    @Override
    public void execute(final Runnable runnable) {
        // Task exceptions reach the caller; a null task throws NullPointerException.
        runnable.run();
    }
}
