/*
 * Polls a live cricket feed every second from a started service and turns each new ball event into
 * on-screen text, an animation and spoken commentary. onStartCommand posts a message to
 * UpdateHandler on a background looper, which replaces the static pollTimer. Each timer tick calls
 * fetchLiveData, fetchScoreBoard and fetchInfoData, and their callbacks send the results as local
 * broadcasts under "MyData", "MyScoreBoardData" and "MyInfoData". fetchLiveData maps the feed's
 * first_circle code into currentEvent and pendingSpeech, and while the match status is "Live" it
 * calls setupSpeech. setupSpeech builds a new TextToSpeech engine and, once that engine
 * initialises, calls speakHindi, speakEnglish or speakBengali for the selected language. The
 * static fields tts, audioEnabled and currentEvent are shared across these steps, and the methods
 * write directly to LiveScoreHome's static views.
 */
package com.evratra.cricbuzz.cricketline.nebula.livepage.service;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.os.Vibrator;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.LifecycleObserver;

import app.livescore.LiveScoreFragment;
import app.livescore.ScoreBoardFragment;

import com.evratra.cricbuzz.cricketline.nebula.R;
import com.evratra.cricbuzz.cricketline.nebula.livepage.LiveScoreHome;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import json.JsonResult;

import livematch.LiveCallback;

import matchinfo.InfoCallback;

import network.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;

import scoreboard.ScoreBoardCallback;

public class LiveDataService extends Service implements LifecycleObserver {
    private final String liveMatchUrl = "http://livescore-api.example/webservices/liveMatch/API_KEY_PLACEHOLDER";

    /**
     * Assigned in onCreate. All three fetch callbacks use it to deliver their results as
     * in-process local broadcasts, so it must be set before the first timer tick.
     */
    LocalBroadcastManager broadcaster;

    /**
     * Static and shared by every instance of the service. handleMessage replaces it on each start
     * command and stopTimer cancels it, so other code can stop polling without holding a reference
     * to the service.
     */
    private static Timer pollTimer;
    /**
     * Looper of the HandlerThread created in onCreate. onDestroy quits it, which ends that
     * thread's message loop.
     */
    private Looper looper;
    /**
     * Runs handleMessage on the background looper, so timer setup happens off the main thread.
     */
    private UpdateHandler handler;
    /**
     * Set true in onCreate and false in onDestroy. handleMessage schedules polling only while it
     * is true.
     */
    private boolean running = false;
    /**
     * Replaced by setupSpeech on every live poll. The speak methods use whichever engine tts holds
     * when they run, and they are called only from that engine's onInit.
     */
    public static TextToSpeech tts;
    /**
     * A static boolean, so it starts false and commentary is muted until the volume icon is
     * tapped. Each speak call still speaks and then stops at once while it is false.
     */
    public static boolean audioEnabled;
    /**
     * Set by fetchLiveData's mapping to the label for the latest event. onInit skips speaking when
     * it is empty or when the score text already shows it, so one event is not announced on every
     * poll.
     */
    String pendingSpeech;
    /**
     * Holds the display label of the latest event. fetchLiveData writes it on each poll, some
     * speak cases overwrite it, and the default case of each speak method speaks it.
     */
    public static String currentEvent;
    /**
     * Does nothing to the timer when no start command has created pollTimer yet. cancel stops
     * future runs but not one that is already running, and purge then drops cancelled tasks from
     * the queue. Clearing currentEvent keeps the next fetch from treating the old event as still
     * current.
     */
    public static void stopTimer(){
        currentEvent = "";
        if (pollTimer == null) {
            return;
        }
        pollTimer.cancel();
        pollTimer.purge();
    }
    /**
     * Sets the engine to Bengali (India) at rate 1.4. A phrase is chosen by the event label and
     * spoken with QUEUE_FLUSH, which cuts off anything still queued, and the score text size is
     * set per label. A second step then handles the animated events, and finally the label itself
     * is written to the score text.
     */
    public void speakBengali(String event){
        tts.setLanguage(new Locale("bn", "IN"));
        tts.setSpeechRate(1.4f);
        // Switching on a String throws NullPointerException for null. The only caller shown passes
        // currentEvent, which fetchLiveData has just set to a non-null string.
        switch (event) {
            case "0":
                tts.speak("Khali BALL Khali", TextToSpeech.QUEUE_FLUSH, null);
                // speak runs before the mute check, so with audioEnabled false the phrase is
                // started and stopped at once. Nothing is heard, but the language and rate above
                // are still applied.
                if (!audioEnabled)
                    tts.stop();
                // Sizes are in sp. Single-run labels and "Six"/"Four" get 31, and the longer
                // labels below get 15 to 24.
                LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,31);
                break;
            case "1":
                tts.speak("Single Aaya Single", TextToSpeech.QUEUE_FLUSH, null);
                if (!audioEnabled)
                    tts.stop();
                LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,31);
                break;
            case "2":
                tts.speak("Double Aaya Double", TextToSpeech.QUEUE_FLUSH, null);

