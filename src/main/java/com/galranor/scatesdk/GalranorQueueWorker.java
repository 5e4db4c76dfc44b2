/*
 * Runs a background thread that takes tasks from a blocking queue and dispatches each by its type
 * tag. Event tasks get fresh device data, are serialized to JSON with Gson and POSTed on a
 * separate single-thread executor, so the queue thread never waits on the network. Remote-config
 * tasks are passed to the remote-config controller with their payload. Call start() once to launch
 * the loop; stop() clears the shared volatile flag and interrupts the blocked thread.
 */
package com.galranor.scatesdk;

import com.google.gson.Gson;
import com.galranor.scatesdk.models.EventData;
import com.galranor.scatesdk.models.RemoteConfigData;
import com.galranor.scatesdk.models.GalranorTask;
import com.galranor.scatesdk.models.GalranorTaskTypes;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GalranorQueueWorker implements Runnable {
    private GalranorTaskQueue taskQueue;
    /**
     * Volatile so that a stop() from another thread is seen by the run() loop on its next check.
     */
    private volatile boolean isRunning = false;
    private Thread thread;
    /**
     * One thread, so HTTP sends run one at a time, in the order process() submitted them, and
     * never on the queue thread.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private Gson gson = new Gson();
    /**
     * Read once at class load, with a default when the system property is unset; the default ends
     * in a slash, so a property value needs one too for the path below to join cleanly.
     */
    static String BaseURL = System.getProperty("galranor.baseUrl", "https://api.galranor.tech/");
    /**
     * Built once when the class loads, so assigning BaseURL afterwards does not change this value.
     */
    private static String EventURL = BaseURL + "v1/event";

    public GalranorQueueWorker(GalranorTaskQueue taskQueue) {
        this.taskQueue = taskQueue;
    }

    // Start the worker
    public void start() {
        // Guards against starting a second loop thread on a repeated call while the first is
        // running.
        if (!isRunning) {
            isRunning = true;
            thread = new Thread(this);
            thread.start();
        }
    }

    // Stop the worker
    public void stop() {
        // take blocks on an empty queue: the interrupt ends it, and the loop sees the cleared flag.
        isRunning = false;
        if (thread != null) {
            thread.interrupt();
        }
    }

    @Override
    public void run() {
        // The loop only ends after the flag is cleared; the InterruptedException from the blocking
        // take is swallowed below, and the flag is then re-checked.
        while (isRunning) {
            try {
                GalranorTask galranorTask = taskQueue.denque();
                if (galranorTask != null) {
                    process(galranorTask);
                }
            } catch (Exception e) {
                // Errors are ignored so the worker keeps running
            }
        }
    }

    public void process(GalranorTask galranorTask) {
        // Logs the whole task as JSON, including any device data it carries.
        GalranorCoreSDK.log("Process Event called -> " + gson.toJson(galranorTask));

        if(galranorTask.type == GalranorTaskTypes.EVENT) {
            // An EVENT task whose data is not an EventData is dropped without a log entry.
            if (galranorTask.data instanceof EventData) {
                EventData eventData = (EventData) galranorTask.data;

                sendEventData(eventData, EventURL);
            }
        } else if(galranorTask.type == GalranorTaskTypes.REMOTE_CONFIG) {
            RemoteConfigController.getInstance().fetchRemoteConfigs((RemoteConfigData) galranorTask.data, 0);
        }
    }

    /**
     * Returns null instead of throwing, which sendEventData treats as a signal to stop before
     * writing.
     */
    public String serializeEventData(EventData eventData) {
        try {
            return gson.toJson(eventData);
        } catch (Exception e) {
            GalranorCoreSDK.log("Error encoding eventData: " + e.getMessage());
            return null;
        }
    }

    public void sendEventData(EventData eventData, String targetURL) {
        executor.submit(() -> {
            try {
                GalranorCoreSDK.log("Send Event called -> " + eventData.name);
                // Replaces whatever device data the caller set with a fresh snapshot just before
                // sending.
                eventData.deviceData = DeviceMetadataController.gatherData();
                // Create a URL object from the target URL
                URL url = new URL(targetURL);
                GalranorCoreSDK.log("Connecting to URL: " + url);

                // Open a connection to the URL
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();

                // Set request method to POST
                conn.setRequestMethod("POST");

                // Set Content-Type header
                conn.setRequestProperty("Content-Type", "application/json");

                // Enable input/output streams
                conn.setDoOutput(true);

                // Serialize the data to JSON string
                String jsonData = serializeEventData(eventData);
                // The connection is already open at this point, but nothing has been written to it
                // yet.
                if (jsonData == null) {
                    GalranorCoreSDK.log("Error serializing event data");
                    return;
                }

                GalranorCoreSDK.log("Serialized Event Data: " + jsonData);

                // Write the JSON data to the output stream
                try (OutputStream os = conn.getOutputStream()) {
                    byte[] input = jsonData.getBytes("utf-8");
                    os.write(input, 0, input.length);
                    GalranorCoreSDK.log("Data sent to the server.");
                } catch (IOException e) {
                    GalranorCoreSDK.log("Error writing data to output stream: " + e.getMessage());
                    e.printStackTrace();
                    conn.disconnect();
                    return;
                }

                // Get the response code
                int responseCode = conn.getResponseCode();
                GalranorCoreSDK.log("HTTP Response Code: " + responseCode);

                // Check the response code
                if (responseCode == HttpURLConnection.HTTP_OK) { // HTTP 200
                    GalranorCoreSDK.log("Data sent successfully!");
                } else {
                    GalranorCoreSDK.log("HTTP Error: " + responseCode + " - " + conn.getResponseMessage());
                }
                // Releases the connection and its unread response stream.
                conn.disconnect();

            } catch (MalformedURLException e) {
                GalranorCoreSDK.log("MalformedURLException: " + e.getMessage());
                e.printStackTrace();
            } catch (IOException e) {
                GalranorCoreSDK.log("IOException: " + e.getMessage());
                e.printStackTrace();
            } catch (Exception e) {
                GalranorCoreSDK.log("Unexpected error: " + e.getMessage());
                e.printStackTrace();
            }
        });
    }
}
