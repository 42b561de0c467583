/*
 * Robolectric tests for the LiveScoreHome match screen and the services that feed it. A class-wide
 * ScoreApiServer is started on a temporary directory of JSON files for match 7. Tests then take
 * one of two routes: they open the screen and let LiveDataService poll until the header,
 * scoreboard and squad lists fill, or they skip polling and push payloads straight through
 * LocalBroadcastManager. The main looper is idled by hand after each step, because Robolectric
 * runs posted main-thread work only when the test drains it. Shared static state (the data files,
 * LiveDataService's timer, its TTS and its audio flag) is reset in finally blocks or the @After
 * method so one test's polling does not leak into the next.
 */
package com.evratra.cricbuzz.cricketline.nebula.livepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.NetworkDispatcher;
import com.evratra.cricbuzz.cricketline.nebula.MainActivity;
import com.evratra.cricbuzz.cricketline.nebula.R;
import com.evratra.cricbuzz.cricketline.nebula.livepage.service.HomeDataService;
import com.evratra.cricbuzz.cricketline.nebula.livepage.service.LiveDataService;
import com.evratra.cricbuzz.cricketline.nebula.livepage.service.ScoreboardService;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;
import com.squareup.picasso.PicassoProvider;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import scoreapi.ScoreApiServer;

@RunWith(RobolectricTestRunner.class)
public class LiveScoreHomeTest {

    /**
     * Quoted JSON string value, quotes included, spliced into team and player entries; its single
     * quotes become double quotes together with the rest of each payload.
     */
    static final String IMG = "'http://127.0.0.1:8808/img/x.png'";
    /** Team A (IND) chases 180 in the 2nd innings of a T20 after team B's 20 overs. */
    static final String LIVE = ("{'first_circle':'Four','match_type':'T20','match_over':'20','current_inning':'2',"
            + "'batting_team':'1','balling_team':'2','curr_rate':'8.25','second_circle':'Over 12','target':'180',"
            + "'team_a_id':'1','team_a_img':" + IMG + ",'team_a_short':'IND','team_b_id':'2','team_b_img':" + IMG
            + ",'team_b_short':'AUS','fav_team':'IND','min_rate':'1.45','max_rate':'1.5','s_ovr':'15','s_min':'120',"
            + "'s_max':'125','lambi_ovr':'20','lambi_min':'160','lambi_max':'165','team_a_scores':'99/2',"
            + "'team_a_over':'12.0','team_b_scores':'179/6','team_b_over':'20.0','team_a_score':{'1':{'score':'99'}},"
            + "'team_b_score':{},'next_batsman':'Pant','batsman':[{'name':'Rohit','run':'50','ball':'30','fours':'5',"
            + "'sixes':'2','strike_rate':'166.6','out_by':''}],'last36ball':['1','4','W'],"
            + "'partnership':{'run':'40','ball':'25'},'lastwicket':{'player':'Gill','run':'20','ball':'15'},"
            + "'bolwer':{'name':'Starc','wicket':'1','run':'30','over':'3','maiden':'0','economy':'10'}}")
            .replace('\'', '"');
    /**
     * Template for one innings, whose three %s slots are the batsman's name, the team name and the
     * team score. It holds one batsman, one bowler and one fall of wicket, so each innings list
     * has exactly one row.
     */
    static final String INNINGS = "{'batsman':[{'name':'%s','run':'9','ball':'7','fours':'1','sixes':'0',"
            + "'strike_rate':'128','out_by':'b Starc'}],'bolwer':[{'name':'Starc','over':'4','maiden':'0','run':'30',"
            + "'wicket':'1','economy':'7.5'}],'fallwicket':[{'over':'2.1','player':'Gill','score':'20','wicket':'1'}],"
            + "'team':{'name':'%s','score':'%s','over':'20.0','wicket':'6','extras':'8'}}";
    /**
     * Innings 1 is AUS on 179 and innings 2 is IND on 99, matching LIVE, so picking the second
     * innings should list Rohit.
     */
    static final String SCOREBOARD = ("{'data':{'scorecard':{'1':" + String.format(INNINGS, "Head", "AUS", "179")
            + ",'2':" + String.format(INNINGS, "Rohit", "IND", "99") + "}}}").replace('\'', '"');
    /**
     * team_a "India" drives the "Playing XI - India" heading, and toss feeds the toss line checked
     * in the info test.
     */
    static final String INFO = ("{'data':{'matchs':'3rd T20','match_type':'T20','match_date':'12 Dec','match_time':"
            + "'7:00 PM','series':'Winter Cup','venue':'Eden Gardens','team_a':'India','team_a_id':'1','team_a_img':"
            + IMG + ",'team_a_short':'IND','team_b':'Australia','team_b_id':'2','team_b_img':" + IMG
            + ",'team_b_short':'AUS','toss':'IND won the toss'}}").replace('\'', '"');
    /**
     * One player per side, so each squad list should hold a single row.
     */
    static final String XI = ("{'data':{'team_a':{'player':[{'image':" + IMG + ",'name':'Rohit','play_role':'Batsman'}]},"
            + "'team_b':{'player':[{'image':" + IMG + ",'name':'Head','play_role':'Batsman'}]}}}").replace('\'', '"');

