package scoreboard;

import json.JsonResult;

/**
 * Receives the scoreboard answer on the main thread.
 */
public interface ScoreBoardCallback {
    void onResponse(JsonResult result);
}
