/*
 * Sends the given device data as a JSON POST to GalranorQueueWorker.BaseURL plus
 * "v1/remote-config" and, on HTTP 200, parses the body into a JSON object that replaces the kept
 * configs. Any other status or an IOException is logged, and the call recurses at once on the same
 * thread with retryCount one higher. One lazily created shared instance holds the configs, so
 * getRemoteConfigs on any thread sees the last successful result.
 */
package com.galranor.scatesdk;

import com.galranor.scatesdk.models.RemoteConfigData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches the remote configs for a device from the Galranor API and keeps the last ones received.
 */
public class RemoteConfigController {
    private static RemoteConfigController instance;
    private final Gson gson = new Gson();
    /**
     * Null until the first successful fetch; volatile so a fetch on a worker thread is seen by
     * readers elsewhere. Each success replaces the whole object.
     */
    private volatile JsonObject remoteConfigs;

    public static synchronized RemoteConfigController getInstance() {
        if (instance == null) {
            instance = new RemoteConfigController();
        }
        return instance;
    }

    public JsonObject getRemoteConfigs() {
        return remoteConfigs;
    }

    // POSTs the data as JSON; a failed fetch is tried again up to three times.
    public void fetchRemoteConfigs(RemoteConfigData remoteConfigData, int retryCount) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(GalranorQueueWorker.BaseURL + "v1/remote-config").openConnection();
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setDoOutput(true);
            try (OutputStream os = conn.getOutputStream()) {
                os.write(gson.toJson(remoteConfigData).getBytes("utf-8"));
            }

            int responseCode = conn.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                try (InputStreamReader reader = new InputStreamReader(conn.getInputStream(), "utf-8")) {
                    remoteConfigs = JsonParser.parseReader(reader).getAsJsonObject();
                }
                GalranorCoreSDK.log("Remote configs received: " + remoteConfigs);
                return;
            }
            conn.disconnect();
            GalranorCoreSDK.log("Remote config fetch failed: HTTP " + responseCode);
        } catch (IOException e) {
            GalranorCoreSDK.log("Remote config fetch failed: " + e.getMessage());
        }
        // Starting at 0, attempts run with counts 0, 1, 2 and 3, then stop: four attempts in all,
        // which the worker test counts as four failure logs.
        if (retryCount < 3) {
            fetchRemoteConfigs(remoteConfigData, retryCount + 1);
        }
    }
}