    /**
     * Started once in serve and stopped in stopServer, so every test in the class talks to the
     * same server and the same files.
     */
    static ScoreApiServer server;
    /**
     * Tests that rewrite liveMatch/7 here must restore it, because later tests read the same
     * directory.
     */
    static File data;

    @BeforeClass
    public static void serve() throws Exception {
        // Files are named by endpoint plus match id 7, matching the match_id extra in matchIntent.
        // The live file wraps LIVE in a data object, while the broadcast tests send LIVE bare.
        data = Files.createTempDirectory("scoreapi").toFile();
        put(data, "liveMatch/7", "{\"data\":" + LIVE + "}");
        put(data, "scoreboard/7", SCOREBOARD);
        put(data, "matchInfo/7", INFO);
        put(data, "squadByMatchId/7", XI);
        // An empty homeList is enough for the home service test, which only counts broadcasts.
        put(data, "homeList", "{\"data\":[]}");
        server = ScoreApiServer.start(data);
    }

    /**
     * Names such as liveMatch/7 contain a slash, so mkdirs creates the subfolder first; its false
     * result when the folder exists is ignored. Files.write replaces an existing file, which lets
     * tests swap payloads mid-run.
     */
    static void put(File dir, String name, String json) throws Exception {
        File file = new File(dir, name + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes("UTF-8"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void providePicasso() {
        Robolectric.setupContentProvider(PicassoProvider.class); // a device creates it at the app's start
    }

    @After
    public void stopPolling() {
        // The polling timer lives in static state, so without this call one test's polling would
        // keep broadcasting into the next test.
        LiveDataService.stopTimer();
    }

    /**
     * matchStatus decides which tab opens first; match_time and matchDate are passed along with
     * the id.
     */
    static Intent matchIntent(String status) {
        return new Intent(RuntimeEnvironment.getApplication(), LiveScoreHome.class).putExtra("match_id", "7")
                .putExtra("matchStatus", status).putExtra("match_time", "7:00 PM").putExtra("matchDate", "12 Dec");
    }

    /**
     * Up to 100 rounds of idle plus 100 ms sleep, about ten seconds. The real sleep lets server
     * and Volley threads answer, and idling delivers their results to the main thread. The final
     * assert reports "timed out" if the condition never held.
     */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    static String text(LiveScoreHome home, int id) {
        // Throws ClassCastException if the id is not a TextView, so a wrong id fails loudly.
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    static int rows(LiveScoreHome home, int id) {
        // The count comes straight from the adapter, so no measure or layout is needed, unlike
        // reading child views.
        return ((RecyclerView) home.findViewById(id)).getAdapter().getItemCount();
    }

    /** Opens a live match and lets LiveDataService poll the stand-in until all three tabs have their data. */
    static ActivityController<LiveScoreHome> openAndPoll() throws InterruptedException {
        // setup drives create, start and resume, so the screen's receivers are live before polling
        // begins.
        ActivityController<LiveScoreHome> controller = Robolectric.buildActivity(LiveScoreHome.class, matchIntent("Live")).setup();
        LiveScoreHome home = controller.get();
        // The polling service is started separately with start id 1.
        Robolectric.buildService(LiveDataService.class).create().startCommand(0, 1);
        // One condition per feed: the live header score, the scoreboard batsmen and the squad list
        // from match info.
        idleUntil(() -> text(home, R.id.textview_live_score).equals("99/2")
                && rows(home, R.id.recyclerview_batsman_scoreboard) > 0 && rows(home, R.id.recyclerview_squad_player) > 0);
        return controller;
    }

    static void broadcast(String action, String data) {
        // The payload travels under the "data" extra, as the services' broadcasts do.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication())
                .sendBroadcast(new Intent(action).putExtra("data", data));
        // Idling runs the receivers before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void openingAMatchSelectsTheTabOfItsStatus() {
        // "Finished" should select tab index 2; tabs 0 and 3 are checked to pin down the tab
        // order.
        LiveScoreHome home = Robolectric.buildActivity(LiveScoreHome.class, matchIntent("Finished")).setup().get();
        TabLayout tabs = home.findViewById(R.id.tabsid_Upcoming);
        assertEquals(2, tabs.getSelectedTabPosition());
        assertEquals("Info", tabs.getTabAt(0).getText().toString());
        assertEquals("Predictions", tabs.getTabAt(3).getText().toString());
    }

    @Test
    public void pollingFillsTheHeaderAndStopsWhenTheScreenStops() throws Exception {
        ActivityController<LiveScoreHome> controller = openAndPoll();
        LiveScoreHome home = controller.get();
        // Expected from LIVE: team_a_short and team_b_short joined by " / ", team_a_over,
        // curr_rate and target.
        assertEquals("IND / AUS", text(home, R.id.titleName));
        assertEquals("12.0", text(home, R.id.textview_overs));
        assertEquals("CRR: 8.25", text(home, R.id.textview_currentrunrate));
        assertEquals("Target: 180", text(home, R.id.textview_target));
        assertEquals("• Live", text(home, R.id.tv_live_or_not));
        // "45" is the two decimal digits of min_rate 1.45, shown in the compact pin layout.
        assertEquals("45", text(home, R.id.tv_odds_odi_19_pin));

        // The counter is registered only after the screen stops, so it sees nothing sent before.
        controller.pause().stop();
        AtomicInteger polls = new AtomicInteger();
        LocalBroadcastManager.getInstance(home).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                polls.incrementAndGet();
            }
        }, new IntentFilter("MyData"));
        // The first 1.5 s lets any poll already in flight land, and its count is discarded. The
        // next 2.5 s must pass with no MyData broadcast at all.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        polls.set(0);
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, polls.get());
    }

