package matchinfo;

import json.JsonResult;

/**
 * Receives the match-info answer on the main thread.
 */
public interface InfoCallback {
    /**
     * Declares no JSONException, so any JSON read inside must catch its own.
     */
    void onResponse(JsonResult result);
}
