/*
 * Shows one cricket match on a live-score screen and keeps its header up to date while the screen
 * is open. onCreate reads the match id, status, time and date from the launching Intent and builds
 * a four-tab pager whose fragments all receive the same argument bundle. It then selects a tab by
 * status once an interstitial ad closes. onResume restarts LiveDataService and registers
 * dataReceiver for "MyData" local broadcasts, and each message's JSON updates the scores, run
 * rates, odds, session values, team names and logos. The fields oversBalls, ballsDone, firstCircle
 * and isTestMatch carry values from one message to the next, and setLiveLayout uses isTestMatch to
 * choose the panel it shows in picture-in-picture. The window enters picture-in-picture from the
 * pin button or when the user leaves a Live match, and onStop unregisters the receiver and stops
 * the service and its timer.
 */
package com.evratra.cricbuzz.cricketline.nebula.livepage;

import android.annotation.SuppressLint;
import android.app.PictureInPictureParams;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.util.Rational;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.evratra.cricbuzz.cricketline.nebula.Ads.BannerAds;
import com.evratra.cricbuzz.cricketline.nebula.Ads.InterstitialAds;
import com.evratra.cricbuzz.cricketline.nebula.MainActivity;
import com.evratra.cricbuzz.cricketline.nebula.R;
import com.evratra.cricbuzz.cricketline.nebula.SplashScreen;
import com.evratra.cricbuzz.cricketline.nebula.experts.LivePrediction;
import com.evratra.cricbuzz.cricketline.nebula.livepage.service.LiveDataService;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.Picasso;

import java.util.Objects;
import java.util.StringTokenizer;

import adapters.PagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import constants.MatchConstants;
import app.livescore.MatchInfoFragment;
import app.livescore.LiveScoreClickListener;
import app.livescore.LiveScoreFragment;
import app.livescore.ScoreBoardFragment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The view fields are bound in onCreate and initViews, which run before onResume registers
 * dataReceiver, so the receiver can write to them directly.
 */
public class LiveScoreHome extends AppCompatActivity {

    ImageView backImage;
    TextView titleName;
    String matchDate;
    /**
     * Total balls for the match, taken from the JSON "match_over" value. It keeps its last good
     * value between broadcasts because it is reassigned only when the parse succeeds.
     */
    int oversBalls;
    /**
     * Handles one broadcast at a time on the main thread. Most keys are read behind an isNull
     * check and fall back to "", but first_circle and match_type are read without one, so a
     * message missing either throws JSONException. Whatever views were updated before that point
     * keep the new values, and the rest keep the old ones.
     */
    BroadcastReceiver dataReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String currentInning;
            String battingTeam;
            String ballingTeam;
            String team_a_id;
            String team_a_img;
            String team_a_short;

            String currentRate;

            String requiredRate;
            String result;
            String target;
            String team_b_id;
            String team_b_img;
            String team_b_short;
            String fav_team;
            String max_rate;
            String min_rate;
            String max_rate_1;
            String max_rate_2_pin;
            String mix_rate_pin_1;
            String mix_rate_pin_2;
            String sOver_pin;
            String sMid_pin;
            String sMax_pin;
            String team_a_scores;
            String team_b_scores;
            String team_a_Oversz;
            String team_b_Oversz;

