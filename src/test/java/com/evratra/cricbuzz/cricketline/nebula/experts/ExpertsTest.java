/*
 * Robolectric tests of the experts side: the experts list, expert profiles, a match's predictions
 * in toss, match and session tabs, and the winners board. They also check that these screens stop
 * listening once closed or left. Data is written straight into the Realtime Database (Users,
 * Leaderboard) and Firestore (PredictList), sometimes after a screen is open, so live updates are
 * exercised. expert and prediction write full records, so each test varies only the fields it
 * checks. row lays a list out at a fixed size so its holders exist before rows are read.
 */
package com.evratra.cricbuzz.cricketline.nebula.experts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evratra.cricbuzz.cricketline.nebula.MainActivity;
import com.evratra.cricbuzz.cricketline.nebula.R;
import com.evratra.cricbuzz.cricketline.nebula.UserFold.NewPrediction;
import com.evratra.cricbuzz.cricketline.nebula.livepage.LiveScoreHome;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ExpertsTest {

    /**
     * Logo URL compared as text and passed through intents; rows may also try to load it.
     */
    private static final String IMG = "http://127.0.0.1:9/logo.png";

    @Before
    public void reset() {
        // Starts each test with fresh FirebaseApp instances, so getInstance builds new ones.
        FirebaseApp.clearInstancesForTest();
        Robolectric.setupContentProvider(PicassoProvider.class); // a device creates it at the app's start
    }

    static void idle() {
        // One second of main-looper time, enough here for database callbacks to deliver; work
        // delayed longer stays queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Builds a map from alternating keys and values; a later duplicate key overwrites an earlier
     * one. An odd count throws ArrayIndexOutOfBoundsException at the last key.
     */
    static Map<String, Object> map(String... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /**
     * Writes a whole record under Users/uid, replacing any earlier one. Its figures fix the
     * expected numbers. Toss is 3 of 4, shown "3/4" and passed as accuracy 75. Match is 2 of 4,
     * shown "2/4". All three kinds give (3+2+1)/(4+4+2) = 6/10, the "60%" total.
     */
    static void expert(String uid, String subs, String img) {
        FirebaseDatabase.getInstance().getReference("Users").child(uid).setValue(map("IdofUser", uid,
                "ChannelName", "Chan " + uid, "ChannelLink", "t.me/" + uid, "ChannelSubs", subs, "ChannelType", "Youtube",
                "ImgLogo", img, "ExpertTag", "Pro", "VerifyStatus", "Verify", "TossPred", "4", "TossPass", "3",
                "MatchPred", "4", "MatchPass", "2", "SessionPred", "2", "SessionPass", "1"));
    }

    /**
     * Writes a PredictList document for match m1 under the given id; key and value set the
     * category's pick. The shared fields fix what rows show: series "Cup" and type "T20" become "
     * Cup, T20", and over limit "10" with "Yes" shapes the session text.
     */
    static void prediction(String id, String user, String category, String key, String value) {
        FirebaseFirestore.getInstance().collection("PredictList").document(id).set(map("userid1", user,
                "SelectMatchId", "m1", "CategoryPredict", category, key, value, "TeamA", "India", "TeamB", "Australia",
                "UrlTeamA", IMG, "UrlTeamB", IMG, "DateContest", "12 Dec", "MatchType", "T20", "SeriesName", "Cup",
                "SessionOverLimit", "10", "SessionYesNo", "Yes", "PredictPassFail", "Fail"));
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if it is
     * absent under root.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Measures and lays out the list at 1000 by 2000 px so RecyclerView binds holders for the
     * positions that fit. A position not laid out has no holder, and reading its itemView then
     * throws NullPointerException.
     */
    static View row(View screen, int listId, int position) {
        RecyclerView list = screen.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static Intent nextStarted() {
        // Consumes one started intent, or gives null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Seeds one expert, opens MainActivity's experts tab, idles so the list arrives, and returns
     * its first row.
     */
    private View expertRow(String uid, String subs, String img) {
        expert(uid, subs, img);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.nav_experts).performClick();
        idle();
        return row(main.getWindow().getDecorView(), R.id.recyclerview_expertlist, 0);
    }

    @Test
    public void expertsListShowsFiguresAndOpensProfile() {
        View row = expertRow("u1", "250", "");
        assertEquals("Chan u1", text(row, R.id.textview_channel_name));
        assertEquals("250 Subscribers", text(row, R.id.textview_subs));
        assertEquals("Verified", text(row, R.id.textview_expert_verfy));
        assertEquals("3/4", text(row, R.id.textview_toss1));
        assertEquals("60%", text(row, R.id.textview_total_acc_expert));
        row.performClick();
        Intent profile = nextStarted();
        assertEquals(ExpertProfile.class.getName(), profile.getComponent().getClassName());
        assertEquals("u1", profile.getStringExtra("userid1"));
        // tossAccu2 is 3 * 100 / 4 = 75, passed as text.
        assertEquals("75", profile.getStringExtra("tossAccu2"));
    }

    @Test
    public void expertRowShortensSubscribersAndPassesPhoto() {
        View row = expertRow("u2", "1500", IMG);
        // 1500 / 1000 = 1.5 gives "1.5k", while 250 in the previous test stays as it is. The
        // profile built from the click's intent must show the same text.
        assertEquals("1.5k Subscribers", text(row, R.id.textview_subs));
        row.performClick();
        Intent intent = nextStarted();
        assertEquals(IMG, intent.getStringExtra("uriProfileImg"));
        ExpertProfile profile = Robolectric.buildActivity(ExpertProfile.class, intent).setup().get();
        assertEquals("1.5k Subscribers", text(profile.getWindow().getDecorView(), R.id.textview_channel_subs_profile));
    }

    @Test
    public void profileShowsFiguresAndTheExpertsPredictions() {
        // p2 belongs to another user, so u1's profile must list p1 alone.
        prediction("p1", "u1", "Toss Prediction", "TossPredict1", "India");
        prediction("p2", "u9", "Toss Prediction", "TossPredict1", "Australia");
        // No expert record is seeded, so the header's subscribers, total and toss figures can only
        // come from these extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExpertProfile.class).putExtra("userid1", "u1")
                .putExtra("finalChannelSubs", "250").putExtra("totalAccu2", "60").putExtra("tossPassS", "3")
                .putExtra("tossTotalS", "4").putExtra("uriProfileImg", "");
        ExpertProfile profile = Robolectric.buildActivity(ExpertProfile.class, intent).setup().get();
        idle();
        View screen = profile.getWindow().getDecorView();
        assertEquals("250 Subscribers", text(screen, R.id.textview_channel_subs_profile));
        assertEquals("60%", text(screen, R.id.textview_total_accu_profile));
        assertEquals("3/4", text(screen, R.id.textview_toss1));
        RecyclerView list = screen.findViewById(R.id.recyclerview_user_match_list);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = row(screen, R.id.recyclerview_user_match_list, 0);
        assertEquals("India", text(row, R.id.textview_count_time));
        assertEquals("Fail", text(row, R.id.textview_count_predictions));
        assertEquals(" Cup, T20", text(row, R.id.textview_match_series));
    }

    @Test
    public void profileListsAPendingPredictionAndStopsListeningOnceClosed() {
        prediction("p1", "u1", "Toss Prediction", "TossPredict1", "India");
        // A null PredictPassFail makes p1 pending, which its row must show as empty text.
        FirebaseFirestore.getInstance().collection("PredictList").document("p1").update(map("PredictPassFail", null));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExpertProfile.class).putExtra("userid1", "u1")
                .putExtra("uriProfileImg", "");
        ActivityController<ExpertProfile> profile = Robolectric.buildActivity(ExpertProfile.class, intent).setup();
        idle();
        View screen = profile.get().getWindow().getDecorView();
        View row = row(screen, R.id.recyclerview_user_match_list, 0);
        assertEquals("India", text(row, R.id.textview_count_time));
        assertEquals("", text(row, R.id.textview_count_predictions));
        // After the activity is destroyed, a new prediction for u1 must not reach the list. The
        // list, reached through the view captured before, must end with no items.
        profile.pause().stop().destroy();
        prediction("p2", "u1", "Match Prediction", "MatchPredict1", "India");
        idle();
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.recyclerview_user_match_list)).getAdapter().getItemCount());
    }

    /**
     * Seeds expert u1 with one prediction of each category for match m1, then opens the screen.
     */
    private AllPredictions predictionsOfMatch() {
        expert("u1", "250", IMG);
        prediction("p1", "u1", "Toss Prediction", "TossPredict1", "India");
        prediction("p2", "u1", "Match Prediction", "MatchPredict1", "Australia");
        prediction("p3", "u1", "Session Prediction", "SessionPredict", "85");
        return openPredictionsOfMatch();
    }

    /**
     * Only the match_id extra matters; buildActivity fills in the component itself.
     */
    private AllPredictions openPredictionsOfMatch() {
        AllPredictions screen = Robolectric.buildActivity(AllPredictions.class,
                new Intent().putExtra("match_id", "m1")).setup().get();
        idle();
        return screen;
    }

    @Test
    public void matchPredictionsInTossMatchAndSessionTabs() {
        AllPredictions screen = predictionsOfMatch();
        View root = screen.getWindow().getDecorView();
        TabLayout tabs = screen.findViewById(R.id.tabsid_predict_show);
        // ViewPager keeps only neighbouring pages alive, so the toss and match lists exist at page
        // 0. The session list exists only after the pager moves to page 2.
        assertEquals(3, tabs.getTabCount());
        assertEquals("Session", tabs.getTabAt(2).getText().toString());
        View toss = row(root, R.id.recyclerview_toss_expertlist1, 0);
        assertEquals("Toss Winner: India", text(toss, R.id.textview_expert_predict));
        assertEquals("Chan u1", text(toss, R.id.textview_channel_name_predict));
        // 60% again follows from the seeded figures: 6 passes out of 10 predictions.
        assertEquals("60%", text(toss, R.id.textview_total_acc_expert_predict1));
        assertEquals("Match Winner: Australia", text(row(root, R.id.recyclerview_match_expertlist, 0),
                R.id.textview_expert_predict));
        ((ViewPager) screen.findViewById(R.id.viewpagerid_predict_show)).setCurrentItem(2);
        idle();
        // Session rows read "Session (" + over limit + ") " + runs + " Runs (" + yes/no + ")",
        // here with 10, 85 and Yes.
        assertEquals("Session (10) 85 Runs (Yes)", text(row(root, R.id.recyclerview_session_expertlist, 0),
                R.id.textview_expert_predict));
    }

    @Test
    public void infoTabPredictionCardOpensTheMatchsPredictions() {
        // On an Upcoming match page, the info tab's prediction card must open AllPredictions with
        // the same match id.
        Intent match = new Intent(RuntimeEnvironment.getApplication(), LiveScoreHome.class).putExtra("match_id", "7")
                .putExtra("matchStatus", "Upcoming").putExtra("match_time", "10:00 AM").putExtra("matchDate", "12 Dec");
        LiveScoreHome home = Robolectric.buildActivity(LiveScoreHome.class, match).setup().get();
        home.findViewById(R.id.relative_info_prediction2).performClick();
        Intent predictions = nextStarted();
        assertEquals(AllPredictions.class.getName(), predictions.getComponent().getClassName());
        assertEquals("7", predictions.getStringExtra("match_id"));
    }

    @Test
    public void winnersShowHeadingsAndListsAndPredictNowOpensNewPrediction() {
        // Headings sit under Weekly, Monthly and Series, and winners under "Weekly Winner" and
        // "Monthly Winner". Rows show "- (" + heading + ")", "Won ₹" + amount and rank + " Rank".
        // The series list checked below shows the Monthly Winner entry, the only one with rank 2.
        DatabaseReference board = FirebaseDatabase.getInstance().getReference("Leaderboard");
        board.child("Weekly").setValue(map("value", "Week 5"));
        board.child("Monthly").setValue(map("value", "December"));
        board.child("Series").setValue(map("value", "Cup"));
        board.child("Weekly Winner").child("w1").setValue(map("Name", "Asha", "Rank", "1", "Amount", "500", "ImageUrl", ""));
        board.child("Monthly Winner").child("m1").setValue(map("Name", "Ravi", "Rank", "2", "Amount", "900", "ImageUrl", IMG));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.nav_winners).performClick();
        idle();
        View screen = main.getWindow().getDecorView();
        assertEquals("- (Week 5)", text(screen, R.id.textview_weeklywinner_heading));
        assertEquals("- (December)", text(screen, R.id.textview_monthlywinner_heading));
        View weekly = row(screen, R.id.recyclerview_expert_weeklywiners, 0);
        assertEquals("Asha", text(weekly, R.id.textview_winners_username));
        assertEquals("Won \u20b9500", text(weekly, R.id.textview_winners_win));
        assertEquals("2 Rank", text(row(screen, R.id.recyclerview_expert_serieswinner2, 0), R.id.textview_winners_rank));
        main.findViewById(R.id.linearLayout_predictnow_winner).performClick();
        assertEquals(NewPrediction.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void predictionRowsShowThePickWhenTheExpertsRecordIsMissingOrIncomplete() {
        expert("u3", "250", IMG);
        // u3's record has an empty MatchPred and u4's has no logo, while p3's author u9 has no
        // record at all. Rows must still show each pick: u4's toss row, and u3's session row at
        // position 1, after u9's.
        FirebaseDatabase.getInstance().getReference("Users").child("u3").child("MatchPred").setValue("");
        expert("u4", "250", null);
        prediction("p1", "u4", "Toss Prediction", "TossPredict1", "India");
        prediction("p3", "u9", "Session Prediction", "SessionPredict", "70");
        prediction("p4", "u3", "Session Prediction", "SessionPredict", "85");
        AllPredictions screen = openPredictionsOfMatch();
        View root = screen.getWindow().getDecorView();
        View toss = row(root, R.id.recyclerview_toss_expertlist1, 0);
        assertEquals("Chan u4", text(toss, R.id.textview_channel_name_predict));
        assertEquals("Toss Winner: India", text(toss, R.id.textview_expert_predict));
        ((ViewPager) screen.findViewById(R.id.viewpagerid_predict_show)).setCurrentItem(2);
        idle();
        View session = row(root, R.id.recyclerview_session_expertlist, 1);
        assertEquals("Chan u3", text(session, R.id.textview_channel_name_predict));
        assertEquals("Session (10) 85 Runs (Yes)", text(session, R.id.textview_expert_predict));
    }

    @Test
    public void predictionTabsStopListeningOnceTheScreenCloses() {
        expert("u1", "250", IMG);
        prediction("p1", "u1", "Toss Prediction", "TossPredict1", "India");
        prediction("p3", "u1", "Session Prediction", "SessionPredict", "85");
        ActivityController<AllPredictions> screen = Robolectric.buildActivity(AllPredictions.class,
                new Intent().putExtra("match_id", "m1")).setup();
        // Lists are held by reference here because after the screen is destroyed they can be
        // reached only this way.
        View root = screen.get().getWindow().getDecorView();
        RecyclerView toss = root.findViewById(R.id.recyclerview_toss_expertlist1);
        ((ViewPager) screen.get().findViewById(R.id.viewpagerid_predict_show)).setCurrentItem(2); // the Toss page's view goes
        idle();
        RecyclerView match = root.findViewById(R.id.recyclerview_match_expertlist);
        RecyclerView session = root.findViewById(R.id.recyclerview_session_expertlist);
        prediction("p4", "u1", "Session Prediction", "SessionPredict", "90");
        shadowOf(Looper.getMainLooper()).runOneTask(); // delivers the new list; its rows' expert lookups wait
        row(root, R.id.recyclerview_session_expertlist, 1); // its expert's record arrives after the close
        // The screen closes while the session row's expert lookup is still pending. Afterwards p1
        // moves to the match category and new toss and session predictions arrive.
        screen.pause().stop().destroy();
        FirebaseFirestore.getInstance().collection("PredictList").document("p1").update(map("CategoryPredict", "Match Prediction"));
        prediction("p5", "u1", "Toss Prediction", "TossPredict1", "India");
        prediction("p6", "u1", "Session Prediction", "SessionPredict", "95");
        idle();
        // No late answer may reach the closed screen: no "no Predictions" toast, and all three
        // adapters end empty.
        assertFalse(ShadowToast.showedToast("no Predictions"));
        assertEquals(0, toss.getAdapter().getItemCount());
        assertEquals(0, match.getAdapter().getItemCount());
        assertEquals(0, session.getAdapter().getItemCount());
    }

    @Test
    public void winnersWithoutHeadingsAndExpertsStopListeningOnceLeft() {
        // No Weekly heading is written at first, so the heading is expected to stay empty.
        DatabaseReference board = FirebaseDatabase.getInstance().getReference("Leaderboard");
        board.child("Weekly Winner").child("w1").setValue(map("Name", "Asha", "Rank", "1", "Amount", "500", "ImageUrl", ""));
        expert("u1", "250", "");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.nav_winners).performClick();
        idle();
        View screen = main.getWindow().getDecorView();
        RecyclerView weekly = screen.findViewById(R.id.recyclerview_expert_weeklywiners);
        TextView heading = screen.findViewById(R.id.textview_weeklywinner_heading);
        assertEquals("Asha", text(row(screen, R.id.recyclerview_expert_weeklywiners, 0), R.id.textview_winners_username));
        main.findViewById(R.id.nav_experts).performClick();
        idle();
        RecyclerView experts = screen.findViewById(R.id.recyclerview_expertlist);
        // Leaving for home must detach both tabs' listeners. The later heading, winner and expert
        // writes must leave the heading empty and both captured lists with no items.
        main.findViewById(R.id.nav_home).performClick();
        idle();
        board.child("Weekly").setValue(map("value", "Week 6"));
        board.child("Weekly Winner").child("w2").setValue(map("Name", "Ravi", "Rank", "2", "Amount", "900", "ImageUrl", ""));
        expert("u2", "250", "");
        idle();
        assertEquals("", heading.getText().toString());
        assertEquals(0, weekly.getAdapter().getItemCount());
        assertEquals(0, experts.getAdapter().getItemCount());
    }

    @Test
    public void livePredictionsStopTheListPassedOverForAnotherCategory() {
        // LiveScoreHome page 3's toss list shows p1. Clicking the match-predictions button
        // switches category, after which a new toss prediction must not reach the captured toss
        // adapter, which ends empty.
        prediction("p1", "u1", "Toss Prediction", "TossPredict1", "India");
        Intent match = new Intent(RuntimeEnvironment.getApplication(), LiveScoreHome.class).putExtra("match_id", "m1")
                .putExtra("matchStatus", "Upcoming").putExtra("match_time", "10:00 AM").putExtra("matchDate", "12 Dec");
        LiveScoreHome home = Robolectric.buildActivity(LiveScoreHome.class, match).setup().get();
        ((ViewPager) home.findViewById(R.id.viewpagerid_upcoming)).setCurrentItem(3);
        idle();
        RecyclerView.Adapter<?> toss = ((RecyclerView) home.findViewById(R.id.recyclerview_toss_expertlist)).getAdapter();
        assertEquals(1, toss.getItemCount());
        home.findViewById(R.id.btn_predictions_match).performClick();
        prediction("p2", "u1", "Toss Prediction", "TossPredict1", "Australia");
        idle();
        assertEquals(0, toss.getItemCount());
    }

    private Intent sessionRowClicked() {
        // Moves to page 2 so the session list exists, clicks its first row and returns the intent
        // that click started.
        AllPredictions screen = predictionsOfMatch();
        ((ViewPager) screen.findViewById(R.id.viewpagerid_predict_show)).setCurrentItem(2);
        idle();
        row(screen.getWindow().getDecorView(), R.id.recyclerview_session_expertlist, 0).performClick();
        return nextStarted();
    }

    @Test
    public void sessionRowOpensExpertProfileWithPhotoAndFigures() {
        Intent opened = sessionRowClicked();
        assertEquals(ExpertProfile.class.getName(), opened.getComponent().getClassName());
        assertEquals("u1", opened.getStringExtra("userid1"));
        // The profile built from that intent must show u1's seeded figures: 60% in total and match
        // "2/4".
        ExpertProfile profile = Robolectric.buildActivity(ExpertProfile.class, opened).setup().get();
        View screen = profile.getWindow().getDecorView();
        assertEquals("60%", text(screen, R.id.textview_total_accu_profile));
        assertEquals("2/4", text(screen, R.id.textview_match1));
    }
}
