/*
 * Checks under Robolectric that main-thread tasks run on the main looper even when posted from
 * another thread, and that background tasks reach the executor given to the constructor. The main
 * looper is paused, so a posted task waits until the test idles it.
 */
package androidx.work.impl.utils.taskexecutor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TaskExecutorTest {

    @Test
    public void runsTasksOnTheMainThreadFromAnyThreadAndWorkOnTheGivenExecutor() throws Exception {
        List<Runnable> handedToWork = new ArrayList<>();
        // handedToWork::add serves as the work executor: it records each task instead of running
        // it.
        WorkManagerTaskExecutor executor = new WorkManagerTaskExecutor(handedToWork::add);
        Looper[] ranOn = new Looper[1];

        Thread other = new Thread(() -> executor.mainThreadExecutor.execute(() -> ranOn[0] = Looper.myLooper()));
        other.start();
        other.join();
        // Still null after the other thread ends, because the task only sits in the main queue
        // until idle() runs it.
        assertNull(ranOn[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Looper.getMainLooper(), ranOn[0]);

        Runnable work = () -> { };
        executor.backgroundExecutor.execute(work);
        assertEquals(List.of(work), handedToWork);
    }
}
