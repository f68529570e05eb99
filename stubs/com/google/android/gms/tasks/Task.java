/* Stand-in for the task of the Play services task library (com.google.android.gms.tasks.Task). */
package com.google.android.gms.tasks;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

public class Task<T> {
    public static final Executor MAIN = r -> new Handler(Looper.getMainLooper()).post(r);

    private final List<Runnable> waiting = new ArrayList<>();
    private boolean done;
    private T result;
    private Exception error;

    /**
     * This stub has no cancellation, so success here means done without an exception; the library
     * also treats canceled tasks as unsuccessful.
     */
    public synchronized boolean isSuccessful() {
        return done && error == null;
    }

    /**
     * Returns the stored value, which is null while pending or after failure, where the library
     * throws IllegalStateException before completion and RuntimeExecutionException on failure.
     */
    public synchronized T getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return error;
    }

    /**
     * Completion is public on Task here, while the library offers it only through
     * TaskCompletionSource.
     */
    public void setResult(T value) {
        finish(value, null);
    }

    public void setException(Exception e) {
        finish(null, e);
    }

    private void finish(T value, Exception e) {
        List<Runnable> ready;
        synchronized (this) {
            if (done) {
                throw new IllegalStateException("Task is already complete");
            }
            done = true;
            result = value;
            error = e;
            ready = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable r : ready) {
            r.run();
        }
    }

    // Listeners run through their executor once the task is complete, even when added afterwards.
    private Task<T> on(Executor executor, Activity activity, Consumer<Task<T>> listener) {
        boolean[] live = {true};
        if (activity != null) {
            untilStop(activity, () -> live[0] = false);
        }
        Runnable r = () -> executor.execute(() -> {
            if (live[0]) {
                listener.accept(this);
            }
        });
        synchronized (this) {
            if (!done) {
                waiting.add(r);
                return this;
            }
        }
        r.run();
        return this;
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        return addOnSuccessListener(MAIN, listener);
    }

    public Task<T> addOnSuccessListener(Executor executor, OnSuccessListener<? super T> listener) {
        return on(executor, null, t -> {
            if (t.isSuccessful()) {
                listener.onSuccess(t.result);
            }
        });
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        return addOnFailureListener((Activity) null, listener);
    }

    public Task<T> addOnFailureListener(Activity activity, OnFailureListener listener) {
        return on(MAIN, activity, t -> {
            if (!t.isSuccessful()) {
                listener.onFailure(t.error);
            }
        });
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        return on(MAIN, null, listener::onComplete);
    }

    public Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener) {
        return on(MAIN, activity, listener::onComplete);
    }

    public Task<T> addOnCompleteListener(Executor executor, OnCompleteListener<T> listener) {
        return on(executor, null, listener::onComplete);
    }

    public <R> Task<R> onSuccessTask(SuccessContinuation<? super T, R> next) {
        Task<R> out = new Task<>();
        on(MAIN, null, t -> {
            if (!t.isSuccessful()) {
                out.setException(t.error);
                return;
            }
            try {
                next.then(t.result).pipe(out);
            } catch (Exception e) {
                out.setException(e);
            }
        });
        return out;
    }

    public <R> Task<R> continueWithTask(Executor executor, Continuation<T, Task<R>> next) {
        Task<R> out = new Task<>();
        on(executor, null, t -> {
            try {
                next.then(t).pipe(out);
            } catch (Exception e) {
                out.setException(e);
            }
        });
        return out;
    }

    private void pipe(Task<T> out) {
        on(Runnable::run, null, t -> out.finish(t.result, t.error));
    }

    // Activity-scoped listeners are dropped when the activity stops.
    public static void untilStop(Activity activity, Runnable onStop) {
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityStopped(Activity stopped) {
                if (stopped == activity) {
                    stopped.getApplication().unregisterActivityLifecycleCallbacks(this);
                    onStop.run();
                }
            }

            public void onActivityCreated(Activity a, Bundle b) {}
            public void onActivityStarted(Activity a) {}
            public void onActivityResumed(Activity a) {}
            public void onActivityPaused(Activity a) {}
            public void onActivitySaveInstanceState(Activity a, Bundle b) {}
            public void onActivityDestroyed(Activity a) {}
        });
    }
}
