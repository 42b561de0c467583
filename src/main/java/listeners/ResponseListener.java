package listeners;

import json.JsonResult;

/**
 * Receives the home-list answer on the main thread.
 */
public interface ResponseListener {
    /**
     * Declares no JSONException, so any JSON read inside must catch its own.
     */
    void onResponse(JsonResult result);
}
