/* Stand-in for the task of the Play services task library (com.google.android.gms.tasks.Task). */
package d.f.b.b.k;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

public class i_2<T> {
    public static final Executor MAIN = r -> new Handler(Looper.getMainLooper()).post(r);

    private final List<Runnable> waiting = new ArrayList<>();
    private boolean done;
    private T result;
    private Exception error;

    public synchronized boolean e() {
        return done && error == null;
    }

    public synchronized T getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return error;
    }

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
    private i_2<T> on(Executor executor, Activity activity, Consumer<i_2<T>> listener) {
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

    public i_2<T> a(f_2<? super T> listener) {
        return a(MAIN, listener);
    }

    public i_2<T> a(Executor executor, f_2<? super T> listener) {
        return on(executor, null, t -> {
            if (t.e()) {
                listener.a(t.result);
            }
        });
    }

    public i_2<T> a(e_2 listener) {
        return a((Activity) null, listener);
    }

    public i_2<T> a(Activity activity, e_2 listener) {
        return on(MAIN, activity, t -> {
            if (!t.e()) {
                listener.a(t.error);
            }
        });
    }

    public i_2<T> a(d_2<T> listener) {
        return on(MAIN, null, listener::a);
    }

    public i_2<T> a(Activity activity, d_2<T> listener) {
        return on(MAIN, activity, listener::a);
    }

    public i_2<T> a(Executor executor, d_2<T> listener) {
        return on(executor, null, listener::a);
    }

    public i_2<T> addOnSuccessListener(f_2<? super T> listener) {
        return a(listener);
    }

    public i_2<T> addOnFailureListener(e_2 listener) {
        return a(listener);
    }

    public <R> i_2<R> a(h_2<? super T, R> next) {
        i_2<R> out = new i_2<>();
        on(MAIN, null, t -> {
            if (!t.e()) {
                out.setException(t.error);
                return;
            }
            try {
                next.a(t.result).pipe(out);
            } catch (Exception e) {
                out.setException(e);
            }
        });
        return out;
    }

    public <R> i_2<R> b(Executor executor, a_2<T, i_2<R>> next) {
        i_2<R> out = new i_2<>();
        on(executor, null, t -> {
            try {
                next.a(t).pipe(out);
            } catch (Exception e) {
                out.setException(e);
            }
        });
        return out;
    }

    private void pipe(i_2<T> out) {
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
