/*
 * Bundles two ways to run tasks: a background executor that wraps the executor given at
 * construction, and a main-thread executor that posts each task to a handler bound to the main
 * looper.
 */
package androidx.work.impl.utils.taskexecutor;

import android.os.Handler;
import android.os.Looper;

import androidx.work.impl.utils.SerialExecutor;

import java.util.concurrent.Executor;

public class WorkManagerTaskExecutor implements TaskExecutor {

    public final SerialExecutor backgroundExecutor;
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread, whichever
     * thread posts it.
     */
    public final Handler mainThreadHandler = new Handler(Looper.getMainLooper());
    // Runs the given tasks on the main thread.
    public final Executor mainThreadExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            // post only queues the task, so it runs once the main looper reaches it, even when the
            // caller is already on the main thread.
            mainThreadHandler.post(command);
        }
    };

    public WorkManagerTaskExecutor(Executor workExecutor) {
        backgroundExecutor = new SerialExecutor(workExecutor);
    }
}