    @Test
    public void liveTabShowsPlayersOddsSessionsAndProjections() throws Exception {
        LiveScoreHome home = openAndPoll().get();
        assertEquals(1, rows(home, R.id.recyclerview_batsman_live));
        // Three rows for last36ball's "1", "4" and "W".
        assertEquals(3, rows(home, R.id.recyclerview_over_lastball));
        assertEquals("Starc", text(home, R.id.textview_bowler_name));
        assertEquals("40(25)", text(home, R.id.textview_parternship));
        assertEquals("Gill 20(15)", text(home, R.id.textview_last_wicket));
        // "50" is max_rate 1.5 written with two decimal digits.
        assertEquals("50", text(home, R.id.tv_odds_odi_20));
        // "123" comes from curr_rate 8.25 times s_ovr 15, which is 123.75 with the decimals
        // dropped.
        assertEquals("123", text(home, R.id.textview_projected_scoreA1));
    }

    static boolean shown(LiveScoreHome home, int visibility, int... ids) {
        for (int id : ids) {
            if (home.findViewById(id).getVisibility() != visibility) return false;
        }
        return true;
    }

    @Test
    public void liveTabShowsEachPanelAgainOnceAPollBringsItsFigures() throws Exception {
        // The run-remaining, session and lambi panels.
        int[] panels = {R.id.linerlayout_2ndining_run_remaning, R.id.layout_livepage_session1, R.id.linearlayout_session_lambi};
        // A first-innings payload without s_ovr or lambi_ovr should leave all three panels hidden.
        JSONObject firstInnings = new JSONObject(LIVE).put("current_inning", "1");
        firstInnings.remove("s_ovr");
        firstInnings.remove("lambi_ovr");
        put(data, "liveMatch/7", "{\"data\":" + firstInnings + "}");
        try {
            LiveScoreHome home = openAndPoll().get();
            assertTrue(shown(home, View.GONE, panels));

            // The chase payload is written while polling continues, so the panels must reappear on
            // a later poll without reopening the screen.
            JSONObject chase = new JSONObject(LIVE).put("run_need", "120").put("ball_rem", "88");
            put(data, "liveMatch/7", "{\"data\":" + chase + "}");
            idleUntil(() -> shown(home, View.VISIBLE, panels));
            assertEquals("120", text(home, R.id.tv_odi_run_needed2));
            assertEquals("88", text(home, R.id.tv_odi_ball_remain2));
            // s_ovr 15 and lambi_ovr 20 are expected with a trailing space.
            assertEquals("15 ", text(home, R.id.tv_session_live));
            assertEquals("20 ", text(home, R.id.tv_session_live_lambi));
        } finally {
            // Restores LIVE even on failure, since other tests expect it.
            put(data, "liveMatch/7", "{\"data\":" + LIVE + "}");
        }
    }

