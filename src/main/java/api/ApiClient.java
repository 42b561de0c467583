/*
 * Holds one shared Volley queue, built from the application context, and uses it to GET the home
 * list from a URL read from string resources. getInstance creates the instance on its first call
 * under the class lock, so every caller shares the same queue.
 */
package api;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.evratra.cricbuzz.cricketline.nebula.R;

import org.json.JSONException;

import common.AppContextHolder;
import json.JsonResult;
import listeners.ResponseListener;

/**
 * The score API's home list: fetches it and hands the parsed answer to the listener on the main thread; failures are
 * dropped.
 */
public class ApiClient {

    private static ApiClient instance;

    private final RequestQueue queue = Volley.newRequestQueue(AppContextHolder.getContext());

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public void getHomeData(ResponseListener listener) {
        String url = AppContextHolder.getContext().getString(R.string.hommurl1);
        queue.add(new StringRequest(Request.Method.GET, url, response -> {
            try {
                // JsonResult is built from the raw response string; if that throws, the stack
                // trace is printed and the listener is not called.
                listener.onResponse(new JsonResult(response));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> {
        }));
    }
}
