package com.galranor.scatesdk;

import com.galranor.scatesdk.models.GalranorTask;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

public class GalranorTaskQueue {
    private BlockingQueue<GalranorTask> queue;

    public GalranorTaskQueue() {
        // Create an ArrayBlockingQueue with a specific capacity
        queue = new ArrayBlockingQueue<>(10000);
    }

    public void enque(GalranorTask task) {
        // offer never blocks. With 10000 tasks pending it returns false and the task is discarded.
        queue.offer(task);
    }

    // Denque method for consumer (throws InterruptedException for blocking)
    public GalranorTask denque() throws InterruptedException {
        return queue.take();
    }
}
