package callback;

import model.ApiResponse;

/**
 * Receives the squads of a match on the main thread.
 */
public interface SquadCallback {
    void onResponse(ApiResponse response);
}