                if (!audioEnabled)
                    tts.stop();
                LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,31);
                break;
            case "3":
                tts.speak("triple Aaya triple", TextToSpeech.QUEUE_FLUSH, null);

                if (!audioEnabled)
                    tts.stop();
                LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,31);
                break;
            case "Six":
                tts.speak("Chcakka Aaya Cchakka", TextToSpeech.QUEUE_FLUSH, null);
                if (!audioEnabled)
                    tts.stop();
                LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,31);
                break;
            case "Four":
                tts.speak("Choukka Aaya Choukka", TextToSpeech.QUEUE_FLUSH, null);
                if (!audioEnabled)
                    tts.stop();
                LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,31);
                break;
            case "Ball":
                tts.speak("Ball Chaaloo Ball", TextToSpeech.QUEUE_FLUSH, null);
                if (!audioEnabled) {
                    tts.stop();
                    LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,21);
                }else{
                    LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,21);
                }
                break;

            case "Leg Bye":
                tts.speak("Leg byei gayee leg byei", TextToSpeech.QUEUE_FLUSH, null);

                if (!audioEnabled)
                    tts.stop();
                LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);

                break;

            case "Wicket":
                tts.speak("Wicket gya wicket", TextToSpeech.QUEUE_FLUSH, null);

                if (!audioEnabled)
                    tts.stop();
                LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,24);
                break;

            case "Stump (Test)":
                LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,24);
                LiveScoreHome.matchRunsLive.setText("Stumps");
                currentEvent = "Stumps";
                break;

            case "Bowler Stop":
                tts.speak("Bowler rukkaa Bowler", TextToSpeech.QUEUE_FLUSH, null);
                if (!audioEnabled)
                    tts.stop();
                LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
                break;

            case "Free Hit":
                tts.speak("Free hit mila Free hit", TextToSpeech.QUEUE_FLUSH, null);

                if (!audioEnabled)
                    tts.stop();
                LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
                break;
            case "Rain Start":
                tts.speak("barish shuru ho gayi barish rukne par match shuru hoga", TextToSpeech.QUEUE_FLUSH, null);

                if (!audioEnabled)
                    tts.stop();
                LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
                break;
            case "Rain Stop":
                tts.speak("barish ruk gayi match shuru hone wala hai", TextToSpeech.QUEUE_FLUSH, null);

                if (!audioEnabled)
                    tts.stop();
                LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
                break;
            case "No Ball":
                tts.speak("No Ball gayi No ball", TextToSpeech.QUEUE_FLUSH, null);

                if (!audioEnabled)
                    tts.stop();
                LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
                LiveScoreHome.matchRunsLive.setText("No Ball");
                currentEvent = "No Ball";
                break;
            case "Over":
                tts.speak("Over Complete", TextToSpeech.QUEUE_FLUSH, null);

                if (!audioEnabled)
                    tts.stop();
                LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,21);
                break;
            case "WB+1":
                tts.speak("wide ball ke sath single aaya", TextToSpeech.QUEUE_FLUSH, null);
                if (!audioEnabled)
                    tts.stop();
                LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
                break;
            case "Catch Out":
                tts.speak("Catch out hua Catch out", TextToSpeech.QUEUE_FLUSH, null);
                if (!audioEnabled)
                    tts.stop();
                LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
                LiveScoreHome.matchRunsLive.setText("Catch Out");
                currentEvent = "Catch Out";
                break;
            case "Stump Out":
                tts.speak("stump out huaa stump out", TextToSpeech.QUEUE_FLUSH, null);
                if (!audioEnabled)
                    tts.stop();
                LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
                LiveScoreHome.matchRunsLive.setText("Stump Out");
                currentEvent = "Stump Out";
                break;
            case "Wide Ball":
                tts.speak("wide ball gayee wide ball", TextToSpeech.QUEUE_FLUSH, null);
                if (!audioEnabled)
                    tts.stop();
                LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
                LiveScoreHome.matchRunsLive.setText("Wide Ball");
                currentEvent = "Wide Ball";
                break;
            case "LB+1":
                tts.speak("leg bayie ke sath single aaya", TextToSpeech.QUEUE_FLUSH, null);
                if (!audioEnabled)
                    tts.stop();
                LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
                break;
            case "Not Out":
                tts.speak("not out hua not out", TextToSpeech.QUEUE_FLUSH, null);
                if (!audioEnabled)
                    tts.stop();
                LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
                break;
            case "Bowling Review":
                tts.speak("Bowling side se review ", TextToSpeech.QUEUE_FLUSH, null);
                if (!audioEnabled)
                    tts.stop();
                LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
                LiveScoreHome.matchRunsLive.setText("Bowling Review");
                currentEvent = "Bowling Review";
                break;
            case "LBW":
                tts.speak("L B W out hua L B W out", TextToSpeech.QUEUE_FLUSH, null);
                if (!audioEnabled)
                    tts.stop();
                LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
                break;
            case "Bolwed":
                tts.speak("Bowled out hua Bowled out", TextToSpeech.QUEUE_FLUSH, null);
                if (!audioEnabled)
                    tts.stop();
                LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
                break;
            case "3rd Umpire":
                tts.speak("3rd Umpire Gya, 3rd Umpire", TextToSpeech.QUEUE_FLUSH, null);
                if (!audioEnabled)
                    tts.stop();
                LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
                break;
            // Speaks currentEvent rather than event. The two match unless a later poll changed
            // currentEvent before this engine finished initialising. Example: feed "Four" becomes
            // "4", which has no case, so "4" is spoken here and then replaced by the phrase in the
            // "4" branch below.
            default:
                tts.speak(currentEvent, TextToSpeech.QUEUE_FLUSH, null);
                if (!audioEnabled)
                    tts.stop();
                break;
        }

        // Only "4", "6" and "Wicket" show the one-shot animation and hide the score text. Their
        // phrase is spoken with QUEUE_FLUSH, so it replaces whatever the switch just started. For
        // "Wicket", this means the switch's phrase is flushed by this one.
        if (event.equals("4")) {
            LiveScoreHome.lottieOutView.setVisibility(View.VISIBLE);
            LiveScoreHome.lottieOutView.setAnimation(R.raw.four_anim);
            LiveScoreHome.lottieOutView.playAnimation();
            LiveScoreHome.lottieOutView.loop(false);
            LiveScoreHome.matchRunsLive.setVisibility(View.GONE);
            tts.speak("Chooukkaa Aaya Choukkaa", TextToSpeech.QUEUE_FLUSH, null);
            if (!audioEnabled)
                tts.stop();
        } else if (event.equals("6")) {
            LiveScoreHome.lottieOutView.setVisibility(View.VISIBLE);
            LiveScoreHome.lottieOutView.setAnimation(R.raw.six_anim);
            LiveScoreHome.lottieOutView.playAnimation();
            LiveScoreHome.lottieOutView.loop(false);
            LiveScoreHome.matchRunsLive.setVisibility(View.GONE);
            tts.speak("Cchakka Aaya Cchakka", TextToSpeech.QUEUE_FLUSH, null);
            if (!audioEnabled)
                tts.stop();
        }
        else if (event.equals("Wicket")) {
            LiveScoreHome.lottieOutView.setVisibility(View.VISIBLE);
            LiveScoreHome.lottieOutView.setAnimation(R.raw.out_anim);
            LiveScoreHome.lottieOutView.playAnimation();
            LiveScoreHome.lottieOutView.loop(false);
            LiveScoreHome.matchRunsLive.setVisibility(View.GONE);
            tts.speak("Wicket udaa wicket", TextToSpeech.QUEUE_FLUSH, null);
            if (!audioEnabled)
                tts.stop();
        } else {
            LiveScoreHome.lottieOutView.setVisibility(View.GONE);
            LiveScoreHome.matchRunsLive.setVisibility(View.VISIBLE);
        }
        // Runs for every event, so an animated event still leaves its label in the hidden text
        // view. onInit compares that text with pendingSpeech on the next poll.
        LiveScoreHome.matchRunsLive.setText(event);
    }

    /**
     * Same structure as speakBengali, with English phrases, locale "en" and a slower rate of 1.3.
     * The text sizes, the labels that set their own text and currentEvent, and the animated events
     * all match.
     */
    public void speakEnglish(String event){
        tts.setLanguage(new Locale("en"));
        tts.setSpeechRate(1.3f);
        switch (event) {
            case "0":
                tts.speak("zero run zero", TextToSpeech.QUEUE_FLUSH, null);
                if (!audioEnabled)
                    tts.stop();
                LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,31);
                break;
            case "1":
                tts.speak("one run one", TextToSpeech.QUEUE_FLUSH, null);
                if (!audioEnabled)
                    tts.stop();
                LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,31);
                break;
            case "2":
                tts.speak("two run two", TextToSpeech.QUEUE_FLUSH, null);

                if (!audioEnabled)
                    tts.stop();
                LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,31);
                break;
            case "3":
                tts.speak("Three run three", TextToSpeech.QUEUE_FLUSH, null);

                if (!audioEnabled)
                    tts.stop();
                LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,31);
                break;
            case "Six":
                tts.speak("six six six", TextToSpeech.QUEUE_FLUSH, null);
                if (!audioEnabled)
                    tts.stop();
                LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,31);
                break;
            case "Four":
                tts.speak("four run boundry", TextToSpeech.QUEUE_FLUSH, null);
                if (!audioEnabled)
                    tts.stop();
                LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,31);
                break;
            case "Ball":
                tts.speak("Bowler running", TextToSpeech.QUEUE_FLUSH, null);
                if (!audioEnabled) {
                    tts.stop();
                    LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,21);
                }else{
                    LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,21);
                }
                break;

            case "Leg Bye":
                tts.speak("Leg bye", TextToSpeech.QUEUE_FLUSH, null);

                if (!audioEnabled)
                    tts.stop();
                LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);

                break;

            case "Wicket":
                tts.speak("Wicket wicket wicket", TextToSpeech.QUEUE_FLUSH, null);

                if (!audioEnabled)
                    tts.stop();
                LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,24);
                break;

            case "Stump (Test)":
                LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,24);
                LiveScoreHome.matchRunsLive.setText("Stumps");
                currentEvent = "Stumps";
                break;

            case "Bowler Stop":
                tts.speak("Bowler stop Bowler", TextToSpeech.QUEUE_FLUSH, null);
                if (!audioEnabled)
                    tts.stop();
                LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
                break;

            case "Free Hit":
                tts.speak("Free hit ", TextToSpeech.QUEUE_FLUSH, null);

                if (!audioEnabled)
                    tts.stop();
                LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
                break;
            case "Rain Start":
                tts.speak("rain start and wait for stop", TextToSpeech.QUEUE_FLUSH, null);

                if (!audioEnabled)
                    tts.stop();
                LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
                break;
            case "Rain Stop":
                tts.speak("rain stop .. match start in sometime", TextToSpeech.QUEUE_FLUSH, null);

                if (!audioEnabled)
                    tts.stop();
                LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
                break;
            case "No Ball":
                tts.speak("No Ball ", TextToSpeech.QUEUE_FLUSH, null);

                if (!audioEnabled)
                    tts.stop();
                LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
                LiveScoreHome.matchRunsLive.setText("No Ball");
                currentEvent = "No Ball";
                break;
            case "Over":
                tts.speak("Over Complete", TextToSpeech.QUEUE_FLUSH, null);

                if (!audioEnabled)
                    tts.stop();
                LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,21);
                break;
            case "WB+1":
                tts.speak("wide ball with one run", TextToSpeech.QUEUE_FLUSH, null);
                if (!audioEnabled)
                    tts.stop();
                LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
                break;
            case "Catch Out":
                tts.speak("Catch out ", TextToSpeech.QUEUE_FLUSH, null);
                if (!audioEnabled)
                    tts.stop();
                LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
                LiveScoreHome.matchRunsLive.setText("Catch Out");
                currentEvent = "Catch Out";
                break;
            case "Stump Out":
                tts.speak("stump out ", TextToSpeech.QUEUE_FLUSH, null);
                if (!audioEnabled)
                    tts.stop();
                LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
                LiveScoreHome.matchRunsLive.setText("Stump Out");
                currentEvent = "Stump Out";
                break;
            case "Wide Ball":
                tts.speak("wide ball ", TextToSpeech.QUEUE_FLUSH, null);
                if (!audioEnabled)
                    tts.stop();
                LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
                LiveScoreHome.matchRunsLive.setText("Wide Ball");
                currentEvent = "Wide Ball";
                break;
            case "LB+1":
                tts.speak("leg bye with one run", TextToSpeech.QUEUE_FLUSH, null);
                if (!audioEnabled)
                    tts.stop();
                LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
                break;
            case "Not Out":
                tts.speak("not out ", TextToSpeech.QUEUE_FLUSH, null);
                if (!audioEnabled)
                    tts.stop();
                LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
                break;
            case "Bowling Review":
                tts.speak("Bowling side review ", TextToSpeech.QUEUE_FLUSH, null);
                if (!audioEnabled)
                    tts.stop();
                LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
                LiveScoreHome.matchRunsLive.setText("Bowling Review");
                currentEvent = "Bowling Review";
                break;
            case "LBW":
                tts.speak("L B W ", TextToSpeech.QUEUE_FLUSH, null);
                if (!audioEnabled)
                    tts.stop();
                LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
                break;
            case "Bolwed":
                tts.speak("Bowled out", TextToSpeech.QUEUE_FLUSH, null);
                if (!audioEnabled)
                    tts.stop();
                LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
                break;
            case "3rd Umpire":
                tts.speak("3rd Umpire ", TextToSpeech.QUEUE_FLUSH, null);
                if (!audioEnabled)
                    tts.stop();
                LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
                break;
            // As in speakBengali, this speaks currentEvent. The "4" and "6" labels reach this case
            // and are then overridden by the animated branch's phrase.
            default:
                tts.speak(currentEvent, TextToSpeech.QUEUE_FLUSH, null);
                if (!audioEnabled)
                    tts.stop();
                break;
        }

        // Animated branch identical to speakBengali's except for the English phrases spoken.
        if (event.equals("4")) {
            LiveScoreHome.lottieOutView.setVisibility(View.VISIBLE);
            LiveScoreHome.lottieOutView.setAnimation(R.raw.four_anim);
            LiveScoreHome.lottieOutView.playAnimation();
            LiveScoreHome.lottieOutView.loop(false);
            LiveScoreHome.matchRunsLive.setVisibility(View.GONE);
            tts.speak("four run four ", TextToSpeech.QUEUE_FLUSH, null);
            if (!audioEnabled)
                tts.stop();
        } else if (event.equals("6")) {
            LiveScoreHome.lottieOutView.setVisibility(View.VISIBLE);
            LiveScoreHome.lottieOutView.setAnimation(R.raw.six_anim);
            LiveScoreHome.lottieOutView.playAnimation();
            LiveScoreHome.lottieOutView.loop(false);
            LiveScoreHome.matchRunsLive.setVisibility(View.GONE);
            tts.speak("six run six", TextToSpeech.QUEUE_FLUSH, null);
            if (!audioEnabled)
                tts.stop();
        }
        else if (event.equals("Wicket")) {
            LiveScoreHome.lottieOutView.setVisibility(View.VISIBLE);
            LiveScoreHome.lottieOutView.setAnimation(R.raw.out_anim);
            LiveScoreHome.lottieOutView.playAnimation();
            LiveScoreHome.lottieOutView.loop(false);
            LiveScoreHome.matchRunsLive.setVisibility(View.GONE);
            tts.speak("Wicket gone wicket", TextToSpeech.QUEUE_FLUSH, null);
            if (!audioEnabled)
                tts.stop();
        } else {
            LiveScoreHome.lottieOutView.setVisibility(View.GONE);
            LiveScoreHome.matchRunsLive.setVisibility(View.VISIBLE);
        }
        LiveScoreHome.matchRunsLive.setText(event);
    }

    /**
     * Same phrases, rate and text sizes as speakBengali, with locale "hi". In the animated branch
     * below, speech starts before the animation is set up.
     */
    public void speakHindi(String event){
        tts.setLanguage(new Locale("hi"));
        tts.setSpeechRate(1.4f);
        switch (event) {
            case "0":
                tts.speak("Khali BALL Khali", TextToSpeech.QUEUE_FLUSH, null);
                if (!audioEnabled)
                    tts.stop();
                LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,31);
                break;
            case "1":
                tts.speak("Single Aaya Single", TextToSpeech.QUEUE_FLUSH, null);
                if (!audioEnabled)
                    tts.stop();
                LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,31);
                break;
            case "2":
                tts.speak("Double Aaya Double", TextToSpeech.QUEUE_FLUSH, null);

                if (!audioEnabled)
                    tts.stop();
                LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,31);
                break;
            case "3":
                tts.speak("triple Aaya triple", TextToSpeech.QUEUE_FLUSH, null);

                if (!audioEnabled)
                    tts.stop();
                LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,31);
                break;
            case "Six":
                tts.speak("Chcakka Aaya Cchakka", TextToSpeech.QUEUE_FLUSH, null);
                if (!audioEnabled)
                    tts.stop();
                LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,31);
                break;
            case "Four":
                tts.speak("Choukka Aaya Choukka", TextToSpeech.QUEUE_FLUSH, null);
                if (!audioEnabled)
                    tts.stop();
                LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,31);
                break;
            case "Ball":
                tts.speak("Ball Chaaloo Ball", TextToSpeech.QUEUE_FLUSH, null);
                if (!audioEnabled) {
                    tts.stop();
                    LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,21);
                }else{
                    LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,21);
                }
                break;

            case "Leg Bye":
                tts.speak("Leg byei gayee leg byei", TextToSpeech.QUEUE_FLUSH, null);

                if (!audioEnabled)
                    tts.stop();
                LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);

                break;

            case "Wicket":
                tts.speak("Wicket gya wicket", TextToSpeech.QUEUE_FLUSH, null);

                if (!audioEnabled)
                    tts.stop();
                LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,24);
                break;

            case "Stump (Test)":
                LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,24);
                LiveScoreHome.matchRunsLive.setText("Stumps");
                currentEvent = "Stumps";
                break;

            case "Bowler Stop":
                tts.speak("Bowler rukkaa Bowler", TextToSpeech.QUEUE_FLUSH, null);
                if (!audioEnabled)
                    tts.stop();
                LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
                break;

            case "Free Hit":
                tts.speak("Free hit mila Free hit", TextToSpeech.QUEUE_FLUSH, null);

                if (!audioEnabled)
                    tts.stop();
                LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
                break;
            case "Rain Start":
                tts.speak("barish shuru ho gayi barish rukne par match shuru hoga", TextToSpeech.QUEUE_FLUSH, null);

                if (!audioEnabled)
                    tts.stop();
                LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
                break;
            case "Rain Stop":
                tts.speak("barish ruk gayi match shuru hone wala hai", TextToSpeech.QUEUE_FLUSH, null);

                if (!audioEnabled)
                    tts.stop();
                LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
                break;
            case "No Ball":
                tts.speak("No Ball gayi No ball", TextToSpeech.QUEUE_FLUSH, null);

                if (!audioEnabled)
                    tts.stop();
                LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
                LiveScoreHome.matchRunsLive.setText("No Ball");
                currentEvent = "No Ball";
                break;
            case "Over":
                tts.speak("Over Complete", TextToSpeech.QUEUE_FLUSH, null);

                if (!audioEnabled)
                    tts.stop();
                LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,21);
                break;
            case "WB+1":
                tts.speak("wide ball ke sath single aaya", TextToSpeech.QUEUE_FLUSH, null);
                if (!audioEnabled)
                    tts.stop();
                LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
                break;
            case "Catch Out":
                tts.speak("Catch out hua Catch out", TextToSpeech.QUEUE_FLUSH, null);
                if (!audioEnabled)
                    tts.stop();
                LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
                LiveScoreHome.matchRunsLive.setText("Catch Out");
                currentEvent = "Catch Out";
                break;
            case "Stump Out":
                tts.speak("stump out huaa stump out", TextToSpeech.QUEUE_FLUSH, null);
                if (!audioEnabled)
                    tts.stop();
                LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
                LiveScoreHome.matchRunsLive.setText("Stump Out");
                currentEvent = "Stump Out";
                break;
            case "Wide Ball":
                tts.speak("wide ball gayee wide ball", TextToSpeech.QUEUE_FLUSH, null);
                if (!audioEnabled)
                    tts.stop();
                LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
                LiveScoreHome.matchRunsLive.setText("Wide Ball");
                currentEvent = "Wide Ball";
                break;
            case "LB+1":
                tts.speak("leg bayie ke sath single aaya", TextToSpeech.QUEUE_FLUSH, null);
                if (!audioEnabled)
                    tts.stop();
                LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
                break;
            case "Not Out":
                tts.speak("not out hua not out", TextToSpeech.QUEUE_FLUSH, null);
                if (!audioEnabled)
                    tts.stop();
                LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
                break;
            case "Bowling Review":
                tts.speak("Bowling side se review ", TextToSpeech.QUEUE_FLUSH, null);
                if (!audioEnabled)
                    tts.stop();
                LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
                LiveScoreHome.matchRunsLive.setText("Bowling Review");
                currentEvent = "Bowling Review";
                break;
            case "LBW":
                tts.speak("L B W out hua L B W out", TextToSpeech.QUEUE_FLUSH, null);
                if (!audioEnabled)
                    tts.stop();
                LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
                break;
            case "Bolwed":
                tts.speak("Bowled out hua Bowled out", TextToSpeech.QUEUE_FLUSH, null);
                if (!audioEnabled)
                    tts.stop();
                LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
                break;
            case "3rd Umpire":
                tts.speak("3rd Umpire Gya, 3rd Umpire", TextToSpeech.QUEUE_FLUSH, null);
                if (!audioEnabled)
                    tts.stop();
                LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
                break;
            default:
                tts.speak(currentEvent, TextToSpeech.QUEUE_FLUSH, null);
                if (!audioEnabled)
                    tts.stop();
                break;
        }

        // Same three animated events as the other speak methods, reached after the switch's
        // default has already spoken "4" or "6".
        if (event.equals("4")) {
            tts.speak("Chooukkaa Aaya Choukkaa", TextToSpeech.QUEUE_FLUSH, null);
            if (!audioEnabled)
                tts.stop();
            LiveScoreHome.lottieOutView.setVisibility(View.VISIBLE);
            LiveScoreHome.lottieOutView.setAnimation(R.raw.four_anim);
            LiveScoreHome.lottieOutView.playAnimation();
            LiveScoreHome.lottieOutView.loop(false);
            LiveScoreHome.matchRunsLive.setVisibility(View.GONE);
        } else if (event.equals("6")) {
            tts.speak("Cchakka Aaya Cchakka", TextToSpeech.QUEUE_FLUSH, null);
            if (!audioEnabled)
                tts.stop();
            LiveScoreHome.lottieOutView.setVisibility(View.VISIBLE);
            LiveScoreHome.lottieOutView.setAnimation(R.raw.six_anim);
            LiveScoreHome.lottieOutView.playAnimation();
            LiveScoreHome.lottieOutView.loop(false);
            LiveScoreHome.matchRunsLive.setVisibility(View.GONE);
        }
        else if (event.equals("Wicket")) {
            tts.speak("Wicket udaa wicket", TextToSpeech.QUEUE_FLUSH, null);
            if (!audioEnabled)
                tts.stop();
            LiveScoreHome.lottieOutView.setVisibility(View.VISIBLE);
            LiveScoreHome.lottieOutView.setAnimation(R.raw.out_anim);
            LiveScoreHome.lottieOutView.playAnimation();
            LiveScoreHome.lottieOutView.loop(false);
            LiveScoreHome.matchRunsLive.setVisibility(View.GONE);
        } else {
            LiveScoreHome.lottieOutView.setVisibility(View.GONE);
            LiveScoreHome.matchRunsLive.setVisibility(View.VISIBLE);
        }
        LiveScoreHome.matchRunsLive.setText(event);
    }

    /**
     * Gives an 80 ms pulse from the system Vibrator service. It is used only as feedback when the
     * volume icon is tapped.
     */
    public void vibrate(){
        Vibrator v = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);

        long milliseconds = 80;
        v.vibrate(milliseconds);
    }





    /**
     * Returning null makes the service unbindable, so it runs only through startService and
     * onStartCommand.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * The service is starting, due to a call to startService()
     */
    @Override
    public void onCreate() {
        // Polling is set up on this background looper, not the main thread. The looper is quit
        // in onDestroy; the timer it started keeps polling until stopTimer.
        HandlerThread thread = new HandlerThread("MyThread",
                Process.THREAD_PRIORITY_BACKGROUND);
        // The thread must be started before getLooper, which waits until the thread has created
        // its looper.
        thread.start();

        looper = thread.getLooper();
        handler = new UpdateHandler(looper);
        // Must be true before any start message is handled, or handleMessage would skip
        // scheduling.
        running = true;
        // Uses the application context, so the broadcaster is not tied to any activity.
        broadcaster = LocalBroadcastManager.getInstance(getApplicationContext());
    }

    @Override
    public void onDestroy() {
        // Cleared before quitting, so a start message handled in between does not schedule a new
        // timer.
        running = false;
        // quit discards pending messages on this looper. pollTimer runs on the Timer's own thread
        // and is not affected.
        looper.quit();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Passes startId in arg1 so handleMessage can later call stopSelfResult with the matching
        // id.
        Message message = handler.obtainMessage();
        message.arg1 = startId;
        handler.sendMessage(message);
        // START_STICKY asks the system to recreate the service if it is killed. A restart may
        // deliver a null intent, which this method never reads.
        return Service.START_STICKY;
    }

    /**
     * Define how the handler will process messages
     */
    private final class UpdateHandler extends Handler {

        public UpdateHandler(Looper looper) {
            super(looper);

        }

        @Override
        public void handleMessage(Message msg) {
            // Locks on the handler itself. Messages on one looper are already handled one at a
            // time, so this only matters if other code calls handleMessage directly.
            synchronized (this) {


                if (running) {
                    // Cancels any earlier timer before the field is overwritten, so at most one
                    // timer is held here. It also clears currentEvent, so the new timer starts
                    // with no remembered event.
                    stopTimer();
                    pollTimer = new Timer();

                    // Each start command cancels the earlier timer and builds a new one in the
                    // shared static pollTimer, so only one timer polls. The first run is after
                    // 1000 ms, then every 1000 ms at a fixed rate, so a slow run is followed by
                    // catch-up runs.
                    pollTimer.scheduleAtFixedRate(new TimerTask() {


                        @Override
                        public void run() {

                            // Each tick starts all three requests using the match ids read at that
                            // moment. Changing LiveScoreHome.matchId or ScoreBoardFragment.matchId
                            // therefore redirects the next tick without restarting the timer.
                            fetchLiveData();
                            fetchScoreBoard();
                            fetchInfoData();

                        }
                    }, 1000, 1000);

                    // Stops the service only when msg.arg1 is the latest start id; an older id
                    // leaves it running. When it does stop, onDestroy quits the looper while the
                    // timer scheduled just above goes on polling.
                    stopSelfResult(msg.arg1);
                }
            }
        }
    }


    /**
     * Requests match info for LiveScoreHome.matchId and broadcasts result.toString() unparsed
     * under the "data" extra. Receivers registered for "MyInfoData" must parse it themselves.
     */
    public void fetchInfoData() {
        ApiClient.getInstance().fetchMatchInfo(LiveScoreHome.matchId, new InfoCallback() {
            @Override
            public void onResponse(JsonResult result) {

                Intent liveDataIntent = new Intent("MyInfoData");
                liveDataIntent.putExtra("data", result.toString());
                broadcaster.sendBroadcast(liveDataIntent);
            }
        });
    }

    /**
     * Reads the "data" member of the live-match result and takes its first_circle value as the
     * event. It maps that value to a display label, triggers speech only when the match is live,
     * and broadcasts the parsed object.
     */
    public void fetchLiveData() {
        ApiClient.getInstance().fetchLiveMatch(LiveScoreHome.matchId, new LiveCallback() {
            @Override
            public void onResponse(JsonResult result) throws JSONException {

                // Starts as an empty object so that, if parsing fails, the code below still runs.
                // first_circle then reads as missing, currentEvent becomes "" and an empty object
                // is broadcast.
                JSONObject obj = new JSONObject();
                try {
                    obj = new JSONObject(result.get("data").toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // isNull is true both for a missing key and for JSON null, so either case yields
                // an empty event.
                if(obj.isNull("first_circle")){
                    currentEvent = "";
                }else{
                    currentEvent = obj.get("first_circle").toString();
                }

                // Map short event codes from the feed to the labels used for display and speech
                switch (currentEvent) {
                    // These codes already match case labels in the speak methods, so they pass
                    // through unchanged, and pendingSpeech equals currentEvent.
                    case "Wicket":
                    case "Free Hit":
                    case "Bowler Stop":
                    case "0":
                    case "1":
                    case "2":
                    case "3":
                    case "LBW":
                    case "Ball":
                    case "LB+1":
                    case "Over":
                    case "WB+1":
                    case "Bolwed":
                    case "3rd Umpire":

                        pendingSpeech = currentEvent;
                        break;

                    case "Bowling Review":
                        currentEvent = "Bowling Review";
                        pendingSpeech = "Bowling Review";
                        LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
                        break;

                    // Codes from here down are renamed to the longer labels the speak methods
                    // expect. currentEvent and pendingSpeech always get the same value.
                    case "LB":
                        currentEvent = "Leg Bye";
                        pendingSpeech = "Leg Bye";
                        LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
                        break;

                    // Unlike the other renamed codes, this one leaves the text size as it was.
                    // speakHindi and the others then set 16 for "No Ball".
                    case "NB":
                        currentEvent = "No Ball";
                        pendingSpeech = "No Ball";
                        break;
                    case "WB":
                        currentEvent = "Wide Ball";
                        pendingSpeech = "Wide Ball";
                        LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
                        break;

                    // "Six" and "Four" become "6" and "4", which the speak methods' second step
                    // recognises to play the six or four animation. Size 35 is larger than any
                    // size set by a speak case.
                    case "Six":
                        currentEvent = "6";
                        pendingSpeech = "6";
                        LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,35);
                        break;
                    case "Four":
                        currentEvent = "4";
                        pendingSpeech = "4";
                        LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,35);
                        break;

                    case "Catch":
                        currentEvent = "Catch Out";
                        pendingSpeech = "Catch Out";
                        LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
                        break;
                    case "Stump":
                        currentEvent = "Stump Out";
                        pendingSpeech = "Stump Out";
                        LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
                        break;

                    // Becomes "Stumps", which has no case in the speak methods, so it reaches
                    // their default and speaks currentEvent.
                    case "Stump (Test)":
                        pendingSpeech = "Stumps";
                        currentEvent= "Stumps";
                        LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,21);
                        break;

                    // Any other code, including the empty event, passes through unchanged at size
                    // 15. An empty pendingSpeech makes onInit skip speaking for this poll.
                    default:
                        pendingSpeech = currentEvent;
                        LiveScoreHome.matchRunsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
                        break;
                }


                // Putting the constant first means a null matchStatus gives false instead of
                // throwing. For any other status, the result is still broadcast below, but no
                // engine is created and nothing is spoken.
                if ("Live".equals(LiveScoreHome.matchStatus)) {
                    setupSpeech(currentEvent);
                }

                // Broadcasts obj rather than result, so "MyData" receivers get only the "data"
                // member, or an empty object if parsing failed.
                Intent liveDataIntent = new Intent("MyData");
                liveDataIntent.putExtra("data", obj.toString());
                broadcaster.sendBroadcast(liveDataIntent);

            }
        });

    }

    /**
     * Uses ScoreBoardFragment.matchId, not LiveScoreHome.matchId as the other two fetches do. It
     * broadcasts result.toString() unparsed under "MyScoreBoardData".
     */
    public void fetchScoreBoard() {

            ApiClient.getInstance().fetchScoreBoard(ScoreBoardFragment.matchId, new ScoreBoardCallback() {
                @Override
                public void onResponse(JsonResult result) {
                    Intent liveDataIntent = new Intent("MyScoreBoardData");
                    liveDataIntent.putExtra("data", result.toString());
                    broadcaster.sendBroadcast(liveDataIntent);

                }
            });
    }

    /**
     * This runs on every live poll, about once a second. Each call replaces the click listener on
     * the audio toggle and creates a new TextToSpeech engine in tts. The previous engine is shut
     * down first unless it is still speaking.
     */
    public void setupSpeech(String event){

        // The listener toggles audioEnabled, which the speak methods read on their next call.
        // Turning audio off here does not stop a phrase that is already playing.
        LiveScoreHome.volumeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vibrate();
                // vibrate runs before the toggle on every tap, whichever way audioEnabled goes.
                if (audioEnabled) {
                    audioEnabled = false;
                    Toast.makeText(getApplicationContext(), "Commentry Audio Off", Toast.LENGTH_SHORT).show();

                    LiveScoreHome.volumeImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_baseline_volume_off_24));
                } else {
                    audioEnabled = true;
                    Toast.makeText(getApplicationContext(), "Commentry Audio On", Toast.LENGTH_SHORT).show();

                    LiveScoreHome.volumeImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_baseline_volume_up_24));
                }
            }
        });


        // Keeps the icon showing muted while audio is off, including on the first poll when
        // audioEnabled still has its default false.
        if (!audioEnabled) {
            LiveScoreHome.volumeImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_baseline_volume_off_24));

        }
        // An engine skipped here loses its only reference in tts on the next line, so nothing in
        // this class shuts it down afterwards.
        if (tts != null && !tts.isSpeaking()) {
            tts.shutdown();
        }
        // Engine creation is asynchronous; onInit runs once the engine is ready. The speak methods
        // are called only from there, because they set the language on tts and speak through it.
        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {

                // If initialisation fails, no speak method runs, so the score text and the
                // animation are not updated for this poll either.
                if (status == TextToSpeech.SUCCESS) {

                    // TextUtils.isEmpty is true for null and "". An empty event therefore speaks
                    // nothing and leaves the score text as it was.
                    if (!TextUtils.isEmpty(pendingSpeech)) {

                        // When the score text already shows pendingSpeech, nothing happens.
                        // Example: feed "NB" gives "No Ball"; the first poll speaks and sets the
                        // text to "No Ball", and a second poll with the same code finds them equal
                        // and stays silent.
                        if(LiveScoreHome.matchRunsLive.getText().toString().equals(pendingSpeech)){

                        }else{
                            // The language flags are checked in this order and the first true one
                            // wins. A teluguSelected match speaks nothing and leaves the text
                            // unchanged, and when no flag is set the code falls back to
                            // speakHindi.
                            if(LiveScoreFragment.hindiSelected){
                                speakHindi(event);
                            }else if(LiveScoreFragment.englishSelected){
                                speakEnglish(event);
                            }else if(LiveScoreFragment.banglaSelected){
                               speakBengali(event);
                            }else if(LiveScoreFragment.teluguSelected){
                            }else{
                                speakHindi(event);
                            }
                        }

                    }

                }
            }
        });


    }
}
