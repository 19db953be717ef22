// Stand-in for Play core's Task: it is complete when created and calls each listener as it is
// added.
package com.google.android.play.core.tasks;

import java.util.function.Consumer;

public final class Task<T> {
    private final T result;
    private final Exception exception;

    private Task(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public static <T> Task<T> succeeded(T result) {
        return new Task<>(result, null);
    }

    public static <T> Task<T> failed(Exception exception) {
        return new Task<>(null, exception);
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    /**
     * On a failed task this stub gives null, while the Play core Task throws a
     * RuntimeExecutionException carrying the failure.
     */
    public T getResult() {
        return result;
    }

    public Task<T> addOnSuccessListener(Consumer<? super T> listener) {
        if (isSuccessful()) {
            listener.accept(result);
        }
        return this;
    }

    public Task<T> addOnFailureListener(Consumer<? super Exception> listener) {
        if (!isSuccessful()) {
            listener.accept(exception);
        }
        return this;
    }

    public Task<T> addOnCompleteListener(Consumer<Task<T>> listener) {
        listener.accept(this);
        return this;
    }
}
