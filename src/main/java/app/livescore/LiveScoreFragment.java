/*
 * Shows a live cricket scoreboard that is refreshed from local broadcasts: onResume registers
 * dataReceiver for the MyData action and onPause removes it, and each broadcast's data extra is
 * parsed as JSON and written into text views, two recyclers wrapped in AdAdapter, and panel
 * visibilities. onCreateView reads the match status and date from the arguments, then calls
 * bindViews, which also restores and wires the audio-language buttons, and then showMatchStatus,
 * so the views exist before status handling or broadcasts touch them. For non-Test matches the
 * receiver passes session fields to updateInningsScores, which works out balls remaining, runs
 * needed and projected scores and shares ballsInOver, ballsBowled and previousInningsRuns through
 * fields. The audio choice is saved in SharedPreferences and mirrored in static flags and button
 * tints.
 */
package app.livescore;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evratra.cricbuzz.cricketline.nebula.Ads.AdAdapter;
import com.evratra.cricbuzz.cricketline.nebula.Ads.InterstitialAds;
import com.evratra.cricbuzz.cricketline.nebula.R;
import com.evratra.cricbuzz.cricketline.nebula.SplashScreen;

import common.AppContextHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveScoreFragment extends Fragment {

    /**
     * Panels whose visibility the receiver and showMatchStatus toggle; bindViews binds each one
     * once, and that has to happen before the first broadcast arrives.
     */
    LinearLayout oddsOdiLayout, oddsTestLayout, secondInningsLayout, odiResultsLayout, leadTrialLayout, session1Layout, sessionLambiLayout, livescorePageLayout, notLiveImageLayout;
    LinearLayout projectedMainLayout;
    TextView upcomingDateText;
    TextView odiResultsText, sessionRunNeeded2Text, odiBallRemainText, targetLiveText;
    TextView bowlerOverText, bowlerMaidenText, bowlerRunText, bowlerWktText, bowlerEcoText;
    TextView sessionRunNeeded2LambiText, sessionBallRemain2LambiText, sessionBallRemain2Text;
    TextView projectedRateA1, projectedRateA2, projectedRateA3, projectedRateA4, projectedRateA5;
    TextView projectedScoreA1Over, projectedScoreB1Over,  projectedScoreA1, projectedScoreA2, projectedScoreA3, projectedScoreA4, projectedScoreA5;
    TextView projectedScoreB1, projectedScoreB2, projectedScoreB3, projectedScoreB4, projectedScoreB5;
    TextView teamAOdds1Text, leadTestText, teamAOddsText, teamBOddsText, drawOddsText;
    TextView teamAOdds1T1Text, teamAOdds1T2Text, teamAOdds1T3Text, teamDrawOdds1Text, teamBOdds1Text;
    TextView oddsOdi19Text, oddsOdi20Text;
    TextView nextBatsmanText, lastWicketText, partnershipText;
    TextView bowlerNameText, bowlerDetailText;
    ProgressBar progressBar;
    TextView sessionLiveText,sessionLive6Text,sessionLive4Text, sessionLiveLambiText, sessionLive6LambiText, sessionLive4LambiText;
    TextView oddiOdds2Text, odiRunNeededText, teamAScoreText, teamBScoreText;
    /**
     * Static, so these references outlive a single fragment instance and point at the buttons of
     * whichever instance last ran bindViews; the click callbacks tint all four through these
     * fields.
     */
    public static Button hindiButton, englishButton, banglaButton,teluguButton;
    /**
     * Every path that sets one of these flags true sets the other three false, so after
     * setupAudioButtons exactly one is true. Being static, they are shared by all instances of the
     * fragment.
     */
    public static boolean hindiSelected = false, englishSelected = false, teluguSelected = false, banglaSelected = false;

    /**
     * The receiver rebuilds this for every row of every broadcast and wraps it in an AdAdapter
     * before setting it on batsmanRecycler.
     */
    private BatsmanLiveAdapter batsmanAdapter;

    /**
     * Created in bindViews, then cleared and refilled by the receiver; every BatsmanLiveAdapter is
     * built over this same list instance.
     */
    private List<BatsmanScore> batsmanList;

    private RecyclerView batsmanRecycler;
    private RecyclerView overRecycler;

    private LastBallAdapter lastBallAdapter;
    /**
     * The same list instance is handed to LastBallAdapter in bindViews; the receiver clears it,
     * refills it from the last36ball array and then calls updateItems.
     */
    List<String> last36Balls;
    private String paramOne, paramTwo;
    /**
     * Application context captured in onAttach; every ContextCompat.getColor call in
     * setupAudioButtons resolves its colors through it.
     */
    Context appContext;

    private final String apiUrl = "http://scores.example/webservices/recentMatches/YOUR_API_KEY";
    Handler handler = new Handler();
    /**
     * Taken from AppContextHolder when the fragment object is constructed; the layout managers and
     * BatsmanLiveAdapter use it rather than the attached activity.
     */
    Context context = AppContextHolder.getContext();
    /**
     * Copied from the matchStatus argument in onCreateView. showMatchStatus and the receiver call
     * equals on it, so it must be non-null by then; the values they test for are Upcoming and
     * Finished.
     */
    String matchStatus;
    /**
     * Latest-innings score of the batting side, read from team_a_score or team_b_score in
     * updateInningsScores. It feeds the runs-needed and projected-score figures and keeps its old
     * value when a broadcast lacks a usable score.
     */
    public int previousInningsRuns;
    /**
     * The number after the decimal point of the batting side's overs, e.g. 3 for 12.3.
     */
    public int ballsInOver;
    /**
     * Total balls of the batting side, computed as overs × 6 + ballsInOver: 12.3 gives 12 × 6 + 3
     * = 75. Both session panels subtract it from their over limits.
     */
    public int ballsBowled;  // For Projected Score
    /**
     * Holds HINDI, ENG, BANGLA or TELUGU once a button is chosen; setupAudioButtons replaces this
     * default with the stored preference.
     */
    private String audioLanguage = "HINDI";

    /**
     * Restores the saved audio language, installs one click listener per language button and
     * paints the four buttons so only the current choice looks active. It dereferences all four
     * buttons and appContext, so it must run after the button lookups in bindViews and after
     * onAttach.
     */
    private void setupAudioButtons() {
        SharedPreferences mSharedPreferenceAudio = getActivity().getSharedPreferences("saveDataAudio", Context.MODE_PRIVATE);
        // With nothing stored, the default is "0", which matches none of ENG, BANGLA or TELUGU and
        // so ends in the Hindi branch at the bottom.
        audioLanguage = mSharedPreferenceAudio.getString("countervalueAudio", String.valueOf(0));

        // Each click first asks InterstitialAds to show an ad. The selection, colors and saved
        // value change only inside onAdClosed, so a click whose callback never arrives changes
        // nothing.
        hindiButton.setOnClickListener(view -> {
            InterstitialAds.showAd(getActivity(), false, new InterstitialAds.AdCallback() {
                @Override
                public void onAdClosed() {
                    hindiSelected = true;
                    englishSelected = false;
                    banglaSelected = false;
                    teluguSelected = false;
                    Toast.makeText(getActivity(), "Audio Commentry in Hindi", Toast.LENGTH_SHORT).show();
                    // The active button gets the gray_scrbordbtn_act tint with card_view_white
                    // text; the other three get scrbordbtn_deact_back with dark_black text. Every
                    // listener and the restore chain below repeat this pattern for their own
                    // button.
                    hindiButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.gray_scrbordbtn_act)));
                    englishButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.scrbordbtn_deact_back)));
                    banglaButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.scrbordbtn_deact_back)));
                    teluguButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.scrbordbtn_deact_back)));
                    hindiButton.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.card_view_white)));
                    englishButton.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.dark_black)));
                    banglaButton.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.dark_black)));
                    teluguButton.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.dark_black)));
                    // These four strings are what the restore chain at the end compares against,
                    // so a different spelling here would be read back as Hindi on the next start.
                    audioLanguage = "HINDI";
                    SharedPreferences.Editor mEditorAudio = getActivity().getSharedPreferences("saveDataAudio", Context.MODE_PRIVATE).edit();
                    mEditorAudio.putString("countervalueAudio", audioLanguage);
                    // commit writes the preference synchronously on the calling thread before
                    // returning.
                    mEditorAudio.commit();
                }
            });
        });

        // Same sequence as the Hindi listener, storing ENG.
        englishButton.setOnClickListener(view -> {
            InterstitialAds.showAd(getActivity(), false, new InterstitialAds.AdCallback() {
                @Override
                public void onAdClosed() {
                    englishSelected = true;
                    hindiSelected = false;
                    banglaSelected = false;
                    teluguSelected = false;
                    Toast.makeText(getActivity(), "Audio Commentry in English", Toast.LENGTH_SHORT).show();
                    englishButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.gray_scrbordbtn_act)));
                    hindiButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.scrbordbtn_deact_back)));
                    banglaButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.scrbordbtn_deact_back)));
                    teluguButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.scrbordbtn_deact_back)));
                    englishButton.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.card_view_white)));
                    hindiButton.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.dark_black)));
                    banglaButton.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.dark_black)));
                    teluguButton.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.dark_black)));
                    audioLanguage = "ENG";
                    SharedPreferences.Editor mEditorAudio = getActivity().getSharedPreferences("saveDataAudio", Context.MODE_PRIVATE).edit();
                    mEditorAudio.putString("countervalueAudio", audioLanguage);
                    mEditorAudio.commit();
                }
            });
        });

        // Same sequence, storing BANGLA.
        banglaButton.setOnClickListener(view -> {
            InterstitialAds.showAd(getActivity(), false, new InterstitialAds.AdCallback() {
                @Override
                public void onAdClosed() {
                    englishSelected = false;
                    hindiSelected = false;
                    banglaSelected = true;
                    teluguSelected = false;
                    Toast.makeText(getActivity(), "Audio Commentry in Bangla", Toast.LENGTH_SHORT).show();
                    banglaButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.gray_scrbordbtn_act)));
                    englishButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.scrbordbtn_deact_back)));
                    hindiButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.scrbordbtn_deact_back)));
                    teluguButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.scrbordbtn_deact_back)));
                    banglaButton.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.card_view_white)));
                    englishButton.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.dark_black)));
                    hindiButton.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.dark_black)));
                    teluguButton.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.dark_black)));
                    audioLanguage = "BANGLA";
                    SharedPreferences.Editor mEditorAudio = getActivity().getSharedPreferences("saveDataAudio", Context.MODE_PRIVATE).edit();
                    mEditorAudio.putString("countervalueAudio", audioLanguage);
                    mEditorAudio.commit();
                }
            });
        });

        // Same sequence, storing TELUGU.
        teluguButton.setOnClickListener(view -> {
            InterstitialAds.showAd(getActivity(), false, new InterstitialAds.AdCallback() {
                @Override
                public void onAdClosed() {
                    englishSelected = false;
                    hindiSelected = false;
                    banglaSelected = false;
                    teluguSelected = true;
                    Toast.makeText(getActivity(), "Audio Commentry in Telugu", Toast.LENGTH_SHORT).show();
                    teluguButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.gray_scrbordbtn_act)));
                    englishButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.scrbordbtn_deact_back)));
                    banglaButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.scrbordbtn_deact_back)));
                    hindiButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.scrbordbtn_deact_back)));
                    teluguButton.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.card_view_white)));
                    englishButton.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.dark_black)));
                    banglaButton.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.dark_black)));
                    hindiButton.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.dark_black)));
                    audioLanguage = "TELUGU";
                    SharedPreferences.Editor mEditorAudio = getActivity().getSharedPreferences("saveDataAudio", Context.MODE_PRIVATE).edit();
                    mEditorAudio.putString("countervalueAudio", audioLanguage);
                    mEditorAudio.commit();
                }
            });
        });

        // Hindi is also the fallback for any unknown stored value
        if (!audioLanguage.equals("ENG") && !audioLanguage.equals("BANGLA") && !audioLanguage.equals("TELUGU")) {
            hindiSelected = true;
            englishSelected = false;
            teluguSelected = false;
            banglaSelected = false;
            hindiButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.gray_scrbordbtn_act)));
            englishButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.scrbordbtn_deact_back)));
            banglaButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.scrbordbtn_deact_back)));
            teluguButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.scrbordbtn_deact_back)));
            hindiButton.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.card_view_white)));
            englishButton.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.dark_black)));
            banglaButton.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.dark_black)));
            teluguButton.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.dark_black)));
        } else if (audioLanguage.equals("ENG")) {
            // The restore branches only paint the buttons and set the flags; they show no ad or
            // toast and do not write the preference back.
            englishSelected = true;
            teluguSelected = false;
            hindiSelected = false;
            banglaSelected = false;
            englishButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.gray_scrbordbtn_act)));
            hindiButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.scrbordbtn_deact_back)));
            banglaButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.scrbordbtn_deact_back)));
            teluguButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.scrbordbtn_deact_back)));
            englishButton.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.card_view_white)));
            hindiButton.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.dark_black)));
            banglaButton.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.dark_black)));
            teluguButton.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.dark_black)));
        } else if (audioLanguage.equals("BANGLA")) {
            banglaSelected = true;
            englishSelected = false;
            hindiSelected = false;
            teluguSelected = false;
            banglaButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.gray_scrbordbtn_act)));
            englishButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.scrbordbtn_deact_back)));
            hindiButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.scrbordbtn_deact_back)));
            teluguButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.scrbordbtn_deact_back)));
            banglaButton.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.card_view_white)));
            englishButton.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.dark_black)));
            hindiButton.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.dark_black)));
            teluguButton.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.dark_black)));
        } else if (audioLanguage.equals("TELUGU")) {
            teluguSelected = true;
            englishSelected = false;
            hindiSelected = false;
            banglaSelected = false;
            teluguButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.gray_scrbordbtn_act)));
            englishButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.scrbordbtn_deact_back)));
            banglaButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.scrbordbtn_deact_back)));
            hindiButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.scrbordbtn_deact_back)));
            teluguButton.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.card_view_white)));
            englishButton.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.dark_black)));
            banglaButton.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.dark_black)));
            hindiButton.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.dark_black)));
        }
    }

    /**
     * Receives each scoreboard update as a JSON string in the data extra of a MyData broadcast.
     * Plain fields are read behind an isNull guard that turns missing or JSON-null values into
     * empty strings. The nested batsman, last36ball, partnership, lastwicket and bolwer entries
     * are required, and each one that is missing stops the update where it is read.
     */
    BroadcastReceiver dataReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent leaves the screen unchanged, including the progress bar.
            if (intent != null) {
                try {
                    // The first broadcast ends the loading state; nothing in this fragment shows
                    // the progress bar again.
                    progressBar.setVisibility(View.GONE);
                    // For an Upcoming match, the score layout stays hidden as showMatchStatus left
                    // it, while the views inside it are still filled below.
                    if (!matchStatus.equals("Upcoming")) {
                        livescorePageLayout.setVisibility(View.VISIBLE);
                    }

                    String jsonString = intent.getStringExtra("data");
                    // Text that is not a JSON object raises JSONException here; it lands in the
                    // catch at the end, so none of the writes below happen.
                    JSONObject obj = new JSONObject(jsonString);

                    // ===== Basic Match Info =====
                    String match_type = obj.isNull("match_type") ? "" : obj.getString("match_type");
                    // Each isNull check covers both an absent key and an explicit JSON null and
                    // maps either to an empty string; getString also turns numbers into their text
                    // form.
                    String fav_team = obj.isNull("fav_team") ? "" : obj.getString("fav_team");
                    String current_inning = obj.isNull("current_inning") ? "" : obj.getString("current_inning");
                    String batting_team = obj.isNull("batting_team") ? "" : obj.getString("batting_team");
                    String balling_team = obj.isNull("balling_team") ? "" : obj.getString("balling_team");
                    String result = obj.isNull("result") ? "" : obj.getString("result");

                    // ===== Teams =====
                    String ln_team_a = obj.isNull("team_a") ? "" : obj.getString("team_a");
                    String team_a_id = obj.isNull("team_a_id") ? "" : obj.getString("team_a_id");
                    String team_a_img = obj.isNull("team_a_img") ? "": obj.getString("team_a_img");
                    String team_a_short = obj.isNull("team_a_short") ? "" : obj.getString("team_a_short");

                    String ln_team_b = obj.isNull("team_b") ? "" : obj.getString("team_b");
                    String team_b_id = obj.isNull("team_b_id") ? "" : obj.getString("team_b_id");
                    String team_b_img = obj.isNull("team_b_img") ? "" : obj.getString("team_b_img");
                    String team_b_short = obj.isNull("team_b_short") ? "" : obj.getString("team_b_short");

                    // ===== Session Info =====
                    String session = obj.isNull("session") ? "" : obj.getString("session");
                    String match_over = obj.isNull("match_over") ? "" : obj.getString("match_over");

                    String next_batsman = obj.isNull("next_batsman") ? "" : obj.getString("next_batsman");
                    String run_need = obj.isNull("run_need") ? "" : obj.getString("run_need");
                    String ball_rem = obj.isNull("ball_rem") ? "" : obj.getString("ball_rem");
                    // Next batsman and target are written only when present, so an update without
                    // them leaves the previous text on screen.
                    if (!obj.isNull("next_batsman")) {
                        nextBatsmanText.setText(next_batsman);
                    }
                    String series_id = obj.isNull("series_id") ? "" : obj.getString("series_id");
                    String target = obj.isNull("target") ? "" : obj.getString("target");
                    if (!obj.isNull("target")) {
                        String targetValue = obj.getString("target");
                        targetLiveText.setText("Target: " + targetValue);
                    }

                    // These ids are compared with team_a_id and team_b_id. Team A counts as
                    // batting only when batting_team equals team_a_id and balling_team equals
                    // team_b_id; every other combination is handled as team B batting.
                    String batting_team_obj = obj.isNull("batting_team") ? "" : obj.getString("batting_team");
                    String balling_team_obj = obj.isNull("balling_team") ? "" : obj.getString("balling_team");
                    String team_a_scores = obj.isNull("team_a_scores") ? "" : obj.getString("team_a_scores");
                    String team_a_over = obj.isNull("team_a_over") ? "" : obj.getString("team_a_over");
                    String team_b_scores = obj.isNull("team_b_scores") ? "" : obj.getString("team_b_scores");
                    String team_b_over = obj.isNull("team_b_over") ? "" : obj.getString("team_b_over");
                    String curr_rate = obj.isNull("curr_rate") ? "" : obj.getString("curr_rate");

                    String toss = obj.isNull("toss") ? "" : obj.getString("toss");
                    String s_run = obj.isNull("s_run") ? "" : obj.getString("s_run");
                    String s_ball = obj.isNull("s_ball") ? "" : obj.getString("s_ball");

                    String lambi_ovr = obj.isNull("lambi_ovr") ? "" : obj.getString("lambi_ovr");
                    String lambi_min = obj.isNull("lambi_min") ? "" : obj.getString("lambi_min");
                    String lambi_max = obj.isNull("lambi_max") ? "" : obj.getString("lambi_max");

                    // A missing lambi or session over count hides its panel; a present one shows it.
                    if (obj.isNull("lambi_ovr")) {
                        sessionLambiLayout.setVisibility(View.GONE);
                    } else {
                        sessionLambiLayout.setVisibility(View.VISIBLE);
                    }

                    String s_ovr = obj.isNull("s_ovr") ? "" : obj.getString("s_ovr");
                    String s_min = obj.isNull("s_min") ? "" : obj.getString("s_min");
                    String s_max = obj.isNull("s_max") ? "" : obj.getString("s_max");

                    if (obj.isNull("s_ovr")) {
                        session1Layout.setVisibility(View.GONE);
                    } else {
                        session1Layout.setVisibility(View.VISIBLE);
                    }

                    String max_rate = obj.isNull("max_rate") ? "" : obj.getString("max_rate");
                    String min_rate = obj.isNull("min_rate") ? "" : obj.getString("min_rate");

                    String max_rate_1 = obj.isNull("max_rate_1") ? "" : obj.getString("max_rate_1");
                    String max_rate_2 = obj.isNull("max_rate_2") ? "" : obj.getString("max_rate_2");

                    String min_rate_1 = obj.isNull("min_rate_1") ? "" : obj.getString("min_rate_1");
                    String min_rate_2 = obj.isNull("min_rate_2") ? "" : obj.getString("min_rate_2");

                    String trail_lead;
                    // The lead/trail panel follows trail_lead here, but the limited-overs branch
                    // hides it again below, so it can stay visible only for Test matches.
                    if (obj.isNull("trail_lead")) {
                        trail_lead = "";
                        leadTrialLayout.setVisibility(View.GONE);
                    } else {
                        trail_lead = obj.getString("trail_lead");
                        leadTrialLayout.setVisibility(View.VISIBLE);
                    }

                    // ===== UPDATE ODDS DISPLAY =====
                    if (match_type.equals("Test")) {
                        // TEST MATCH ODDS
                        teamAOdds1Text.setText(min_rate);
                        // Test odds use three min/max pairs, with the suffixes none, _1 and _2,
                        // and are written here alongside labels for team A's short name, Draw and
                        // team B's short name.
                        teamAOdds1T1Text.setText(max_rate);
                        teamDrawOdds1Text.setText(min_rate_1);
                        teamAOdds1T2Text.setText(max_rate_1);
                        teamBOdds1Text.setText(min_rate_2);
                        teamAOdds1T3Text.setText(max_rate_2);
                        teamAOddsText.setText(team_a_short);
                        teamBOddsText.setText(team_b_short);
                        drawOddsText.setText("Draw");
                        leadTestText.setText(trail_lead);

                        // Hiding these after the isNull checks above overrides them: in a Test
                        // match the lambi panel stays hidden even when lambi_ovr is present, and
                        // the projected panel is not shown.
                        oddsOdiLayout.setVisibility(View.GONE);
                        secondInningsLayout.setVisibility(View.GONE);
                        sessionLambiLayout.setVisibility(View.GONE);
                        projectedMainLayout.setVisibility(View.GONE);
                    } else {
                        // ODI/T20 ODDS
                        try {
                            // Only the digits after the first dot are shown, padded to two: 1.5
                            // shows 50, 0.45 shows 45 and 1.05 shows 05. A value without a dot
                            // fails on the second nextToken and an empty one on the first; both
                            // fall to the catch, which shows the raw text.
                            StringTokenizer st = new StringTokenizer(min_rate, ".");
                            st.nextToken();
                            String token2 = st.nextToken();
                            if (token2.length() == 1) {
                                token2 += "0";
                            }
                            oddsOdi19Text.setText(token2);
                        } catch (Exception e) {
                            oddsOdi19Text.setText(min_rate);
                        }

                        // Same treatment for max_rate, written to the second odds field.
                        try {
                            StringTokenizer st = new StringTokenizer(max_rate, ".");
                            st.nextToken();
                            String token2 = st.nextToken();
                            if (token2.length() == 1) {
                                token2 += "0";
                            }
                            oddsOdi20Text.setText(token2);
                        } catch (Exception e) {
                            oddsOdi20Text.setText(max_rate);
                        }

                        oddiOdds2Text.setText(fav_team);

                        // ODI SESSION
                        sessionLiveText.setText(s_ovr + " ");
                        // Both session panels show their over limit with min and max values;
                        // updateInningsScores then fills runs needed, balls remaining and
                        // projections from these same strings.
                        sessionLive4Text.setText(s_min);
                        sessionLive6Text.setText(s_max);

                        // LAMBI SESSION
                        sessionLiveLambiText.setText(lambi_ovr + " ");
                        sessionLive4LambiText.setText(lambi_min);
                        sessionLive6LambiText.setText(lambi_max);

                        // ===== UPDATE ALL INNINGS DATA =====
                        updateInningsScores(s_max, s_min, s_ovr, lambi_max, lambi_min, lambi_ovr,
                                batting_team_obj, balling_team_obj, team_a_id, team_b_id,
                                team_a_over, team_b_over, team_a_scores, team_b_scores, obj, curr_rate);

                        // After updateInningsScores returns, the Test odds and lead panels are
                        // hidden for every non-Test match, whatever trail_lead held.
                        oddsTestLayout.setVisibility(View.GONE);
                        leadTrialLayout.setVisibility(View.GONE);

                        // current_inning is compared as text. Only "2" shows the chase panel with
                        // run_need and ball_rem; any other value, including an empty one, hides
                        // it.
                        if (current_inning.equals("2")) {
                            odiRunNeededText.setText(run_need);
                            odiBallRemainText.setText(ball_rem);
                            secondInningsLayout.setVisibility(View.VISIBLE);
                        } else {
                            secondInningsLayout.setVisibility(View.GONE);
                        }

                        // A finished match keeps the panels that showMatchStatus hid.
                        if (matchStatus.equals("Finished")) {
                            secondInningsLayout.setVisibility(View.GONE);
                            sessionLambiLayout.setVisibility(View.GONE);
                        }

                        // ===== SCORE DISPLAY =====
                        if (batting_team_obj.equals(team_a_id) && balling_team_obj.equals(team_b_id)) {
                            // With team A batting, the first row shows team A and the second shows
                            // team B, which reads as yet to bat in innings 1.
                            if (current_inning.equals("1")) {
                                teamAScoreText.setText(team_a_short + ": " + team_a_scores + " (" + team_a_over + ")");
                                teamBScoreText.setText(team_b_short + " Yet to Bat");
                            } else {
                                teamAScoreText.setText(team_a_short + ": " + team_a_scores + " (" + team_a_over + ")");
                                teamBScoreText.setText(team_b_short + ": " + team_b_scores + " (" + team_b_over + ")");
                            }
                        } else {
                            // With team B batting first, the rows swap: the first row carries team
                            // B's score and the second says team A is yet to bat, e.g. "B: 120/3
                            // (15.2)" above "A Yet to Bat". From innings 2 on, the rows go back to
                            // team A first, then team B.
                            if (current_inning.equals("1")) {
                                teamAScoreText.setText(team_b_short + ": " + team_b_scores + " (" + team_b_over + ")");
                                teamBScoreText.setText(team_a_short + " Yet to Bat");
                            } else {
                                teamAScoreText.setText(team_a_short + ": " + team_a_scores + " (" + team_a_over + ")");
                                teamBScoreText.setText(team_b_short + ": " + team_b_scores + " (" + team_b_over + ")");
                            }
                        }
                    }

                    // ===== PLAYER DATA =====
                    JSONArray batsmanArray = obj.getJSONArray("batsman");
                    // The batsman array is required: getJSONArray throws when it is missing, which
                    // skips players, balls, partnership and bowler. Clearing first makes each
                    // broadcast replace the rows rather than append to them.
                    batsmanList.clear();
                    // Inside the loop, a fresh BatsmanLiveAdapter and AdAdapter are built and
                    // installed after every added row, so the pair built on the last row is what
                    // stays on screen. An empty array installs nothing and leaves the recycler
                    // with its previous adapter.
                    for (int t = 0; t < batsmanArray.length(); t++) {
                        JSONObject o1 = batsmanArray.getJSONObject(t);
                        String name = o1.isNull("name") ? "" : o1.getString("name");
                        String run = o1.isNull("run") ? "" : o1.getString("run");
                        String ball = o1.isNull("ball") ? "" : o1.getString("ball");
                        String four = o1.isNull("fours") ? "" : o1.getString("fours");
                        String six = o1.isNull("sixes") ? "" : o1.getString("sixes");
                        String strike_rate = o1.isNull("strike_rate") ? "" : o1.getString("strike_rate");
                        String out_by = o1.isNull("out_by") ? "" : o1.getString("out_by");

                        batsmanList.add(new BatsmanScore(name, run, ball, four, six, strike_rate, out_by));
                        batsmanAdapter = new BatsmanLiveAdapter(batsmanList, context);

                        // The batsman adapter is wrapped with the same builder arguments and
                        // interval 2 as the over strip in bindViews.
                        AdAdapter adAdapter = AdAdapter.AdAdapterBuilder.create(SplashScreen.gnLink, batsmanAdapter, "custom_medium", getActivity(), SplashScreen.gnLink)
                                .setInterval(2)
                                .build();
                        batsmanRecycler.setAdapter(adAdapter);
                        // Positions 0 and 1 of the inner adapter are marked changed after each
                        // install.
                        batsmanAdapter.notifyItemChanged(0);
                        batsmanAdapter.notifyItemChanged(1);
                    }

                    JSONArray last36BallArray = obj.getJSONArray("last36ball");
                    // last36ball is required in the same way. The shared list is cleared, refilled
                    // with the optString value of each entry and pushed to the adapter through
                    // updateItems after every added entry.
                    last36Balls.clear();
                    for (int s = 0; s < last36BallArray.length(); s++) {
                        last36Balls.add(last36BallArray.optString(s));
                        lastBallAdapter.updateItems(last36Balls);
                    }

                    // Both objects are required; getJSONObject throws if either is missing or is
                    // not an object, which skips every text update below.
                    JSONObject partnershipObj = obj.getJSONObject("partnership");
                    JSONObject lastWktObj = obj.getJSONObject("lastwicket");

                    String lst_player = lastWktObj.isNull("player") ? "" : lastWktObj.getString("player");
                    String lst_run = lastWktObj.isNull("run") ? "" : lastWktObj.getString("run");
                    String lst_ball = lastWktObj.isNull("ball") ? "" : lastWktObj.getString("ball");
                    // Shown as player, runs and balls: a player P with run 45 and ball 32 gives "P
                    // 45(32)", and any missing part becomes an empty string.
                    lastWicketText.setText(lst_player + " " + lst_run + "(" + lst_ball + ")");

                    if (!partnershipObj.equals("")) {
                        // Partnership run and ball are read with getString, so a missing key
                        // throws JSONException and the bowler section is skipped.
                        String partner_run = partnershipObj.getString("run");
                        String partner_ball = partnershipObj.getString("ball");
                        partnershipText.setText(partner_run + "(" + partner_ball + ")");
                    }

                    // The key is spelled bolwer in the data. The bowler section is updated only
                    // when over is non-null, and the other five fields are then required.
                    JSONObject bowlerObj = obj.getJSONObject("bolwer");
                    if (!bowlerObj.isNull("over")) {
                        String bowler_name = bowlerObj.getString("name");
                        String bowler_wicket = bowlerObj.getString("wicket");
                        String bowler_bow_run = bowlerObj.getString("run");
                        String bowler_over = bowlerObj.getString("over");
                        String bowler_maiden = bowlerObj.getString("maiden");
                        String bowler_economy = bowlerObj.getString("economy");

                        bowlerNameText.setText(bowler_name);
                        // The detail line joins over, runs, wickets, maidens and economy with
                        // fixed runs of spaces, while the five single-value views each get one of
                        // the same numbers.
                        bowlerDetailText.setText(bowler_over + "        " + bowler_bow_run + "      " + bowler_wicket + "         " + bowler_maiden + "      " + bowler_economy);
                        bowlerOverText.setText(bowler_over);
                        bowlerMaidenText.setText(bowler_maiden);
                        bowlerWktText.setText(bowler_wicket);
                        bowlerRunText.setText(bowler_bow_run);
                        bowlerEcoText.setText(bowler_economy);
                    }

                } catch (JSONException e) {
                    // Only JSONException is handled here; views updated before the failing read
                    // keep their new values, and the rest keep the previous broadcast's.
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Finds every view in the inflated layout, wires the audio buttons, and prepares the two
     * recyclers with their lists. It has to run before showMatchStatus and before the receiver is
     * registered, since both write into these fields.
     */
    private void bindViews(View view) {
        progressBar = view.findViewById(R.id.progress_livescore_fragment_main);
        nextBatsmanText = view.findViewById(R.id.textview_nxtbatsman);
        partnershipText = view.findViewById(R.id.textview_parternship);
        lastWicketText = view.findViewById(R.id.textview_last_wicket);
        bowlerNameText = view.findViewById(R.id.textview_bowler_name);
        bowlerDetailText = view.findViewById(R.id.textview_bowler_detail);
        teamAOddsText = view.findViewById(R.id.tv_team_a_odds);
        teamBOddsText = view.findViewById(R.id.tv_team_b_odds);
        drawOddsText = view.findViewById(R.id.tv_draw_odds);
        teamAOdds1Text = view.findViewById(R.id.tv_team_a_odds1);
        teamAOdds1T1Text = view.findViewById(R.id.tv_team_a_odds1_t1);
        teamDrawOdds1Text = view.findViewById(R.id.tv_team_draw_odds1);
        teamAOdds1T2Text = view.findViewById(R.id.tv_team_a_odds1_t2);
        teamBOdds1Text = view.findViewById(R.id.tv_team_b_odds1);
        teamAOdds1T3Text = view.findViewById(R.id.tv_team_a_odds1_t3);
        leadTestText = view.findViewById(R.id.tv_lead_test);
        oddiOdds2Text = view.findViewById(R.id.tv_odds_odi2);
        oddsOdi19Text = view.findViewById(R.id.tv_odds_odi_19);
        oddsOdi20Text = view.findViewById(R.id.tv_odds_odi_20);
        sessionLiveText = view.findViewById(R.id.tv_session_live);
        sessionLive4Text = view.findViewById(R.id.tv_session_live4);
        sessionLive6Text = view.findViewById(R.id.tv_session_live6);
        sessionLiveLambiText = view.findViewById(R.id.tv_session_live_lambi);
        sessionLive4LambiText = view.findViewById(R.id.tv_session_live4_lambi);
        sessionLive6LambiText = view.findViewById(R.id.tv_session_live6_lambi);
        oddsOdiLayout = view.findViewById(R.id.linerlayout_odds_odi_show);
        oddsTestLayout = view.findViewById(R.id.linerlayout_odds_test_show);
        secondInningsLayout = view.findViewById(R.id.linerlayout_2ndining_run_remaning);
        leadTrialLayout = view.findViewById(R.id.linerlayout_lead_trial);
        session1Layout = view.findViewById(R.id.layout_livepage_session1);
        sessionLambiLayout = view.findViewById(R.id.linearlayout_session_lambi);
        livescorePageLayout = view.findViewById(R.id.linearlayout_livescorepage_main);
        notLiveImageLayout = view.findViewById(R.id.linearlayout_if_live_not_show_image);
        odiResultsLayout = view.findViewById(R.id.linerlayout_odi_results);
        projectedMainLayout = view.findViewById(R.id.layout_livepage_projected_main);
        upcomingDateText = view.findViewById(R.id.tv_livescorepage_upcomingdateshow);
        odiResultsText = view.findViewById(R.id.tv_odi_results);
        odiRunNeededText = view.findViewById(R.id.tv_odi_run_needed2);
        odiBallRemainText = view.findViewById(R.id.tv_odi_ball_remain2);
        targetLiveText = view.findViewById(R.id.textview_target_live);
        teamAScoreText = view.findViewById(R.id.tv_team_a_score_est_ining);
        teamBScoreText = view.findViewById(R.id.tv_team_b_score_est_ining);
        hindiButton = view.findViewById(R.id.btn_audio_hindi);
        englishButton = view.findViewById(R.id.btn_audio_eng);
        banglaButton = view.findViewById(R.id.btn_audio_bangla);
        teluguButton = view.findViewById(R.id.btn_audio_telugu);
        // Placed after the four button lookups because setupAudioButtons reads all of them.
        setupAudioButtons();

        bowlerOverText = view.findViewById(R.id.textview_live_bowler_over);
        bowlerMaidenText = view.findViewById(R.id.textview_live_bowler_maiden);
        bowlerRunText = view.findViewById(R.id.textview_live_bowler_run);
        bowlerWktText = view.findViewById(R.id.textview_live_bowler_wkt);
        bowlerEcoText = view.findViewById(R.id.textview_live_bowler_eco);

        sessionRunNeeded2Text = view.findViewById(R.id.tv_session_run_needed2);
        sessionBallRemain2Text = view.findViewById(R.id.tv_session_ball_remain2);
        sessionRunNeeded2LambiText = view.findViewById(R.id.tv_session_run_needed2_lambi);
        sessionBallRemain2LambiText = view.findViewById(R.id.tv_session_ball_remain2_lambi);

        projectedRateA1 = view.findViewById(R.id.textview_projected_rateA1);
        projectedRateA2 = view.findViewById(R.id.textview_projected_rateA2);
        projectedRateA3 = view.findViewById(R.id.textview_projected_rateA3);
        projectedRateA4 = view.findViewById(R.id.textview_projected_rateA4);
        projectedRateA5 = view.findViewById(R.id.textview_projected_rateA5);

        projectedScoreA1Over = view.findViewById(R.id.textview_projected_scoreA1_over);
        projectedScoreB1Over = view.findViewById(R.id.textview_projected_scorB1_over);

        projectedScoreA1 = view.findViewById(R.id.textview_projected_scoreA1);
        projectedScoreA2 = view.findViewById(R.id.textview_projected_scoreA2);
        projectedScoreA3 = view.findViewById(R.id.textview_projected_scoreA3);
        projectedScoreA4 = view.findViewById(R.id.textview_projected_scoreA4);
        projectedScoreA5 = view.findViewById(R.id.textview_projected_scoreA5);

        projectedScoreB1 = view.findViewById(R.id.textview_projected_scoreB1);
        projectedScoreB2 = view.findViewById(R.id.textview_projected_scoreB2);
        projectedScoreB3 = view.findViewById(R.id.textview_projected_scoreB3);
        projectedScoreB4 = view.findViewById(R.id.textview_projected_scoreB4);
        projectedScoreB5 = view.findViewById(R.id.textview_projected_scoreB5);

        batsmanRecycler = view.findViewById(R.id.recyclerview_batsman_live);
        batsmanRecycler.setNestedScrollingEnabled(false);
        batsmanRecycler.setHasFixedSize(true);
        batsmanRecycler.setLayoutManager(new LinearLayoutManager(context));
        // The batsman recycler gets no adapter here; the first broadcast installs one.
        batsmanList = new ArrayList<>();

        overRecycler = view.findViewById(R.id.recyclerview_over_lastball);
        overRecycler.setNestedScrollingEnabled(false);
        overRecycler.setHasFixedSize(true);
        // The last-balls strip scrolls horizontally, and stackFromEnd lays the items out from the
        // trailing edge, so the end of the list is what shows first.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        overRecycler.setLayoutManager(layoutManager);
        layoutManager.setStackFromEnd(true);
        last36Balls = new ArrayList<>();
        lastBallAdapter = new LastBallAdapter(last36Balls);

        // Unlike the batsman adapter, this wrapped adapter is installed only once; later
        // broadcasts change its contents only through updateItems on the shared list.
        AdAdapter adAdapter1 = AdAdapter.AdAdapterBuilder.create(SplashScreen.gnLink, lastBallAdapter, "custom_medium", getActivity(), SplashScreen.gnLink)
                .setInterval(2)
                .build();
        overRecycler.setAdapter(adAdapter1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_score, container, false);
        String match_id = null;
        String match_date = null;
        String match_status = null;
        String match_time = null;

        // Without arguments, all four values stay null; showMatchStatus calls equals on the
        // status, so a non-null matchStatus argument is needed.
        Bundle arguments = getArguments();
        if (arguments != null) {
            match_id = arguments.getString("match_id");
            match_status = arguments.getString("matchStatus");
            match_time = arguments.getString("match_time");
            match_date = arguments.getString("matchDate");
        }

        // Kept in a field because the receiver checks it again on every broadcast.
        matchStatus = match_status;
        bindViews(view);
        showMatchStatus(matchStatus, match_date);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Updates arrive only while the fragment is resumed. Broadcasts sent while it is paused
        // are not delivered to it, and the screen catches up on the next broadcast after it
        // resumes.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(dataReceiver, new IntentFilter("MyData"));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so the receiver is not registered while the
        // fragment is paused.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(dataReceiver);
    }

    /**
     * Upcoming hides the score layout and shows the placeholder with the match date; Finished
     * hides the odds, chase, lambi, lead and Test odds panels. Any other status leaves the layout
     * as inflated.
     */
    public void showMatchStatus(String matchStatus, String matchDate){
        if(matchStatus.equals("Upcoming")){

            livescorePageLayout.setVisibility(View.GONE);
            notLiveImageLayout.setVisibility(View.VISIBLE);

            upcomingDateText.setText(matchDate);
        }else if(matchStatus.equals("Finished")){
            // These are hidden once. The receiver sets several of them again on each broadcast;
            // for example, leadTrialLayout becomes visible for a Test match whose data has
            // trail_lead, while oddsOdiLayout is only ever hidden there.
            oddsOdiLayout.setVisibility(View.GONE);
            secondInningsLayout.setVisibility(View.GONE);
            sessionLambiLayout.setVisibility(View.GONE);
            leadTrialLayout.setVisibility(View.GONE);
            oddsTestLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the session and lambi panels of a limited-overs match from one broadcast's string
     * fields: balls remaining, runs needed and five projected scores for each panel. Earlier steps
     * store ballsInOver, ballsBowled and previousInningsRuns in fields that later steps read. When
     * team A is batting, the method returns at the end of the main try; otherwise it falls through
     * to the team B runs-needed section.
     */
    public void updateInningsScores(String s_max,String s_min,String s_ovr, String lambi_max, String lambi_min,String lambi_ovr,String batting_team,String balling_team, String team_a_id,String team_b_id,String team_a_over,String team_b_over,String team_a_scores,String team_b_scores, JSONObject obj,String curr_rate)
    {
        String overs;
        String[] overParts = new String[0];
        // If the overs parse below fails, this stays 0 and overParts stays empty, so the lambi
        // block then throws on overParts[1].
        int inningBalls = 0;

        // ===== BALLS BOWLED IN CURRENT INNINGS =====
        try {
            // The batting side's overs go through parseDouble and Double.toString before the
            // split, so 12 becomes 12.0 and gives 0 balls in the over. Worked example: 12.3 splits
            // into 12 and 3, giving 72 + 3 = 75 balls.
            overs = Double.toString(batting_team.equals(team_a_id) && balling_team.equals(team_b_id) ? Double.parseDouble(team_a_over) : Double.parseDouble(team_b_over));
            overParts = overs.split("\\.");
            final int inningOver = Integer.parseInt(overParts[0]);
            ballsInOver = Integer.parseInt(overParts[1]);
            inningBalls = inningOver * 6;
            ballsBowled = ballsInOver + inningBalls;

            // Session limit in balls minus balls bowled: an s_ovr of 20 gives 120 − 75 = 45. At or
            // past the limit, a dash replaces a zero or negative count.
            int totalBallsOdi = Integer.parseInt(s_ovr)* 6;
            int remainingBallsOdi = (totalBallsOdi - ballsBowled);
            if (ballsBowled >= totalBallsOdi) {
                sessionBallRemain2Text.setText("-");
            } else {
                sessionBallRemain2Text.setText(String.valueOf(remainingBallsOdi));
            }
        } catch (Exception e) {
            // A failed parse only marks overs as a dash. ballsInOver and ballsBowled keep what
            // they hold: this broadcast's values when only s_ovr failed, or the previous
            // broadcast's when the overs failed.
            overs = "-";
        }

        JSONObject team_b_scoreObj = null;
        try {
            // When team A is batting, its latest innings score is the entry under key 2 when
            // present, otherwise key 1, and it becomes previousInningsRuns. Session runs needed is
            // s_max minus that score, e.g. 160 − 94 = 66; a non-numeric score or s_max throws to
            // the outer catch.
            if (batting_team.equals(team_a_id) && balling_team.equals(team_b_id)) {
                // ===== RUNS NEEDED - ODI SESSION =====
                JSONObject team_a_scoreObj;
                JSONObject team_a_score = obj.getJSONObject("team_a_score");
                if (team_a_score.isNull("2")) {
                    team_a_scoreObj = team_a_score.getJSONObject("1");
                    String team_a_s_run_1st_inn = team_a_scoreObj.getString("score");
                    previousInningsRuns = Integer.parseInt(team_a_s_run_1st_inn);
                    sessionRunNeeded2Text.setText(String.valueOf(Integer.parseInt(s_max) - previousInningsRuns));
                } else {
                    team_a_scoreObj = team_a_score.getJSONObject("2");
                    String team_a_s_run_2nd_inn = team_a_scoreObj.getString("score");
                    previousInningsRuns = Integer.parseInt(team_a_s_run_2nd_inn);
                    sessionRunNeeded2Text.setText(String.valueOf(Integer.parseInt(s_max) - previousInningsRuns));
                }

                // ===== BALLS REMAINING - LAMBI SESSION =====
                // The overs are parsed again only as a check; a malformed value stops the update
                Double.toString(batting_team.equals(team_a_id) && balling_team.equals(team_b_id) ? Double.parseDouble(team_a_over) : Double.parseDouble(team_b_over));
                Integer.parseInt(overs.split("\\.")[0]);
                ballsInOver = Integer.parseInt(overParts[1]);
                // The lambi count uses the same balls as ballsBowled, 72 + 3 = 75, so an lambi_ovr
                // of 50 leaves 300 − 75 = 225.
                int lambiBallsBowled = inningBalls + ballsInOver;

                int totalBallsLambi = Integer.parseInt(lambi_ovr)* 6;
                int remainingBallsLambi = (totalBallsLambi - lambiBallsBowled);
                if (lambiBallsBowled >= totalBallsLambi) {
                    sessionBallRemain2LambiText.setText("-");
                } else {
                    sessionBallRemain2LambiText.setText(String.valueOf(remainingBallsLambi));
                }

                // ===== RUNS NEEDED - LAMBI SESSION =====
                JSONObject team_a_scoreObj_calc, team_b_scoreObj_calc;

                if (!batting_team.equals(team_a_id) || !balling_team.equals(team_b_id)) {
                    team_b_scoreObj_calc = obj.getJSONObject("team_b_score");
                    if (team_b_scoreObj_calc.isNull("2")) {
                        String team_b_s_run_1st_inn = team_b_scoreObj_calc.getJSONObject("1").getString("score");
                        sessionRunNeeded2LambiText.setText(String.valueOf(Integer.parseInt(lambi_max) - Integer.parseInt(team_b_s_run_1st_inn)));
                    } else {
                        String team_b_s_run_2nd_inn = team_b_scoreObj_calc.getJSONObject("2").getString("score");
                        sessionRunNeeded2LambiText.setText(String.valueOf(Integer.parseInt(lambi_max) - Integer.parseInt(team_b_s_run_2nd_inn)));
                    }
                } else {
                    // With team A batting, lambi runs needed is lambi_max minus the same
                    // latest-innings score, e.g. 300 − 94 = 206.
                    team_a_scoreObj_calc = obj.getJSONObject("team_a_score");
                    if (team_a_scoreObj_calc.isNull("2")) {
                        String team_a_s_run_1st_inn = team_a_scoreObj_calc.getJSONObject("1").getString("score");
                        sessionRunNeeded2LambiText.setText(String.valueOf(Integer.parseInt(lambi_max) - Integer.parseInt(team_a_s_run_1st_inn)));
                    } else {
                        String team_a_s_run_2nd_inn = team_a_scoreObj_calc.getJSONObject("2").getString("score");
                        sessionRunNeeded2LambiText.setText(String.valueOf(Integer.parseInt(lambi_max) - Integer.parseInt(team_a_s_run_2nd_inn)));
                    }
                }
            }

            // ===== PROJECTED SCORES CALCULATION - ODI SESSION =====
            projectedScoreA1Over.setText(s_ovr + " ovr");
            // From here on, the figures are computed for whichever side is batting, but the
            // projected views are written only when team A bats.
            projectedScoreB1Over.setText(lambi_ovr + " ovr");
            // The star marks the first rate as the current run rate, shown exactly as received.
            projectedRateA1.setText(curr_rate + "*");
            double oddiRateA1 = Double.parseDouble(curr_rate);

            // Formatting with Locale.US guarantees a dot separator for the split, whatever the
            // device locale. Rounding to two places happens first, so 7.999 becomes 8.00 and its
            // integer part is 8.
            String[] stringToBrokenA1 = String.format(Locale.US, "%.2f", oddiRateA1).split("\\.");
            int intigerA1 = Integer.parseInt(stringToBrokenA1[0]);
            int decimalA1 = Integer.parseInt(stringToBrokenA1[1]);

            // Four hypothetical rates, one to four runs per over above the integer part: 7.52
            // gives 8, 9, 10 and 11.
            int OddiRateA2 = (intigerA1 + 1);
            int OddiRateA3 = (intigerA1 + 2);
            int OddiRateA4 = (intigerA1 + 3);
            int OddiRateA5 = (intigerA1 + 4);
            String oddiRateS2 = String.valueOf(OddiRateA2);
            String oddiRateS3 = String.valueOf(OddiRateA3);
            String oddiRateS4 = String.valueOf(OddiRateA4);
            String oddiRateS5 = String.valueOf(OddiRateA5);

            projectedRateA2.setText(oddiRateS2);
            projectedRateA3.setText(oddiRateS3);
            projectedRateA4.setText(oddiRateS4);
            projectedRateA5.setText(oddiRateS5);

            final int s_ovr1 = Integer.parseInt(s_ovr);
            final double s_ovr1Rate = Double.parseDouble(curr_rate);
            // The first projection is the current rate over the whole session, truncated after
            // rounding to two places: 7.52 × 20 = 150.4 shows 150.
            final double s_ovrProjectedScore = (s_ovr1Rate * s_ovr1);

            String[] oddiStringToBrokenA1 = String.format(Locale.US, "%.2f", s_ovrProjectedScore).split("\\.");
            int oddiCalcIntigerA1 = Integer.parseInt(oddiStringToBrokenA1[0]);
            int oddiCalcDecimalA1 = Integer.parseInt(oddiStringToBrokenA1[1]);
            String oddiCalcS2 = String.valueOf(oddiCalcIntigerA1);

            final int s_ovr_remaining_ball = ((Integer.parseInt(s_ovr)*6)-ballsBowled);
            // Remaining session overs as a fraction: 45 balls / 6.0 = 7.5.
            final double a_rate_1_oddi = s_ovr_remaining_ball / 6.0;
            String a_rate_2_oddi_s0 = String.valueOf(a_rate_1_oddi);

            // Each further projection is the runs so far plus a hypothetical rate times the
            // remaining overs, truncated. With 94 runs, 8 × 7.5 + 94 = 154, then 161, 169 and 176
            // for rates 9 to 11.
            final double rate_1_oddi = (OddiRateA2 * a_rate_1_oddi)+previousInningsRuns;
            String[] stringToBrokenB1_a = String.format(Locale.US, "%.2f", rate_1_oddi).split("\\.");
            int inttB1_a = Integer.parseInt(stringToBrokenB1_a[0]);
            int decimalB1_a = Integer.parseInt(stringToBrokenB1_a[1]);
            String oddiRateS2_a = String.valueOf(inttB1_a);

            final double rate_2_oddi = (OddiRateA3 * a_rate_1_oddi)+previousInningsRuns;
            String[] stringToBrokenB2_a = String.format(Locale.US, "%.2f", rate_2_oddi).split("\\.");
            int inttB2_a = Integer.parseInt(stringToBrokenB2_a[0]);
            int decimalB2_a = Integer.parseInt(stringToBrokenB2_a[1]);
            String oddiRateS2_b = String.valueOf(inttB2_a);

            final double rate_3_oddi = (OddiRateA4 * a_rate_1_oddi)+previousInningsRuns;
            String[] stringToBrokenB3_a = String.format(Locale.US, "%.2f", rate_3_oddi).split("\\.");
            int inttB3_a = Integer.parseInt(stringToBrokenB3_a[0]);
            int decimalB3_a = Integer.parseInt(stringToBrokenB3_a[1]);
            String oddiRateS2_c = String.valueOf(inttB3_a);

            final double rate_4_oddi = (a_rate_1_oddi * OddiRateA5)+previousInningsRuns;
            String[] stringToBrokenB4_a = String.format(Locale.US, "%.2f", rate_4_oddi).split("\\.");
            int inttB4_a = Integer.parseInt(stringToBrokenB4_a[0]);
            int decimalB4_a = Integer.parseInt(stringToBrokenB4_a[1]);
            String oddiRateS2_d = String.valueOf(inttB4_a);

            // Projected scores are only shown when team A is batting
            if (batting_team.equals(team_a_id) && balling_team.equals(team_b_id)) {
                if (s_max.equals("")) {
                    projectedScoreA1.setText("-");
                    projectedScoreA2.setText("-");
                    projectedScoreA3.setText("-");
                    projectedScoreA4.setText("-");
                    projectedScoreA5.setText("-");
                } else {
                    projectedScoreA1.setText(oddiCalcS2);
                    projectedScoreA2.setText(oddiRateS2_a);
                    projectedScoreA3.setText(oddiRateS2_b);
                    projectedScoreA4.setText(oddiRateS2_c);
                    projectedScoreA5.setText(oddiRateS2_d);
                }
            }

            // ===== PROJECTED SCORES CALCULATION - LAMBI SESSION =====
            int lambiRateA1 = Integer.parseInt(lambi_ovr);
            // If lambi_ovr on the previous line is not an integer, the method ends there, after
            // the session projections are already on screen. Otherwise the first lambi projection
            // is lambi_ovr × rate, e.g. 50 × 7.52 = 376.
            double lambiRate1 = Double.parseDouble(curr_rate);
            double lambiRateB1 = (lambiRateA1*lambiRate1);
            String[] stringtoBroken_b1 = String.format(Locale.US, "%.2f", lambiRateB1).split("\\.");
            int inttB1 = Integer.parseInt(stringtoBroken_b1[0]);
            int decimalB1 = Integer.parseInt(stringtoBroken_b1[1]);
            String oddiRateS1 = String.valueOf(inttB1);

            // Integer division makes the remaining lambi overs a whole number: (300 − 75) / 6 =
            // 37, dropping the half over, whereas the session block keeps 7.5.
            final int s_ovr_bowled_ball_b = (((Integer.parseInt(lambi_ovr))*6)-ballsBowled)/6;
            final double b_rate_1_oddi = s_ovr_bowled_ball_b;
            String b_rate_1_1_oddi = String.valueOf(b_rate_1_oddi);

            // Same formula as for the session: 8 × 37 + 94 = 390, then 427, 464 and 501 for rates
            // 9 to 11.
            final double rate_1_oddi_b = (OddiRateA2*b_rate_1_oddi)+previousInningsRuns;
            String[] stringToBrokenB1_b = String.format(Locale.US, "%.2f", rate_1_oddi_b).split("\\.");
            int inttB1_b = Integer.parseInt(stringToBrokenB1_b[0]);
            int decimalB1_b = Integer.parseInt(stringToBrokenB1_b[1]);
            String oddiRateS2_1_a = String.valueOf(inttB1_b);

            final double rate_2_oddi_b = (OddiRateA3*b_rate_1_oddi)+previousInningsRuns;
            String[] stringToBrokenB2_b = String.format(Locale.US, "%.2f", rate_2_oddi_b).split("\\.");
            int inttB2_b = Integer.parseInt(stringToBrokenB2_b[0]);
            int decimalB2_b = Integer.parseInt(stringToBrokenB2_b[1]);
            String oddiRateS2_1_b = String.valueOf(inttB2_b);

            final double rate_3_oddi_b = (OddiRateA4*b_rate_1_oddi)+previousInningsRuns;
            String[] stringToBrokenB3_b = String.format(Locale.US, "%.2f", rate_3_oddi_b).split("\\.");
            int inttB3_b = Integer.parseInt(stringToBrokenB3_b[0]);
            int decimalB3_b = Integer.parseInt(stringToBrokenB3_b[1]);
            String oddiRateS2_1_c = String.valueOf(inttB3_b);

            final double rate_4_oddi_b = (b_rate_1_oddi*OddiRateA5)+previousInningsRuns;
            String[] stringToBrokenB4_b = String.format(Locale.US, "%.2f", rate_4_oddi_b).split("\\.");
            int inttB4_b = Integer.parseInt(stringToBrokenB4_b[0]);
            int decimalB4_b = Integer.parseInt(stringToBrokenB4_b[1]);
            String oddiRateS2_1_d = String.valueOf(inttB4_b);

            if (batting_team.equals(team_a_id) && balling_team.equals(team_b_id)) {
                if (lambi_max.equals("")) {
                    projectedScoreB1.setText("-");
                    projectedScoreB2.setText("-");
                    projectedScoreB3.setText("-");
                    projectedScoreB4.setText("-");
                    projectedScoreB5.setText("-");
                } else {
                    projectedScoreB1.setText(oddiRateS1);
                    projectedScoreB2.setText(oddiRateS2_1_a);
                    projectedScoreB3.setText(oddiRateS2_1_b);
                    projectedScoreB4.setText(oddiRateS2_1_c);
                    projectedScoreB5.setText(oddiRateS2_1_d);
                }
                // The update for team A batting ends here; the runs-needed section below is only
                // for the other side.
                return;
            }
        } catch (Exception e) {
            // Any exception in the block above, whether from a parse, a missing score object or an
            // array index, ends the whole update without writing the remaining views.
            return;
        }

        // ===== RUNS NEEDED WHEN TEAM B IS BATTING =====
        JSONObject team_b_score;
        // Reached only when team B is batting. A missing team_b_score stops the update here, as
        // a missing team_a_score does above.
        try {
            team_b_score = obj.getJSONObject("team_b_score");
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        try {
            // Team B's latest innings score, with key 2 taking precedence over key 1, becomes
            // previousInningsRuns; a JSONException here keeps the old value.
            if (team_b_score.isNull("2")) {
                previousInningsRuns = Integer.parseInt(team_b_score.getJSONObject("1").getString("score"));
            } else {
                previousInningsRuns = Integer.parseInt(team_b_score.getJSONObject("2").getString("score"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // Session runs needed for team B is s_max minus that score, e.g. 160 − 120 = 40.
            sessionRunNeeded2Text.setText(String.valueOf(Integer.parseInt(s_max) - previousInningsRuns));

            // The values below are parsed again only as a check; their results are unused
            batting_team.equals(team_a_id);
            Double.toString(Double.parseDouble(team_b_over));
            Integer.parseInt(overs.split("\\.")[0]);
            ballsInOver = Integer.parseInt(overParts[1]);
            Integer.parseInt(lambi_ovr);
            batting_team.equals(team_a_id);
            try {
                team_b_scoreObj = obj.getJSONObject("team_b_score");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            team_b_scoreObj.isNull("2");
        } catch (Exception e) {
            // A missing or malformed session value stops the update, as in team A's branch.
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            paramOne = getArguments().getString("param1");
            paramTwo = getArguments().getString("param2");
        }
    }
}
