package service;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.evratra.cricbuzz.cricketline.nebula.R;

import org.json.JSONException;

import java.util.HashMap;
import java.util.Map;

import callback.PlayersCallback;
import callback.SquadCallback;
import common.AppContextHolder;
import model.ApiResponse;

/**
 * The score API's player lists of a match: posts the match id and hands the parsed answer
 * ({data:{team_a:{player[]},team_b:{player[]}}}) to the callback on the main thread; failures are dropped.
 */
public class MatchApi {

    private static MatchApi instance;

    private final RequestQueue queue;

    private MatchApi(Context context) {
        queue = Volley.newRequestQueue(context);
    }

    public static synchronized MatchApi getInstance() {
        if (instance == null) {
            instance = new MatchApi(AppContextHolder.getContext());
        }
        return instance;
    }

    public void getPlayers(String matchId, PlayersCallback callback) {
        post(R.string.playersurl, matchId, callback::onResponse);
    }

    public void getSquad(String matchId, SquadCallback callback) {
        post(R.string.squadurl, matchId, callback::onResponse);
    }

    private interface Handler {
        void handle(ApiResponse response);
    }

    private void post(int urlId, String matchId, Handler handler) {
        String url = AppContextHolder.getContext().getString(urlId);
        StringRequest request = new StringRequest(Request.Method.POST, url, response -> {
            try {
                handler.handle(new ApiResponse(response));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> {
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("match_id", matchId);
                return params;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        queue.add(request);
    }
}
