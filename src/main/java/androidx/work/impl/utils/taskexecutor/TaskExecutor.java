package androidx.work.impl.utils.taskexecutor;

/**
 * Declares no methods, so implementing it adds no obligations; WorkManagerTaskExecutor implements
 * it.
 */
public interface TaskExecutor {
}
