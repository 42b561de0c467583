/*
 * A lazily created singleton that asks the score API for a match's players or its squad. Each
 * method passes the match id, the endpoint's URL resource and the callback's onResponse to
 * ApiClient.post, which delivers the parsed JSON answer.
 */
package service;

import com.evratra.cricbuzz.cricketline.nebula.R;

import callback.PlayersCallback;
import callback.SquadCallback;
import network.ApiClient;

/**
 * The score API's player lists of a match ({data:{team_a:{player[]},team_b:{player[]}}}), through the API client.
 */
public class MatchApi {

    private static MatchApi instance;

    public static synchronized MatchApi getInstance() {
        if (instance == null) {
            instance = new MatchApi();
        }
        return instance;
    }

    public void getPlayers(String matchId, PlayersCallback callback) {
        ApiClient.getInstance().post(R.string.playersurl, matchId, callback::onResponse);
    }

    public void getSquad(String matchId, SquadCallback callback) {
        ApiClient.getInstance().post(R.string.squadurl, matchId, callback::onResponse);
    }
}
