package com.evratra.cricbuzz.cricketline.nebula.livepage.service;

import a1.a_2;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import androidx.lifecycle.l_2;

import com.evratra.cricbuzz.cricketline.nebula.R;
import com.evratra.cricbuzz.cricketline.nebula.livepage.LiveScoreHome;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import l2.e_2;
import l2.j_2;
import l2.n_2;
import l2.r_2;
import l2.s_2;
import l2.t_2;

import m2.o_2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every second, while running, posts the current match id and broadcasts the response's "data"
 * object under the "MyData" action.
 */
public class ScoreboardService extends Service implements l_2 {


    private static Timer timer;
    private Looper looper;
    private ScoreboardHandler handler;
    private boolean running=false;
    a_2 broadcastManager;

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
        broadcastManager= a_2.b(getApplicationContext());
    }

    @Override
    public void onDestroy() {
        running=false;
    }

    private final class ScoreboardHandler extends Handler {
        public ScoreboardHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            synchronized (this) {
                if (running==true){

                    // Same static timer pattern as the home service: each start message adds a new
                    // fixed-rate fetch loop.
                    timer = new Timer();
                    timer.scheduleAtFixedRate(new TimerTask() {
                        @Override
                        public void run() {
                            fetchScoreboard();
                        }
                    }, 1000, 1000L);
                    stopSelfResult(msg.arg1);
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


    public void fetchScoreboard(){
        n_2 requestQueue = o_2.a(this);
        // Method 1 is a POST to the URL held in the scorebos string resource.
        m2.m_2 stringRequest = new m2.m_2(1, getString(R.string.scorebos), new l2.o_2.b_2<String>() {
            @Override
            public void a(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getJSONObject throws JSONException when "data" is missing or not an object,
                    // so that response is logged and nothing is broadcast.
                    JSONObject data= jsonObject.getJSONObject("data");
                    Intent intent = new Intent("MyData");
                    intent.putExtra("data", data.toString());
                    broadcastManager.d(intent);


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new l2.o_2.a_2() {
            @Override
            public void a(t_2 error) {
                if (error instanceof j_2 || error instanceof r_2 || error instanceof l2.a_2 || error instanceof l2.l_2) {

                } else if(error instanceof s_2){

                }
            }

        }) {
            @Override
            protected Map<String, String> G() {
                HashMap<String, String> hashMap = new HashMap<>();
                // LiveScoreHome.matchId is read at request time, so the match being polled follows
                // whatever that field currently holds.
                hashMap.put("match_id", LiveScoreHome.matchId);
                return hashMap;
            }
        };

        // Each request allows a 5000 ms timeout with one retry and a backoff multiplier of 1.0.
        stringRequest.f0((new e_2(5000, 1, 1.0F)));
        // Add the request to the RequestQueue.
        requestQueue.a(stringRequest);
        stringRequest.h0(true);
        requestQueue.c(stringRequest);
    }

}
