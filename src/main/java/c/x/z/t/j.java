package c.x.z.t;

import java.util.concurrent.Executor;

/**
 * Runs each task it is given on the work executor it wraps.
 */
public class j implements Executor {

    public final Executor a;

    public j(Executor executor) {
        a = executor;
    }

    @Override
    public void execute(Runnable command) {
        a.execute(command);
    }
}
