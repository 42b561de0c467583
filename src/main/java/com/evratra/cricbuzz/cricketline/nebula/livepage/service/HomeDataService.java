/*
 * Polls home-page data once a second in a started service and hands each result to in-process
 * receivers as a local broadcast named MyHomeData. onCreate starts a background HandlerThread and
 * gets the broadcast manager. Each onStartCommand posts a message whose handling replaces the
 * shared static Timer with one that calls fetchHomeData every 1000 ms after a 1000 ms delay.
 * onDestroy clears the running flag, cancels the timer and quits the thread.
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

import java.util.Timer;
import java.util.TimerTask;

import json.JsonResult;

import api.ApiClient;

public class HomeDataService extends Service implements LifecycleObserver {


    private final String serviceUrl = "http://apicricketchampion.in/webservices/liveMatch/YOUR_API_KEY";
    /**
     * Static, so one timer is shared by every instance of the service class; handling any new
     * start message cancels whatever timer is held.
     */
    private static Timer timer;
    private Looper looper;
    private ServiceHandler handler;
    private boolean running=false;
    LocalBroadcastManager broadcastManager;
   boolean ready=false;
    public HomeDataService() {
    }

    /**
     * Runs on the Timer's own thread, not on the HandlerThread; the data extra carries the
     * result's toString.
     */
    public void fetchHomeData(){

        ApiClient.getInstance().getHomeData(new listeners.ResponseListener() {
            @Override
            public void onResponse(JsonResult result) {
                Intent intent = new Intent("MyHomeData");
                intent.putExtra("data", result.toString());
                broadcastManager.sendBroadcast(intent);
            }
        });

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
        handler = new ServiceHandler(looper);
        running=true;
        broadcastManager= LocalBroadcastManager.getInstance(getApplicationContext());
    }

    @Override
    public void onDestroy() {
        running=false;
        if (timer != null) {
            timer.cancel();
        }
        looper.quit();
    }

    private final class ServiceHandler extends Handler {
        public ServiceHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            synchronized (this) {
                // A message handled after onDestroy has cleared the flag starts no timer.
                if (running==true){
                    // A new start message replaces the earlier timer, so only one fetch loop runs.
                    if (timer != null) {
                        timer.cancel();
                    }
                    timer = new Timer();
                    timer.scheduleAtFixedRate(new TimerTask() {
                        @Override
                        public void run() {
                            fetchHomeData();
                        }
                    }, 1000L, 1000L);
                }
            }
        }

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // onCreate runs before any onStartCommand, so handler and broadcastManager exist before
        // the first message is sent.
        Message msg = handler.obtainMessage();
        msg.arg1 = startId;
        handler.sendMessage(msg);
        return START_STICKY;
    }


}