    @Test
    public void ballEventIsSpokenAnimatedAndTheAudioToggles() throws Exception {
        LiveScoreHome home = openAndPoll().get();
        // The service holds its TextToSpeech statically, so the test reads it from there.
        TextToSpeech tts = LiveDataService.tts;
        // Firing a successful init should make the service speak the current ball event;
        // first_circle "Four" is expected to show as "4".
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertTrue(shadowOf(tts).getLastSpokenText().length() > 0);
        assertEquals(View.VISIBLE, LiveScoreHome.lottieOutView.getVisibility());
        assertEquals("4", LiveScoreHome.matchRunsLive.getText().toString());

        // Forced false so that the click's toggle to true can be observed.
        LiveDataService.audioEnabled = false;
        LiveScoreHome.volumeImage.performClick();
        assertTrue(LiveDataService.audioEnabled);

        // Toggling should give the service a new TTS instance and shut the old one down.
        idleUntil(() -> LiveDataService.tts != tts);
        assertTrue(shadowOf(tts).isShutdown());
    }

    @Test
    public void commentaryLanguageIsChosenAndSaved() {
        LiveScoreHome home = Robolectric.buildActivity(LiveScoreHome.class, matchIntent("Live")).setup().get();
        home.findViewById(R.id.btn_audio_eng).performClick();
        // The language flag is kept on another class, and the choice is stored as "ENG" under
        // countervalueAudio.
        assertTrue(app.livescore.LiveScoreFragment.englishSelected);
        assertEquals("ENG", home.getSharedPreferences("saveDataAudio", Context.MODE_PRIVATE)
                .getString("countervalueAudio", ""));
    }

