package callback;

import model.ApiResponse;

/**
 * Receives the players of a match on the main thread.
 */
public interface PlayersCallback {
    void onResponse(ApiResponse response);
}
