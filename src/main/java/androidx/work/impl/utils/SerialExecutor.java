/*
 * Wraps the executor it is given and passes every task straight to it, so tasks run wherever and
 * whenever that executor runs them.
 */
package androidx.work.impl.utils;

import java.util.concurrent.Executor;

/**
 * Hands each task, in the order given, to the work executor it wraps.
 */
public class SerialExecutor implements Executor {

    public final Executor executor;

    public SerialExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }
}
