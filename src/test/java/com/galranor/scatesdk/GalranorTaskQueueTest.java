/*
 * Checks GalranorTaskQueue in plain JUnit: first-in first-out order, the capacity limit, and that
 * denque waits for work.
 */
package com.galranor.scatesdk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.galranor.scatesdk.models.GalranorTask;
import com.galranor.scatesdk.models.GalranorTaskTypes;

import org.junit.Test;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

public class GalranorTaskQueueTest {
    private static GalranorTask task() {
        return new GalranorTask(GalranorTaskTypes.EVENT, null);
    }

    @Test
    public void handsOutInOrderAndDropsPastCapacity() throws Exception {
        GalranorTaskQueue queue = new GalranorTaskQueue();
        GalranorTask[] tasks = new GalranorTask[10000];
        for (int i = 0; i < tasks.length; i++) {
            tasks[i] = task();
            queue.enque(tasks[i]);
        }
        // After 10000 tasks this extra one is expected to be dropped, since the loop below sees
        // exactly the first 10000 in order. Once drained, the queue takes a new task again.
        queue.enque(task());
        for (GalranorTask expected : tasks) {
            assertSame(expected, queue.denque());
        }
        GalranorTask next = task();
        queue.enque(next);
        assertSame(next, queue.denque());
    }

    @Test
    public void denqueBlocksWhileEmpty() throws Exception {
        GalranorTaskQueue queue = new GalranorTaskQueue();
        CompletableFuture<GalranorTask> taken = new CompletableFuture<>();
        // denque runs on its own thread; after 200 ms it must still be waiting, and the enque
        // below must wake it within five seconds.
        new Thread(() -> {
            try {
                taken.complete(queue.denque());
            } catch (InterruptedException e) {
                taken.completeExceptionally(e);
            }
        }).start();
        Thread.sleep(200);
        assertFalse(taken.isDone());
        GalranorTask task = task();
        queue.enque(task);
        assertSame(task, taken.get(5, TimeUnit.SECONDS));
    }
}
