package callback;

import json.JsonResult;

/**
 * Receives the players of a match on the main thread.
 */
public interface PlayersCallback {
    /**
     * Receives the whole JsonResult; picking out the players is up to the receiver.
     */
    void onResponse(JsonResult response);
}
