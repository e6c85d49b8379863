/*
 * Runs Callables one after another on a single background thread and posts each outcome to the
 * main looper, so callbacks can touch views.
 */
package prisavel.net.mapsv3_java;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs a task on one background thread and hands its result, or its exception, to the callback on
 * the main thread.
 */
public class TaskRunner {

    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface Callback<R> {
        void onComplete(R result);

        void onError(Exception exception);
    }

    public <R> void executeAsync(Callable<R> callable, Callback<R> callback) {
        // There is one shared worker, so a second task waits until the first has finished.
        executor.execute(() -> {
            try {
                R result = callable.call();
                handler.post(() -> callback.onComplete(result));
            } catch (Exception exception) {
                handler.post(() -> callback.onError(exception));
            }
        });
    }
}