    @Test
    public void scoreBoardTabShowsTheInningsPicked() throws Exception {
        LiveScoreHome home = openAndPoll().get();
        // Innings 1 has one bowler and one fall of wicket.
        assertEquals(1, rows(home, R.id.recyclerview_bowler_scoreboard1));
        assertEquals(1, rows(home, R.id.recyclerview_bowler_fallofwicket1));
        View second = home.findViewById(R.id.btn_scoreboard_inings2);
        assertEquals(View.VISIBLE, second.getVisibility());
        second.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView batsmen = home.findViewById(R.id.recyclerview_batsman_scoreboard);
        // measure(0, 0) passes an unspecified spec, and layout makes the RecyclerView bind
        // children; without it getChildAt(0) would be null.
        batsmen.measure(0, 0);
        batsmen.layout(0, 0, 1000, 1000);
        assertEquals("Rohit", ((TextView) batsmen.getChildAt(0).findViewById(R.id.textview_batsman_name1_scoreboard))
                .getText().toString());
    }

    @Test
    public void scoreBoardTabTakesACardWithoutScorecardOrWithAnEmptyInnings() throws Exception {
        LiveScoreHome home = Robolectric.buildActivity(LiveScoreHome.class, matchIntent("Live")).setup().get();
        // A card with no scorecard arrives first and must not stop the screen handling the next
        // one.
        broadcast("MyScoreBoardData", "{\"data\":{}}");
        JSONObject card = new JSONObject(SCOREBOARD);
        JSONObject scorecard = card.getJSONObject("data").getJSONObject("scorecard");
        JSONArray wickets = scorecard.getJSONObject("1").getJSONArray("fallwicket");
        // Putting the same object twice gives innings 1 three fall-of-wicket entries, while
        // innings 2 gets none.
        wickets.put(wickets.get(0)).put(wickets.get(0));
        scorecard.getJSONObject("2").put("fallwicket", new JSONArray());
        broadcast("MyScoreBoardData", card.toString());
        RecyclerView list = home.findViewById(R.id.recyclerview_bowler_fallofwicket1);
        // A 10 px tall list shows only part of the three rows. After switching to the empty
        // innings 2, a 500 px scroll must cope with zero rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 10);
        home.findViewById(R.id.btn_scoreboard_inings2).performClick();
        list.scrollBy(0, 500);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void infoTabShowsTheMatchAndPlayingElevens() throws Exception {
        LiveScoreHome home = openAndPoll().get();
        assertEquals("Winter Cup", text(home, R.id.tv_matchinfo_series));
        assertEquals("IND won the toss", text(home, R.id.tv_matchinfo_tosswon));
        assertEquals("Playing XI - India", text(home, R.id.tv_squad_team1));
        // team_b's single player.
        assertEquals(1, rows(home, R.id.recyclerview_squad_player2));
        // Closing the prediction card should hide it.
        home.findViewById(R.id.textview_info_prediction_close).performClick();
        assertEquals(View.GONE, home.findViewById(R.id.cardview_info_prediction).getVisibility());
    }

    static View row(LiveScoreHome home, int listId) {
        RecyclerView list = home.findViewById(listId);
        // Exact 1000 by 2000 specs plus layout make the list bind its first row;
        // findViewHolderForAdapterPosition returns null for a list that has not been laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void predictionsTabListsTheExpertsTossAndSessionCalls() {
        // Clears cached Firebase instances so the getInstance calls below start fresh.
        FirebaseApp.clearInstancesForTest();
        Map<String, Object> expert = new HashMap<>();
        // Alternating key and value pairs, read two at a time by the loop below.
        String[] fields = {"ChannelName", "Chan", "ChannelSubs", "250", "ChannelType", "Youtube", "ImgLogo", "",
                "ExpertTag", "Pro", "TossPred", "4", "TossPass", "3", "MatchPred", "4", "MatchPass", "2", "SessionPred", "2",
                "SessionPass", "1"};
        for (int i = 0; i < fields.length; i += 2) expert.put(fields[i], fields[i + 1]);
        // The expert record sits under Users/u1, which both prediction documents point to through
        // userid1.
        FirebaseDatabase.getInstance().getReference("Users").child("u1").setValue(expert);
        // Each entry is a category, its category-specific field and that field's value; the
        // category also serves as the document id.
        for (String[] p : new String[][]{{"Toss Prediction", "TossPredict1", "IND"}, {"Session Prediction", "SessionPredict", "85"}}) {
            Map<String, Object> doc = new HashMap<>();
            doc.put("userid1", "u1");
            doc.put("SelectMatchId", "7");
            doc.put("CategoryPredict", p[0]);
            doc.put(p[1], p[2]);
            doc.put("SessionOverLimit", "10");
            doc.put("SessionYesNo", "Yes");
            FirebaseFirestore.getInstance().collection("PredictList").document(p[0]).set(doc);
        }
        LiveScoreHome home = Robolectric.buildActivity(LiveScoreHome.class, matchIntent("Live")).setup().get();
        ((ViewPager) home.findViewById(R.id.viewpagerid_upcoming)).setCurrentItem(3);
        // Advances the main looper clock by a second so pending listener callbacks run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Toss Winner: IND", ((TextView) row(home, R.id.recyclerview_toss_expertlist)
                .findViewById(R.id.textview_expert_predict)).getText().toString());
        home.findViewById(R.id.btn_predictions_session).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Built from SessionOverLimit 10, SessionPredict 85 and SessionYesNo "Yes".
        assertEquals("Session (10) 85 Runs (Yes)", ((TextView) row(home, R.id.recyclerview_toss_expertlist)
                .findViewById(R.id.textview_expert_predict)).getText().toString());
    }

    @Test
    public void pinScoreShrinksToTheCompactLayoutAndBack() {
        LiveScoreHome home = Robolectric.buildActivity(LiveScoreHome.class, matchIntent("Live")).setup().get();
        home.findViewById(R.id.floatbtn_pinscore).performClick();
        // The click should enter picture-in-picture mode.
        assertTrue(home.isInPictureInPictureMode());
        // The mode callback is called directly with true and then false to check both layouts.
        home.onPictureInPictureModeChanged(true, new Configuration());
        assertEquals(View.GONE, home.findViewById(R.id.toolShow).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.linearlayout_for_livescorematches_pin).getVisibility());
        home.onPictureInPictureModeChanged(false, new Configuration());
        assertEquals(View.VISIBLE, home.findViewById(R.id.toolShow).getVisibility());
    }

    @Test
    public void backLeavesForMainActivityBeforeAnyPoll() {
        LiveScoreHome home = Robolectric.buildActivity(LiveScoreHome.class, matchIntent("Live")).setup().get();
        // No poll has run yet, so back must work without any live data.
        home.findViewById(R.id.backImg).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void headerCountsLeftBallsOfTheBattingSideAndShowsMaxRateDecimals() throws Exception {
        LiveScoreHome home = Robolectric.buildActivity(LiveScoreHome.class, matchIntent("Live")).setup().get();
        // LIVE is sent bare and twice, the shape the screen receives from the service.
        broadcast("MyData", LIVE);
        broadcast("MyData", LIVE);
        // T20 gives 20 overs, or 120 balls. Batting team 1 is team A at 12.0 overs, or 72 balls,
        // and 120 − 72 = 48.
        assertEquals("left balls: 48", text(home, R.id.textview_requirerunrate));
        // max_rate 1.5 again yields "50" in the pin layout.
        assertEquals("50", text(home, R.id.tv_odds_odi_20_pin));
    }

    @Test
    public void lambiFiguresUseTheBattingSideWhileTheOtherHasNotBatted() throws Exception {
        LiveScoreHome home = Robolectric.buildActivity(LiveScoreHome.class, matchIntent("Live")).setup().get();
        // First innings with team B yet to bat: empty team_b_over, but a team_b_score entry.
        JSONObject firstInnings = new JSONObject(LIVE).put("current_inning", "1").put("team_b_over", "")
                .put("team_b_score", new JSONObject("{\"1\":{\"score\":\"150\"}}"));
        broadcast("MyData", firstInnings.toString());
        // 66 is lambi_max 165 minus team A's 99. The 48 balls are lambi_ovr 20 times 6, minus 72.
        // 165 is curr_rate 8.25 times 20.
        assertEquals("66", text(home, R.id.tv_session_run_needed2_lambi));
        assertEquals("48", text(home, R.id.tv_session_ball_remain2_lambi));
        assertEquals("165", text(home, R.id.textview_projected_scoreB1));
    }

    @Test
    public void liveMessagesLackingFiguresLeaveTheScreenRunning() throws Exception {
        LiveScoreHome home = Robolectric.buildActivity(LiveScoreHome.class, matchIntent("Live")).setup().get();
        // Team B batting without team_b_score, then with a score but no s_max, then with an empty
        // match_over.
        JSONObject teamB = new JSONObject(LIVE).put("batting_team", "2").put("balling_team", "1");
        teamB.remove("team_b_score");
        broadcast("MyData", teamB.toString());
        teamB.put("team_b_score", new JSONObject("{\"1\":{\"score\":\"150\"}}"));
        teamB.remove("s_max");
        broadcast("MyData", teamB.toString());
        broadcast("MyData", new JSONObject(LIVE).put("match_over", "").put("curr_rate", "9.5").toString());
        // The last message's curr_rate still showing proves the screen kept working through the
        // earlier ones.
        assertEquals("CRR: 9.5", text(home, R.id.textview_currentrunrate));
    }

    @Test
    public void projectionsShowWhereTheLocaleWritesADecimalComma() throws Exception {
        Locale locale = Locale.getDefault();
        // The German locale writes a decimal comma. The default locale is JVM-wide, so it is
        // restored in finally.
        Locale.setDefault(Locale.GERMANY);
        try {
            LiveScoreHome home = Robolectric.buildActivity(LiveScoreHome.class, matchIntent("Live")).setup().get();
            broadcast("MyData", LIVE);
            // Same "123" as under the default locale, from 8.25 times 15.
            assertEquals("123", text(home, R.id.textview_projected_scoreA1));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void scoreboardAndHomeServicesBroadcastUntilTheyAreDestroyed() throws Exception {
        AtomicInteger live = new AtomicInteger(), home = new AtomicInteger();
        LocalBroadcastManager bus = LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication());
        bus.registerReceiver(counter(live), new IntentFilter("MyData"));
        bus.registerReceiver(counter(home), new IntentFilter("MyHomeData"));
        // No screen is opened, so the static match id is set by hand for the services' requests.
        LiveScoreHome.matchId = "7";
        // Baseline count of Volley threads, taken before either service starts.
        long dispatchers = volleyDispatchers();
        // Each service is started twice, with start ids 1 and 2.
        ServiceController<ScoreboardService> scoreboard = Robolectric.buildService(ScoreboardService.class).create()
                .startCommand(0, 1).startCommand(0, 2);
        ServiceController<HomeDataService> homeData = Robolectric.buildService(HomeDataService.class).create()
                .startCommand(0, 1).startCommand(0, 2);
        // More than three broadcasts of each kind means the services polled repeatedly.
        idleUntil(() -> live.get() > 3 && home.get() > 3);
        // Volley's default queue runs four network dispatchers, so eight allows for two queues.
        assertTrue(volleyDispatchers() <= dispatchers + 8); // the service's queue, and ApiClient's if new
        scoreboard.destroy();
        homeData.destroy();
        // Same drain-then-count pattern as the polling test: a poll in flight may land, then 2.5 s
        // must stay silent.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        live.set(0);
        home.set(0);
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, live.get() + home.get());
    }

    static long volleyDispatchers() {
        // NetworkDispatcher is a Thread subclass, so live threads are filtered by type and
        // counted.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }

    static BroadcastReceiver counter(AtomicInteger count) {
        // Counts every broadcast that matches its filter, whatever the payload.
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                count.incrementAndGet();
            }
        };
    }
}
