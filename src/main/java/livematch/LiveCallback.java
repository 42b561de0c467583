package livematch;

import org.json.JSONException;

import json.JsonResult;

/**
 * Receives the live-match answer on the main thread.
 */
public interface LiveCallback {
    /**
     * A JSONException thrown here is caught in ApiClient.post and only printed.
     */
    void onResponse(JsonResult result) throws JSONException;
}