            if (intent != null) {
                JSONObject jsonObject = null;
                try {
                    // The whole match state arrives as one string. A string that is not a JSON
                    // object falls to the outer catch, and no view changes for that message.
                    jsonObject = new JSONObject(intent.getStringExtra("data"));
                    try {

                        // This unguarded read comes before any view is touched, so a message
                        // without first_circle changes nothing on screen.
                        jsonObject.getString("first_circle");

                        if (!jsonObject.isNull("session")) {
                            jsonObject.getString("session");
                        }

                        if (!jsonObject.isNull("match_over")) {
                            try {
                                // overs such as 12.3 are turned into a ball count
                                String str = Double.toString(Double.parseDouble(jsonObject.getString("match_over")));

                                String[] parts = str.split("\\.");
                                // For ordinary over counts, Double.toString puts a digit after the
                                // point, so a whole value such as "20" becomes "20.0". That gives
                                // 20*6+0 = 120 balls, and parts[1] is present.
                                oversBalls = Integer.parseInt(parts[0]) * 6 + Integer.parseInt(parts[1]);
                            } catch (NumberFormatException e) {
                                // an unreadable match_over keeps the previous count
                            }

                        }


                        if (!jsonObject.isNull("current_inning")) {
                            // Later compared with MatchConstants.FIRST_INNING to decide whether a
                            // target or a "Yet to Bat" note is shown.
                            currentInning = jsonObject.getString("current_inning");
                        } else {
                            currentInning = "";
                        }


                        if (!jsonObject.isNull("batting_team")) {

                            // The batting and balling team ids are compared with team_a_id and
                            // team_b_id to decide whose score, logo and overs appear in the live
                            // panel.
                            battingTeam = jsonObject.getString("batting_team");


                        } else {
                            battingTeam = "";
                        }

                        if (!jsonObject.isNull("balling_team")) {

                            ballingTeam = jsonObject.getString("balling_team");


                        } else {
                            ballingTeam = "";
                        }

                        if (!jsonObject.isNull("curr_rate")) {

                            currentRate = jsonObject.getString("curr_rate");
                            // When curr_rate is absent or null, the CRR view keeps whatever an
                            // earlier message wrote.
                            currentRunRate.setText("CRR: " + currentRate);

                        }
                        if (!jsonObject.isNull("rr_rate")) {

                            requiredRate = jsonObject.getString("rr_rate");
                            requiredRunRate.setText("RRR: " + requiredRate);

                        } else {
                            try {
                                // When no required rate is sent, the remaining balls are shown
                                // instead. For example, oversBalls 120 minus ballsDone 75 shows
                                // "left balls: 45". ballsDone keeps whatever an earlier message
                                // set, and it is 0 before any overs have arrived.
                                int ballLeft = oversBalls - ballsDone;
                                requiredRunRate.setText("left balls: " + ballLeft);

                            } catch (Exception e) {
                                System.out.println("Error " + e.getMessage());
                            }

                        }


                        if (!jsonObject.isNull("first_circle")) {
                            // Stored in a field rather than a local because the format check
                            // further down compares it with "Stump (Test)".
                            firstCircle = jsonObject.getString("first_circle");
                        } else {
                            firstCircle = "";
                        }


                        final String secondCircle;
                        if (!jsonObject.isNull("second_circle")) {
                            // Shown in matchRunsLive2 once the team fields are parsed. It is empty
                            // when the key is null.
                            secondCircle = jsonObject.getString("second_circle");
                        } else {
                            secondCircle = "";
                        }


                        if (!jsonObject.isNull("result")) {
                            result = jsonObject.getString("result");
                        } else {
                            result = "";
                        }

                        if (!jsonObject.isNull("series_id")) {
                            jsonObject.getString("series_id");
                        }
                        if (!jsonObject.isNull("target")) {
                            // Shown as "Target: " plus this value only when the current inning is
                            // not the first one.
                            target = jsonObject.getString("target");
                        } else {
                            target = "";
                        }
                        if (!jsonObject.isNull("team_a")) {
                            jsonObject.getString("team_a");
                        }
                        if (!jsonObject.isNull("team_a_id")) {
                            // The id strings are matched against batting_team and balling_team.
                            // When both sides are empty, the team A check passes only if
                            // batting_team and balling_team are empty too.
                            team_a_id = jsonObject.getString("team_a_id");
                        } else {
                            team_a_id = "";
                        }


                        if (!jsonObject.isNull("team_a_img")) {

                            team_a_img = jsonObject.getString("team_a_img");

                        } else {
                            team_a_img = "";
                        }

                        if (!jsonObject.isNull("team_a_short")) {
                            team_a_short = jsonObject.getString("team_a_short");


                        } else {
                            team_a_short = "";
                        }


                        if (!jsonObject.isNull("team_b")) {
                            jsonObject.getString("team_b");
                        }
                        if (!jsonObject.isNull("team_b_id")) {
                            team_b_id = jsonObject.getString("team_b_id");
                        } else {
                            team_b_id = "";
                        }


                        if (!jsonObject.isNull("team_b_img")) {
                            team_b_img = jsonObject.getString("team_b_img");
                        } else {
                            team_b_img = "";
                        }


                        if (!jsonObject.isNull("team_b_short")) {
                            team_b_short = jsonObject.getString("team_b_short");
                        } else {
                            team_b_short = "";
                        }
                        if (!jsonObject.isNull("fav_team")) {
                            // Shown as is in oddsOdi2Pin, but only for matches that are not Test
                            // matches.
                            fav_team = jsonObject.getString("fav_team");
                        } else {
                            fav_team = "";

                        }
                        if (!jsonObject.isNull("max_rate")) {
                            // For a Test match, min_rate and max_rate form team A's "min-max"
                            // pair. For other formats, each is reduced to its decimal digits.
                            max_rate = jsonObject.getString("max_rate");
                        } else {
                            max_rate = "";

                        }


                        if (!jsonObject.isNull("min_rate")) {
                            min_rate = jsonObject.getString("min_rate");
                        } else {
                            min_rate = "";

                        }

                        if (!jsonObject.isNull("max_rate_1")) {
                            max_rate_1 = jsonObject.getString("max_rate_1");
                        } else {
                            max_rate_1 = "";

                        }

                        if (!jsonObject.isNull("max_rate_2")) {
                            // max_rate_2 and min_rate_2 hold team B's Test odds, and min_rate_1
                            // and max_rate_1 hold the draw's Test odds.
                            max_rate_2_pin = jsonObject.getString("max_rate_2");
                        } else {
                            max_rate_2_pin = "";

                        }

                        if (!jsonObject.isNull("min_rate_1")) {
                            mix_rate_pin_1 = jsonObject.getString("min_rate_1");
                        } else {
                            mix_rate_pin_1 = "";

                        }

                        if (!jsonObject.isNull("min_rate_2")) {
                            mix_rate_pin_2 = jsonObject.getString("min_rate_2");
                        } else {
                            mix_rate_pin_2 = "";

                        }

                        if (!jsonObject.isNull("s_run")) {
                            jsonObject.getString("s_run");
                        }


                        if (!jsonObject.isNull("s_ball")) {
                            jsonObject.getString("s_ball");
                        }


                        if (!jsonObject.isNull("s_ovr")) {
                            // The three session values s_ovr, s_min and s_max are written only for
                            // formats other than Test.
                            sOver_pin = jsonObject.getString("s_ovr");
                        } else {
                            sOver_pin = "";

                        }

                        if (!jsonObject.isNull("s_min")) {
                            sMid_pin = jsonObject.getString("s_min");
                        } else {
                            sMid_pin = "";

                        }

                        if (!jsonObject.isNull("s_max")) {
                            sMax_pin = jsonObject.getString("s_max");
                        } else {
                            sMax_pin = "";

                        }

                        if (!jsonObject.isNull("team_a_scores")) {
                            // The score strings are displayed as sent, and only the batting side's
                            // score is shown.
                            team_a_scores = jsonObject.getString("team_a_scores");
                        } else {
                            team_a_scores = "";

                        }
                        if (!jsonObject.isNull("team_b_scores")) {
                            team_b_scores = jsonObject.getString("team_b_scores");
                        } else {
                            team_b_scores = "";

                        }

                        if (!jsonObject.isNull("team_a_over")) {
                            team_a_Oversz = jsonObject.getString("team_a_over");
                        } else {
                            team_a_Oversz = "";

                        }

                        // ballsDone is recomputed only when team_b_over is present. Without it,
                        // the count from an earlier message is kept and used for the "left balls"
                        // text.
                        if (!jsonObject.isNull("team_b_over")) {
                            team_b_Oversz = jsonObject.getString("team_b_over");

                            try {
                                // When team A is batting against team B, ballsDone comes from team
                                // A's overs. For example, "15.2" gives 15*6+2 = 92.
                                if (battingTeam.equals(team_a_id) && ballingTeam.equals(team_b_id)) {
                                    try {
                                        // An empty team_a_over makes parseDouble throw
                                        // NumberFormatException, which sends control to the catch
                                        // block below.
                                        double dd = Double.parseDouble(team_a_Oversz);
                                        System.out.println("+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++" + team_a_Oversz);
                                        System.out.println("+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++" + "\\.");
                                        String str = Double.toString(dd);
                                        String[] parts = str.split("\\.");
                                        int overs = Integer.parseInt(parts[0]) * 6;
                                        ballsDone = overs + Integer.parseInt(parts[1]);
                                        System.out.println("+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++" + overs);
                                        System.out.println("+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++" + Integer.parseInt(parts[1]));

                                    } catch (Exception e) {
                                        // After a failed parse, this catch writes the second
                                        // circle, title and team names early. The steps after this
                                        // block write them again if the message gets that far.
                                        System.out.println("Error " + e.getMessage());

                                        matchRunsLive2.setText(secondCircle);
                                        titleName.setText(team_a_short + " / " + team_b_short);
                                        String matchType = jsonObject.getString("match_type");
                                        jsonObject.getString("current_inning");
                                        if (matchType.equals("Test")) {

                                        }
                                        if (team_a_img.equals("Test")) {

                                        }
                                        if (matchStatus.equals("Live")) {

                                        }
                                        Picasso.get().load("\\.").fit().centerCrop().placeholder(R.drawable.cricchamp_blacknwhite).into(imageTeam1Home);
                                        Picasso.get().load("team_a_id").fit().centerCrop().placeholder(R.drawable.cricchamp_blacknwhite).into(imageTeam2Home);
                                        team1LiveHome.setText(team_a_short);
                                        team2LiveHome.setText(team_b_short);

                                    }


                                } else {

                                // Otherwise team B is batting and ballsDone takes its overs. For
                                // example, "8.4" gives 52.
                                double dd_1 = Double.parseDouble(team_b_Oversz);
                                // The parseDouble of team_b_over sits outside this try. If
                                // team_b_over cannot be read, the outer catch handles it rather
                                // than this one.
                                try {
                                    String str = Double.toString(dd_1);
                                    String[] parts = str.split("\\.");
                                    int overs = Integer.parseInt(parts[0]) * 6;
                                    try {
                                        // For example, "8.0" gives 48.
                                        ballsDone = overs + Integer.parseInt(parts[1]);
                                    } catch (Exception e) {
                                        // an unreadable ball part keeps the previous count
                                    }

                                } catch (Exception e) {
                                    System.out.println("Error " + e.getMessage());

                                    matchRunsLive2.setText(secondCircle);
                                    titleName.setText(team_a_short + " / " + team_b_short);
                                    String matchType = jsonObject.getString("match_type");
                                    jsonObject.getString("current_inning");
                                    if (matchType.equals("Test")) {

                                    }
                                    if (team_a_img.equals("Test")) {

                                    }
                                    if (matchStatus.equals("Live")) {

                                    }
                                    Picasso.get().load("\\.").fit().centerCrop().placeholder(R.drawable.cricchamp_blacknwhite).into(imageTeam1Home);
                                    Picasso.get().load("team_a_id").fit().centerCrop().placeholder(R.drawable.cricchamp_blacknwhite).into(imageTeam2Home);
                                    team1LiveHome.setText(team_a_short);
                                    team2LiveHome.setText(team_b_short);

                                }
                                }

                            } catch (Exception e) {
                                // This catch also takes exceptions thrown from inside the inner
                                // catch blocks. If its own match_type read fails, the
                                // JSONException goes on to the handler at the end of the message.
                                System.out.println("Error " + e.getMessage());

                                matchRunsLive2.setText(secondCircle);
                                titleName.setText(team_a_short + " / " + team_b_short);
                                String matchType = jsonObject.getString("match_type");
                                jsonObject.getString("current_inning");
                                if (matchType.equals("Test")) {

                                }
                                if (team_a_img.equals("Test")) {

                                }
                                if (matchStatus.equals("Live")) {

                                }
                                Picasso.get().load("\\.").fit().centerCrop().placeholder(R.drawable.cricchamp_blacknwhite).into(imageTeam1Home);
                                Picasso.get().load("team_a_id").fit().centerCrop().placeholder(R.drawable.cricchamp_blacknwhite).into(imageTeam2Home);
                                team1LiveHome.setText(team_a_short);
                                team2LiveHome.setText(team_b_short);


                            }
                        } else {
                            // ballsDone is left as it was for this message.
                            team_b_Oversz = "";

                        }

                        // These run for every message that gets past the overs handling, whether
                        // or not team_b_over was present.
                        matchRunsLive2.setText(secondCircle);
                        titleName.setText(team_a_short + " / " + team_b_short);
                        // match_type has no isNull guard. If it is missing, the odds, score,
                        // status and logo updates below are all skipped for this message.
                        String matchType = jsonObject.getString("match_type");
                        jsonObject.getString("current_inning");

//****************************TEST MATCH DATA***********************************************************

                        if (matchType.equals("Test")) {


                            // Test odds are shown as "min-max" pairs. For example, min_rate "1.20"
                            // and max_rate "1.25" give "1.20-1.25".
                            teamAOdds1Pin.setText(min_rate + "-" + max_rate);
                            teamDrawOdds1Pin.setText(mix_rate_pin_1 + "-" + max_rate_1);
                            teamBOdds1Pin.setText(mix_rate_pin_2 + "-" + max_rate_2_pin);

                            teamAOddsPin.setText(team_a_short);
                            teamBOddsPin.setText(team_b_short);
                            drawOddsPin.setText("Draw");
                            // Any pairing other than team A batting against team B, including
                            // empty or unmatched ids, shows team B.
                            if (battingTeam.equals(team_a_id) && ballingTeam.equals(team_b_id)) {
                                team1Live.setText(team_a_short);
                                Picasso.get().load(team_a_img).fit().centerCrop().placeholder(R.drawable.cricchamp_blacknwhite).into(imageTeam1Live);
                                liveScore.setText(team_a_scores);

                                oversText.setText(team_a_Oversz);


                            } else {
                                team1Live.setText(team_b_short);
                                Picasso.get().load(team_b_img).fit().centerCrop().placeholder(R.drawable.cricchamp_blacknwhite).into(imageTeam1Live);
                                liveScore.setText(team_b_scores);

                                oversText.setText(team_b_Oversz);

                            }

                        }
//****************************ODI/T20 match data*******************************************************
                        else {
                            try {
                                // The text after the first point becomes the shown number, and a
                                // single digit gets a trailing zero. For example, "0.85" shows
                                // "85" and "0.9" shows "90".
                                StringTokenizer st1 = new StringTokenizer(min_rate, ".");
                                st1.nextToken();
                                String minDecimals = st1.nextToken();


                                if (minDecimals.length() == 1) {


                                    oddsOdi19Pin.setText(minDecimals + "0");
                                } else {
                                    oddsOdi19Pin.setText(minDecimals);


                                }
                            } catch (Exception e) {
                                // a rate without a decimal part leaves the view unchanged
                            }

                            // The same is shown for max_rate: "1.5" shows "50".
                            try {
                                StringTokenizer st2 = new StringTokenizer(max_rate, ".");
                                st2.nextToken();
                                String maxDecimals = st2.nextToken();
                            if (maxDecimals.length() == 1) {


                                oddsOdi20Pin.setText(maxDecimals + "0");
                            } else {

                                oddsOdi20Pin.setText(maxDecimals);


                            }
                            } catch (Exception e) {
                                // a rate without a decimal part leaves the view unchanged
                            }


                            // Favourite team and session values are written as sent. A space is
                            // appended to the over value.
                            oddsOdi2Pin.setText(fav_team);
                            sessionLive4OverPin.setText(sOver_pin + " ");
                            sessionLive4LambiPin.setText(sMid_pin);
                            sessionLive6LambiPin.setText(sMax_pin);


                            // In the first inning, targetText is not written here, so it keeps any
                            // earlier text.
                            if (battingTeam.equals(team_a_id) && ballingTeam.equals(team_b_id)) {
                                team1Live.setText(team_a_short);
                                Picasso.get().load(team_a_img).fit().centerCrop().placeholder(R.drawable.cricchamp_blacknwhite).into(imageTeam1Live);
                                liveScore.setText(team_a_scores);
                                oversText.setText(team_a_Oversz);
                                if (!currentInning.equals(MatchConstants.FIRST_INNING)) {
                                    targetText.setText("Target: " + target);


                                }


                            } else {

                                // The else side covers team B batting and any case where the ids
                                // don't match. In the first inning it reports team A as yet to bat
                                // rather than a target.
                                team1Live.setText(team_b_short);
                                Picasso.get().load(team_b_img).fit().centerCrop().placeholder(R.drawable.cricchamp_blacknwhite).into(imageTeam1Live);
                                liveScore.setText(team_b_scores);
                                oversText.setText("( " + team_b_Oversz + " )");
                                oversText.setText(team_b_Oversz);
                                if (currentInning.equals(MatchConstants.FIRST_INNING)) {
                                    targetText.setText(team_a_short + " Yet to Bat");

                                } else {
                                    targetText.setText("Target: " + target);


                                }

                            }
                        }


                        if (matchType.equals("Test")) {
                            // setLiveLayout reads isTestMatch later to choose between the Test
                            // odds panel and the pinned live-score panel.
                            isTestMatch = true;
                            if (firstCircle.equals("Stump (Test)")) {

                            }
                        } else {
                            isTestMatch = false;
                            // For formats other than Test, a first circle of "Stump (Test)" clears
                            // matchRunsLive.
                            if (firstCircle.equals("Stump (Test)")) {
                                matchRunsLive.setText("");
                            }
                        }


                        // matchStatus comes from the launching Intent and not from the message, so
                        // the branch taken here doesn't change while the screen stays open.
                        if (matchStatus.equals("Live")) {

                            liveScoreLayout.setVisibility(View.VISIBLE);
                            upcomingLayout.setVisibility(View.GONE);
                            liveOrNotLabel.setText("• Live");

                        } else if (matchStatus.equals("Finished")) {
                            upcomingLayout.setVisibility(View.VISIBLE);
                            resultsLive.setText((result));
                        } else if (matchStatus.equals("Upcoming")) {


                            upcomingLayout.setVisibility(View.VISIBLE);

                            // matchTime is also taken from the Intent extras.
                            resultsLive.setText("Match Starts At: " + matchTime);


                        }


                        // The home header logos and short names are redrawn on every message that
                        // reaches this point.
                        Picasso.get().load(team_a_img).fit().centerCrop().placeholder(R.drawable.cricchamp_blacknwhite).into(imageTeam1Home);
                        Picasso.get().load(team_b_img).fit().centerCrop().placeholder(R.drawable.cricchamp_blacknwhite).into(imageTeam2Home);
                        team1LiveHome.setText(team_a_short);
                        team2LiveHome.setText(team_b_short);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        jsonObject.toString();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Objects.toString(jsonObject);
                }
                Objects.toString(jsonObject);
            }
        }
    };
    /**
     * Shown in the full layout and hidden in the picture-in-picture layout by setLiveLayout.
     */
    ConstraintLayout toolShowLayout;
    String matchTime;
    String firstCircle;
    TextView liveScore;
    /**
     * Set to true when the window enters picture-in-picture. onBackPressed reads it to decide
     * whether to stop speech.
     */
    boolean inPictureInPicture = false;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    TextView targetText;
    TextView teamAScoreEstInning;
    TextView teamBScoreEstInning;
    LinearLayout liveScoreLayoutPin, oddsTestLayoutPin;
    ImageView imageTeam1Live;
    ImageView imageTeam1Home;
    ImageView imageTeam2Home;
    FloatingActionButton pinScoreButton;
    TextView liveOrNotLabel;
    TextView team1LiveHome;
    TextView team2LiveHome;
    TextView timeLiveHome;
    TextView oddsOdi2Pin;
    TextView oddsOdi19Pin;
    TextView oddsOdi20Pin;
    TextView sessionLive4OverPin;
    TextView sessionLive4LambiPin;
    TextView sessionLive6LambiPin;
    TextView teamAOddsPin;
    TextView teamBOddsPin;
    TextView drawOddsPin;
    TextView teamAOdds1Pin;
    TextView teamDrawOdds1Pin;
    TextView teamBOdds1Pin;
    TextView currentRunRate;
    TextView requiredRunRate;
    /**
     * Balls bowled so far by the batting side, derived from team_a_over or team_b_over. It is 0
     * until a message supplies either one.
     */
    int ballsDone;
    LinearLayout liveScoreLayout;
    LinearLayout upcomingLayout;
    RelativeLayout matchDetailsLayout;
    TextView resultsLive;
    TextView team1Live;
    TextView oversText;
    TextView matchRunsLive2;
    /**
     * Set by each message according to match_type, and false until the first message arrives.
     */
    boolean isTestMatch = false;
    /**
     * These static fields hold views, the animation, the match status and the id. Each new
     * onCreate or initViews overwrites them, and they outlive the instance that set them.
     */
    public static ImageView volumeImage;
    public static TextView matchRunsLive;
    public static Animation zoomOutAnimation;
    public static LottieAnimationView lottieOutView;
    public static String matchStatus;
    public static String matchId;
    private final String apiUrl;

    public LiveScoreHome() {
        this.apiUrl = "http://api.livescore.example/webservices/liveMatch/YOUR_API_KEY";
    }

    /**
     * Must run after setContentView, because every findViewById here looks in the inflated layout.
     * Views that are not found stay null.
     */
    private void initViews() {


        liveScore = (TextView) findViewById(R.id.textview_live_score);
        oversText = (TextView) findViewById(R.id.textview_overs);
        liveOrNotLabel = (TextView) findViewById(R.id.tv_live_or_not);
        currentRunRate = (TextView) findViewById(R.id.textview_currentrunrate);
        requiredRunRate = (TextView) findViewById(R.id.textview_requirerunrate);
        teamAScoreEstInning = (TextView) findViewById(R.id.tv_team_a_score_est_ining);
        teamBScoreEstInning = (TextView) findViewById(R.id.tv_team_b_score_est_ining);
        team1Live = (TextView) findViewById(R.id.textview_team1live);
        matchRunsLive = (TextView) findViewById(R.id.textview_matchrunslive);
        matchRunsLive2 = (TextView) findViewById(R.id.textview_matchrunslive2);
        targetText = (TextView) findViewById(R.id.textview_target);
        resultsLive = (TextView) findViewById(R.id.tv_odi_results_live);
        upcomingLayout = (LinearLayout) findViewById(R.id.linerlayout_for_upcomingmatches);
        liveScoreLayout = (LinearLayout) findViewById(R.id.linearlayout_for_livescorematches);
        liveScoreLayoutPin = (LinearLayout) findViewById(R.id.linearlayout_for_livescorematches_pin);

        oddsTestLayoutPin = (LinearLayout) findViewById(R.id.linerlayout_odds_test_show_pin);
        volumeImage = (ImageView) findViewById(R.id.img_volume_commentry);

        matchDetailsLayout = (RelativeLayout) findViewById(R.id.relative_matchdetails1);

        imageTeam1Live = (ImageView) findViewById(R.id.imageview_team1live);
        imageTeam1Home = (ImageView) findViewById(R.id.imageview_team1_livehome);
        imageTeam2Home = (ImageView) findViewById(R.id.imageview_team2_livehome);
        team1LiveHome = (TextView) findViewById(R.id.textview_team1_livehome_layout1);
        team2LiveHome = (TextView) findViewById(R.id.textview_team2_livehome_layout1);
        timeLiveHome = (TextView) findViewById(R.id.textview_time_livehome_layout1);
        oddsOdi2Pin = (TextView) findViewById(R.id.tv_odds_odi2_pin);
        oddsOdi19Pin = (TextView) findViewById(R.id.tv_odds_odi_19_pin);
        oddsOdi20Pin = (TextView) findViewById(R.id.tv_odds_odi_20_pin);
        sessionLive4OverPin = (TextView) findViewById(R.id.tv_session_live4_over_pin);
        sessionLive4LambiPin = (TextView) findViewById(R.id.tv_session_live4_lambi_pin);
        sessionLive6LambiPin = (TextView) findViewById(R.id.tv_session_live6_lambi_pin);

        teamAOddsPin = (TextView) findViewById(R.id.tv_team_a_odds_pin);
        teamBOddsPin = (TextView) findViewById(R.id.tv_team_b_odds_pin);
        drawOddsPin = (TextView) findViewById(R.id.tv_draw_odds_pin);
        teamAOdds1Pin = (TextView) findViewById(R.id.tv_team_a_odds1_pin);
        teamDrawOdds1Pin = (TextView) findViewById(R.id.tv_team_draw_odds1_pin);
        teamBOdds1Pin = (TextView) findViewById(R.id.tv_team_b_odds1_pin);
        // Stored in static fields, like volumeImage and matchRunsLive, so later instances of this
        // screen replace them.
        zoomOutAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_zoom_out);
        lottieOutView = (LottieAnimationView) findViewById(R.id.lottieanimationview_out);


        pinScoreButton = (FloatingActionButton) findViewById(R.id.floatbtn_pinscore);
        pinScoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Picture-in-picture starts only from the ad's close callback, so the button has
                // no effect until the interstitial reports it has closed.
                InterstitialAds.showAd(LiveScoreHome.this, false, new InterstitialAds.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        enterPictureInPicture();
                    }
                });
            }
        });

    }


    /**
     * The flag keeps the display awake only while this window is visible.
     */
    private void keepScreenOn() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Tab indexes follow the order set in setupPager: 0 is Info, 1 is Live and 2 is ScoreBoard.
     * The switch has no default, so any other status leaves the pager on its first tab without
     * showing an ad.
     */
    private void setupTabForStatus(String status) {
        try {
            status.hashCode();
        } catch (Exception e) {

            Log.e("exception123456", "exception : " + e.toString());
        }

        switch (status) {

            case "Upcoming":
                InterstitialAds.showAd(this, false, new InterstitialAds.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        tabLayout.getTabAt(0).select();
                    }
                });

                break;
            case "Live":
                InterstitialAds.showAd(this, false, new InterstitialAds.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        tabLayout.getTabAt(1).select();
                    }
                });

                break;
            case "Finished":
                InterstitialAds.showAd(this, false, new InterstitialAds.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        tabLayout.getTabAt(2).select();
                    }
                });

                break;
        }
    }

    /**
     * All four fragments receive the same Bundle instance. The order of the addFragment calls
     * fixes the tab indexes that setupTabForStatus relies on.
     */
    private void setupPager(ViewPager viewPager, String matchId, String matchStatus, String matchTime, String matchDate) {
        Bundle bundle = new Bundle();
        bundle.putString("match_id", matchId);
        bundle.putString("matchStatus", matchStatus);
        bundle.putString("match_time", matchTime);
        bundle.putString("matchDate", matchDate);
        PagerAdapter pagerAdapter = new PagerAdapter(getSupportFragmentManager());

        MatchInfoFragment infoFragment = new MatchInfoFragment();
        infoFragment.setArguments(bundle);
        pagerAdapter.addFragment(infoFragment, "Info");
        LiveScoreFragment liveScoreFragment = new LiveScoreFragment();
        liveScoreFragment.setArguments(bundle);
        pagerAdapter.addFragment(liveScoreFragment, "Live");
        ScoreBoardFragment scoreBoardFragment = new ScoreBoardFragment();
        scoreBoardFragment.setArguments(bundle);

        LivePrediction livePrediction = new LivePrediction();
        livePrediction.setArguments(bundle);
        // ScoreBoard is added before Predictions, so it sits at index 2, the tab chosen for a
        // Finished match.
        pagerAdapter.addFragment(scoreBoardFragment, "ScoreBoard");
        pagerAdapter.addFragment(livePrediction, "Predictions");
        viewPager.setAdapter(pagerAdapter);


    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up action takes the same ad-then-exit path as the system back button.
        onBackPressed();
        return true;
    }

    /**
     * PictureInPictureParams needs API 26, which is why onUserLeaveHint carries the NewApi
     * suppression.
     */
    public void enterPictureInPicture() {
        Display mdisp = getWindowManager().getDefaultDisplay();
        Point mdispSize = new Point();
        mdisp.getSize(mdispSize);


        // 4056/2048 is about 1.98 wide per unit of height. This is within the range Android
        // accepts for picture-in-picture, roughly 1:2.39 to 2.39:1, so it avoids the
        // IllegalArgumentException thrown for ratios outside that range.
        Rational aspectRatio = new Rational(4056, 2048);
        PictureInPictureParams.Builder mPictureInPictureParamsBuilder = new PictureInPictureParams.Builder();
        mPictureInPictureParamsBuilder.setAspectRatio(aspectRatio).build();

        enterPictureInPictureMode(mPictureInPictureParamsBuilder.build());
    }

    /**
     * With true, the full screen is shown: toolbar, volume icon, run rates and pin button. With
     * false, those controls are hidden for the small window, and for a Test match the Test odds
     * panel is shown instead, otherwise the pinned live-score panel.
     */
    public void setLiveLayout(boolean isPIP) {

        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Status-bar colouring needs API 21, so it is applied only there.
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.darkstatusbar));
        }
        if (isPIP) {
            toolShowLayout.setVisibility(View.VISIBLE);

            // onCreate calls this method before initViews has bound the views, so imageTeam1Live
            // is still null on that call. The early return stops the code from touching the other
            // views, which are null too.
            if (imageTeam1Live != null) {
                imageTeam1Live.setVisibility(View.VISIBLE);

            } else {
                return;
            }

            liveScoreLayoutPin.setVisibility(View.GONE);

            volumeImage.setVisibility(View.VISIBLE);
            requiredRunRate.setVisibility(View.VISIBLE);
            currentRunRate.setVisibility(View.VISIBLE);
            pinScoreButton.setVisibility(View.VISIBLE);
            if (isTestMatch) {
                oddsTestLayoutPin.setVisibility(View.GONE);
            } else {
                liveScoreLayoutPin.setVisibility(View.GONE);

            }
        } else {

            // Leaving the full layout hides the toolbar even before the views are bound.
            toolShowLayout.setVisibility(View.GONE);

            if (imageTeam1Live != null) {
                volumeImage.setVisibility(View.GONE);
                requiredRunRate.setVisibility(View.GONE);
                currentRunRate.setVisibility(View.GONE);
                pinScoreButton.setVisibility(View.GONE);

                // The team logo is hidden in both branches, and only the panel that is made
                // visible differs.
                if (isTestMatch) {
                    imageTeam1Live.setVisibility(View.GONE);
                    oddsTestLayoutPin.setVisibility(View.VISIBLE);


                } else {
                    liveScoreLayoutPin.setVisibility(View.VISIBLE);
                    imageTeam1Live.setVisibility(View.GONE);

                }
            }


        }
    }

    /**
     * On API 23 and above, this opens the system settings screen only when overlay permission is
     * missing. It doesn't wait for a result, so onCreate carries on at once.
     */
    public void requestOverlayPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (!Settings.canDrawOverlays(this)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                this.startActivity(intent);
            }
        }
    }

    /**
     * Each call sends a start request, and onResume stops the service first so each resume begins
     * afresh.
     */
    public void startLiveService() {
        Intent serviceIntent = new Intent(LiveScoreHome.this, LiveDataService.class);
        startService(serviceIntent);
    }

    /**
     * All exit work waits for the interstitial to close. It turns audio off, stops the service and
     * its timer, opens MainActivity and finishes every activity in this task.
     */
    @Override
    public void onBackPressed() {
        InterstitialAds.showAd(this, false, new InterstitialAds.AdCallback() {
            @Override
            public void onAdClosed() {
                LiveDataService.audioEnabled = false;

                stopLiveService();
                LiveDataService.stopTimer();
                Intent intent = new Intent(LiveScoreHome.this, MainActivity.class);
                startActivity(intent);
                finishAffinity();
                try {
                    // audioEnabled has just been set to false, so only inPictureInPicture decides
                    // whether speech is stopped here. Any exception, such as one from a null
                    // status or speech engine, is swallowed.
                    if (!matchStatus.equals("Live")) {
                        if (LiveDataService.audioEnabled || inPictureInPicture) {
                            if (LiveDataService.tts.isSpeaking()) {

                            }
                        } else {
                            LiveDataService.tts.stop();
                            LiveScoreHome.this.finishAffinity();
                        }
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * The order matters: the layout must be set before any lookup, and setLiveLayout(true) runs
     * before initViews, which its null check handles.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_livescore_home);
        BannerAds.loadBanner(this, SplashScreen.gbLink, SplashScreen.fbLink);
        backImage = (ImageView) findViewById(R.id.backImg);
        backImage.setOnClickListener(new LiveScoreClickListener(this));
        titleName = (TextView) findViewById(R.id.titleName);
        toolShowLayout = (ConstraintLayout) findViewById(R.id.toolShow);

        toolShowLayout.setBackgroundColor(getResources().getColor(R.color.darkstatusbar));
        setLiveLayout(true);

        // These extras feed the static fields, the pager bundle, and the status checks in the
        // receiver and in onUserLeaveHint.
        matchId = getIntent().getStringExtra("match_id");
        matchStatus = getIntent().getStringExtra("matchStatus");
        matchTime = getIntent().getStringExtra("match_time");
        matchDate = getIntent().getStringExtra("matchDate");


        tabLayout = (TabLayout) findViewById(R.id.tabsid_Upcoming);
        viewPager = (ViewPager) findViewById(R.id.viewpagerid_upcoming);
        requestOverlayPermission();
        initViews();
        keepScreenOn();
        // setupWithViewPager runs before the adapter exists. TabLayout follows the pager's adapter
        // change, so the four tabs appear once setupPager sets it.
        tabLayout.setupWithViewPager(viewPager);

        setupPager(viewPager, matchId, matchStatus, matchTime, matchDate);
        // The starting tab is picked from the status only after the pager is filled, because
        // selecting a tab needs it to exist.
        setupTabForStatus(matchStatus);

    }

    /**
     * onBackPressed requests its own interstitial, so this path asks for an ad twice before
     * leaving.
     */
    public void onBackImageClicked(View view) {
        InterstitialAds.showAd(this, false, new InterstitialAds.AdCallback() {
            @Override
            public void onAdClosed() {
                onBackPressed();
            }
        });
    }

    /**
     * Entering picture-in-picture switches to the compact layout and records the mode. Leaving it
     * restores the full layout and stops speech, the service and its timer.
     */
    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        if (isInPictureInPictureMode) {
            setLiveLayout(false);
            inPictureInPicture = true;
        } else {

            setLiveLayout(true);
            // The speech engine may not exist yet, and any failure while stopping it is ignored so
            // that the service is still stopped.
            try {
                LiveDataService.tts.stop();

            } catch (Exception e) {

            }
            stopLiveService();
            LiveDataService.stopTimer();


        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The service is stopped before it is started, and the receiver is unregistered before it
        // is registered. Unregistering an unknown receiver does nothing with
        // LocalBroadcastManager, and the order keeps one receiver registered so that each message
        // is handled once.
        stopLiveService();
        LocalBroadcastManager.getInstance(LiveScoreHome.this).unregisterReceiver(dataReceiver);

        startLiveService();
        // Data reaches the screen only as "MyData" broadcasts through LocalBroadcastManager, each
        // carrying a JSON string under "data".
        LocalBroadcastManager.getInstance(LiveScoreHome.this).registerReceiver(dataReceiver, new IntentFilter("MyData"));

    }


    /**
     * This reverses onResume. After it runs, no broadcasts reach the screen until the next
     * onResume.
     */
    @Override
    public void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(LiveScoreHome.this).unregisterReceiver(dataReceiver);
        Intent serviceIntent = new Intent(this, LiveDataService.class);
        stopService(serviceIntent);
        LiveDataService.stopTimer();
    }

    /**
     * Pressing Home during a Live match moves the screen into picture-in-picture. The
     * constant-first equals also handles a null status.
     */
    @SuppressLint("NewApi")
    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        if ("Live".equals(matchStatus)) {
            enterPictureInPicture();


        }
    }

    /**
     * Stops only the service, while LiveDataService.stopTimer is called separately by the callers
     * that also need the timer halted.
     */
    public void stopLiveService() {
        Intent serviceIntent = new Intent(LiveScoreHome.this, LiveDataService.class);
        stopService(serviceIntent);
    }


}
