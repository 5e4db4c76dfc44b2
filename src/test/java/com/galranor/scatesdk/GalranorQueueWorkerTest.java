/*
 * Runs GalranorQueueWorker end to end against a GalranorApiStub on a loopback port. The stub, its
 * temp configs file and the galranor.baseUrl system property are set once for the class. Each test
 * gets a fresh queue and worker, stopped after it. Results are read from the bodies the stub kept,
 * the log lines Robolectric captured under the GalranorCoreSDK tag, and the shared
 * RemoteConfigController; polling is needed because the worker runs on other threads.
 */
package com.galranor.scatesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import com.galranor.scatesdk.models.DeviceData;
import com.galranor.scatesdk.models.EventData;
import com.galranor.scatesdk.models.GalranorTask;
import com.galranor.scatesdk.models.GalranorTaskTypes;
import com.galranor.scatesdk.models.RemoteConfigData;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import stubs.GalranorApiStub;

@RunWith(RobolectricTestRunner.class)
public class GalranorQueueWorkerTest {
    private static Path configs;
    private static GalranorApiStub stub;
    private final GalranorTaskQueue queue = new GalranorTaskQueue();
    private final GalranorQueueWorker worker = new GalranorQueueWorker(queue);

    @BeforeClass
    public static void startStub() throws Exception {
        configs = Files.createTempFile("configs", ".json");
        // Port 0 lets the system choose a free port; the real one is read back from the server
        // address.
        stub = new GalranorApiStub(0, configs);
        System.setProperty("galranor.baseUrl", "http://127.0.0.1:" + stub.server.getAddress().getPort() + "/");
    }

    @AfterClass
    public static void stopStub() {
        stub.server.stop(0);
    }

    @After
    public void stopWorker() {
        worker.stop();
    }

    private static List<String> logs() {
        return ShadowLog.getLogsForTag("GalranorCoreSDK").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /**
     * Polls up to 100 times at 50 ms, about five seconds, then asserts once more, so a timeout
     * fails the test instead of letting it go on.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static boolean received(String name) {
        // Plain substring match on the serialized name, so it relies on there being no space after
        // the colon.
        return stub.events.stream().anyMatch(body -> body.contains("\"name\":\"" + name + "\""));
    }

    private void enqueEvent(String name, DeviceData deviceData) {
        queue.enque(new GalranorTask(GalranorTaskTypes.EVENT, new EventData(name, 1, 2, "9.99", deviceData)));
    }

    @Test
    public void eventIsPostedWithGatheredDeviceData() throws Exception {
        // The sent device data is expected to lack userId, so passing a marked object shows it was
        // replaced, not sent as given.
        DeviceData stale = new DeviceData();
        stale.userId = "stale";
        worker.start();
        enqueEvent("app_open", stale);
        waitFor(() -> logs().contains("HTTP Response Code: 200"));

        JsonObject body = JsonParser.parseString(stub.events.stream().filter(e -> e.contains("app_open")).findFirst().get()).getAsJsonObject();
        assertEquals(2, body.get("endDate").getAsLong());
        assertEquals("9.99", body.get("customValue").getAsString());
        JsonObject deviceData = body.getAsJsonObject("deviceData");
        assertFalse(deviceData.has("userId"));
        assertEquals("android", deviceData.get("platform").getAsString());
        assertEquals(Build.VERSION.RELEASE, deviceData.get("osVersion").getAsString());
        assertTrue(deviceData.get("screenWidth").getAsInt() > 0);
    }

    @Test
    public void serverErrorIsLoggedAndWorkerGoesOn() throws Exception {
        worker.start();
        // With a null name the event has no "name" key, since Gson leaves nulls out by default, so
        // the stub answers 400; the second event proves the worker keeps going.
        enqueEvent(null, null);
        enqueEvent("after_error", null);
        waitFor(() -> received("after_error"));
        assertTrue(logs().contains("HTTP Error: 400 - Bad Request"));
    }

    @Test
    public void remoteConfigsAreFetchedAndKept() throws Exception {
        Files.writeString(configs, "{\"theme\": \"dark\"}");
        worker.start();
        queue.enque(new GalranorTask(GalranorTaskTypes.REMOTE_CONFIG, new RemoteConfigData(new DeviceData())));
        // Compares parsed JSON elements, so the spacing in the file does not matter.
        waitFor(() -> JsonParser.parseString("{\"theme\": \"dark\"}").equals(RemoteConfigController.getInstance().getRemoteConfigs()));
    }

    @Test
    public void failedRemoteConfigFetchIsTriedAgainThenGivenUp() throws Exception {
        // With the file gone the stub answers 500. The call runs on the test thread, so all
        // retries finish before the count.
        Files.deleteIfExists(configs);
        RemoteConfigController.getInstance().fetchRemoteConfigs(new RemoteConfigData(new DeviceData()), 0);
        assertEquals(4, logs().stream().filter("Remote config fetch failed: HTTP 500"::equals).count());
    }

    @Test
    public void nothingEnqueuedAfterStopIsProcessed() throws Exception {
        worker.start();
        // The sleeps let the worker start and stop; the last second leaves time for a running
        // worker to post, so the event's absence shows stop took effect.
        Thread.sleep(200);
        worker.stop();
        Thread.sleep(200);
        enqueEvent("after_stop", null);
        Thread.sleep(1000);
        assertFalse(received("after_stop"));
    }
}
