/*
 * Polls the scoreboard of one match once a second while the service is started, and broadcasts the
 * data object of each reply locally as MyData. It follows the same thread and timer scheme as the
 * home data service. onCreate starts a HandlerThread, a Volley request queue and the broadcast
 * manager; each start command replaces the shared static Timer with one firing every 1000 ms; and
 * onDestroy cancels the timer, quits the thread and stops the queue. fetchScoreboard posts the
 * current LiveScoreHome.matchId as a form parameter.
 */
package com.evratra.cricbuzz.cricketline.nebula.livepage.service;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import androidx.lifecycle.LifecycleObserver;

import com.evratra.cricbuzz.cricketline.nebula.R;
import com.evratra.cricbuzz.cricketline.nebula.livepage.LiveScoreHome;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONException;
import org.json.JSONObject;

public class ScoreboardService extends Service implements LifecycleObserver {


    private static Timer timer;
    private Looper looper;
    private ScoreboardHandler handler;
    private boolean running=false;
    LocalBroadcastManager broadcastManager;
    private RequestQueue requestQueue;

    public ScoreboardService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        HandlerThread thread = new HandlerThread("MyThread",
                Thread.MAX_PRIORITY);
        thread.start();

        // Get the HandlerThread's Looper and use it for our Handler
        looper = thread.getLooper();
        handler = new ScoreboardHandler(looper);
        running=true;
        broadcastManager= LocalBroadcastManager.getInstance(getApplicationContext());
        // One queue is created per service instance and reused by every poll until onDestroy stops
        // it.
        requestQueue = Volley.newRequestQueue(this);
    }

    @Override
    public void onDestroy() {
        running=false;
        if (timer != null) {
            timer.cancel();
        }
        looper.quit();
        requestQueue.stop();
    }

    private final class ScoreboardHandler extends Handler {
        public ScoreboardHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            synchronized (this) {
                if (running==true){

                    // Same static timer pattern as the home service: a new start message replaces
                    // the earlier fetch loop.
                    if (timer != null) {
                        timer.cancel();
                    }
                    timer = new Timer();
                    timer.scheduleAtFixedRate(new TimerTask() {
                        @Override
                        public void run() {
                            fetchScoreboard();
                        }
                    }, 1000, 1000L);
                }
            }
        }

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Message msg = handler.obtainMessage();
        msg.arg1 = startId;
        handler.sendMessage(msg);
        return START_STICKY;
    }


    /**
     * This method is called from the Timer thread, while Volley delivers the response and error
     * callbacks on the main thread.
     */
    public void fetchScoreboard(){
        // A POST to the URL held in the scorebos string resource.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, getString(R.string.scorebos), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getJSONObject throws when data is missing or is not an object; the catch
                    // then prints the trace, and no broadcast is sent for that reply.
                    JSONObject data= jsonObject.getJSONObject("data");
                    Intent intent = new Intent("MyData");
                    intent.putExtra("data", data.toString());
                    broadcastManager.sendBroadcast(intent);


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            // A failed request of any kind sends no broadcast.
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error instanceof NetworkError || error instanceof ServerError || error instanceof AuthFailureError || error instanceof NoConnectionError) {

                } else if(error instanceof TimeoutError){

                }
            }

        }) {
            // Volley reads these params when it builds the request body, so the matchId current at
            // send time is posted, form-encoded as match_id.
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("match_id", LiveScoreHome.matchId);
                return hashMap;
            }
        };

        // Sets a 5000 ms timeout, one retry and a backoff multiplier of 1.0. After a failed
        // attempt Volley adds the timeout times the multiplier, so the retry waits up to 10000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0F));
        // Add the request to the RequestQueue.
        requestQueue.add(stringRequest);
        stringRequest.setShouldCache(true);
        requestQueue.cancelAll(stringRequest);
    }

}
