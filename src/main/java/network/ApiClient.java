package network;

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

import common.AppContextHolder;
import json.JsonResult;
import livematch.LiveCallback;
import matchinfo.InfoCallback;
import scoreboard.ScoreBoardCallback;

/**
 * The score API's match endpoints. Each call posts the match id to the endpoint's URL (a string resource) and hands
 * the parsed answer to its callback on the main thread; a failed request or an answer that is not JSON is dropped.
 */
public class ApiClient {

    /**
     * Created on the first getInstance call. The lock keeps it to a single instance across
     * threads.
     */
    private static ApiClient instance;

    private final RequestQueue queue;

    private ApiClient(Context context) {
        queue = Volley.newRequestQueue(context);
    }

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            // Reads the application Context, so this must not run before the application's
            // onCreate.
            instance = new ApiClient(AppContextHolder.getContext());
        }
        return instance;
    }

    public void fetchLiveMatch(String matchId, LiveCallback callback) {
        post(R.string.scorebos, matchId, callback::onResponse);
    }

    public void fetchScoreBoard(String matchId, ScoreBoardCallback callback) {
        post(R.string.scoreboardurl, matchId, callback::onResponse);
    }

    public void fetchMatchInfo(String matchId, InfoCallback callback) {
        post(R.string.matchinfourl, matchId, callback::onResponse);
    }

    /**
     * Lets callbacks of different interface types share post through method references.
     */
    public interface Handler {
        void handle(JsonResult result) throws JSONException;
    }

    /** Posts the match id to the endpoint whose URL is the string resource urlId. */
    public void post(int urlId, String matchId, Handler handler) {
        String url = AppContextHolder.getContext().getString(urlId);
        // Volley delivers both the answer and the error on the main thread.
        StringRequest request = new StringRequest(Request.Method.POST, url, response -> {
            try {
                handler.handle(new JsonResult(response));
            } catch (JSONException e) {
                // Text that is not JSON, or a JSONException from the handler, is only printed, and
                // the handler is not called again.
                e.printStackTrace();
            }
        }, error -> {
        }) {
            // For a POST, Volley sends these as a form-encoded body, so match_id travels in the
            // body, not the URL.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("match_id", matchId);
                return params;
            }
        };
        // 5 s timeout, one retry, backoff 1.0. The retry waits 5000 + 5000 × 1.0 = 10 s, so a
        // silent server is given up after about 15 s.
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        queue.add(request);
    }
}
