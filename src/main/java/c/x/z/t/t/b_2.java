package c.x.z.t.t;

import android.os.Handler;
import android.os.Looper;

import c.x.z.t.j;

import java.util.concurrent.Executor;

public class b_2 implements a {

    public final j a;
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread, whichever
     * thread posts it.
     */
    public final Handler b = new Handler(Looper.getMainLooper());
    // Runs the given tasks on the main thread.
    public final Executor c = new Executor() {
        @Override
        public void execute(Runnable command) {
            b.post(command);
        }
    };

    public b_2(Executor workExecutor) {
        a = new j(workExecutor);
    }
}
