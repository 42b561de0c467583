package callback;

import json.JsonResult;

/**
 * Receives the squads of a match on the main thread.
 */
public interface SquadCallback {
    /**
     * Same signature as PlayersCallback, but a separate type, so the two are not interchangeable.
     */
    void onResponse(JsonResult response);
}
