package com.galranor.scatesdk;

import com.galranor.scatesdk.models.EventData;
import com.galranor.scatesdk.models.GalranorTask;
import com.galranor.scatesdk.models.GalranorTaskTypes;
import com.galranor.scatesdk.models.RemoteConfigData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The calling app's part: queue two events and a remote-config fetch, then print the configs.
 * Run as the README says, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ScateSdkExample {
    @Test
    public void run() throws InterruptedException {
        ShadowLog.stream = System.out;
        GalranorTaskQueue taskQueue = new GalranorTaskQueue();
        GalranorQueueWorker worker = new GalranorQueueWorker(taskQueue);
        worker.start();

        long now = System.currentTimeMillis();
        taskQueue.enque(new GalranorTask(GalranorTaskTypes.EVENT, new EventData("app_open", now, now, null, null)));
        taskQueue.enque(new GalranorTask(GalranorTaskTypes.EVENT, new EventData("episode_watched", now, now + 90000, "ep-12", null)));
        taskQueue.enque(new GalranorTask(GalranorTaskTypes.REMOTE_CONFIG, new RemoteConfigData(DeviceMetadataController.gatherData())));

        // Events are sent on the worker's own executor: wait for both answers and the configs.
        for (int i = 0; i < 100 && (RemoteConfigController.getInstance().getRemoteConfigs() == null
                || ShadowLog.getLogsForTag("GalranorCoreSDK").stream().filter(log -> log.msg.startsWith("HTTP Response Code: ")).count() < 2); i++) {
            Thread.sleep(100);
        }
        System.out.println("Remote configs: " + RemoteConfigController.getInstance().getRemoteConfigs());
        worker.stop();
    }
}
