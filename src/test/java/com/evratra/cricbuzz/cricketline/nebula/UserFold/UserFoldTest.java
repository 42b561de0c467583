/*
 * Robolectric tests of the signed-in user's jobs: joining through SignUpPage, writing channel or
 * personal details, and making toss and session predictions. Every test begins with fresh
 * FirebaseApp instances, and a score-API server started by a test is stopped after it. The public
 * static helpers are shared with other test classes. They all rely on idle() to let main-looper
 * work finish. started() drains the record of started activities, so a call between steps discards
 * earlier starts, and a later count sees only what came after.
 */
package com.evratra.cricbuzz.cricketline.nebula.UserFold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.match.HomeMatchItem;
import app.predictions.ui.PredictionAdapter;
import com.evratra.cricbuzz.cricketline.nebula.Ads.InterstitialAds;
import com.evratra.cricbuzz.cricketline.nebula.MainActivity;
import com.evratra.cricbuzz.cricketline.nebula.R;
import com.evratra.cricbuzz.cricketline.nebula.more.UserMainPage;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.android.gms.tasks.Task;
import com.squareup.picasso.PicassoProvider;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import scoreapi.ScoreApiServer;

@RunWith(RobolectricTestRunner.class)
public class UserFoldTest {

    /**
     * A fresh folder per test holds picked logo files and the match JSON the server reads. JUnit
     * deletes it after the test.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * Set only by tests that serve match data; it stays null otherwise, which stopServer allows
     * for.
     */
    private ScoreApiServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Before
    public void reset() {
        // Clearing the instances makes each getInstance call in this test build a new Firebase app
        // instead of reusing the previous test's.
        FirebaseApp.clearInstancesForTest();
        // Robolectric installs no manifest provider by itself; the app gets Picasso's context from this one.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    // ---- helpers shared with the more/ tests ----

    public static void idle() {
        // Advances the main looper's clock by 900 ms and runs every task due in that window, so
        // callbacks and delayed UI steps posted to the main thread finish before the next
        // assertion. Work scheduled later than that stays queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
    }

    /** Signs in through SignUpPage as the account picker would answer; returns the new user's uid. */
    public static String signIn(String email) {
        // Clicks Google sign-in and answers the picker request it started with RESULT_OK, an email
        // and a display name. After idling, the current FirebaseAuth user is the one signed in. If
        // no picker was requested, or nobody ends up signed in, the call throws and the calling
        // test fails.
        SignUpPage page = Robolectric.buildActivity(SignUpPage.class).setup().get();
        page.findViewById(R.id.btn_login_google).performClick();
        Intent picker = shadowOf(page).getNextStartedActivityForResult().intent;
        shadowOf(page).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("email", email).putExtra("displayName", "Tester"));
        idle();
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    public static DataSnapshot read(String path) {
        // A one-slot array lets the anonymous listener hand back the snapshot, since a captured
        // local must be effectively final. out[0] stays null if the read is cancelled or has not
        // answered by the end of idle.
        DataSnapshot[] out = new DataSnapshot[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                out[0] = snapshot;
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        idle();
        return out[0];
    }

    public static List<DocumentSnapshot> docs(String collection) {
        // Starts a get of the whole collection and idles so it can complete. getResult throws if
        // the task is still running or has failed.
        Task<com.google.firebase.firestore.QuerySnapshot> task = FirebaseFirestore.getInstance().collection(collection).get();
        idle();
        return task.getResult().getDocuments();
    }

    /** The started activities of the given class (the queue of started activities is emptied). */
    public static List<Intent> started(Class<?> screen) {
        // Drains every started intent and keeps those whose component class matches. Other
        // screens' intents, and implicit intents with no component, are discarded too. A second
        // call made right away therefore returns an empty list.
        List<Intent> found = new ArrayList<>();
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) {
                found.add(i);
            }
        }
        return found;
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Clicks the positive button of the most recent dialog, then idles. A dialog that is not an
     * androidx AlertDialog fails the cast.
     */
    public static void answerYes() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Sets the EditText's text directly. Text watchers still see the change, so validation and
     * saving read it as typed text.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    // ---- jobs ----

    @Test
    public void newUserSignsUpFromProfileAndReturningUserIsWelcomedBack() {
        // Opening the profile tab while signed out: UserMainPage is expected to show "Plz Join
        // First" and send the user to SignUpPage exactly once.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.nav_profile).performClick();
        // UserMainPage is built from the intent MainActivity started, so it runs with exactly that
        // intent's extras.
        Robolectric.buildActivity(UserMainPage.class, started(UserMainPage.class).get(0)).setup();
        assertEquals("Plz Join First", toast());
        assertEquals(1, started(SignUpPage.class).size());

        // A first sign-in creates both records: MailId and a TossPred counter of "0" in the
        // Realtime Database, and a Firestore Users document holding the name. It then opens
        // UserMainPage once.
        String uid = signIn("new@example.com");
        assertEquals("new@example.com", read("Users/" + uid + "/MailId").getValue(String.class));
        assertEquals("0", read("Users/" + uid + "/TossPred").getValue(String.class));
        assertEquals("Tester", docs("Users").get(0).getString("Name"));
        assertEquals(1, started(UserMainPage.class).size());

        // Signing in again with the same email must give the same uid and the welcome-back toast,
        // without a second record, and still open UserMainPage once.
        FirebaseAuth.getInstance().signOut();
        assertEquals(uid, signIn("new@example.com"));
        assertEquals("Thanks for Come Back", toast());
        assertEquals(1, started(UserMainPage.class).size());
    }

    @Test
    public void channelDetailsAreCheckedAndWrittenToBothStores() {
        String uid = signIn("a@example.com");
        // Drains the UserMainPage start from sign-in, so the count at the end sees only the start
        // caused by saving.
        started(UserMainPage.class);
        UserUpdateDetails page = Robolectric.buildActivity(UserUpdateDetails.class).setup().get();
        page.findViewById(R.id.btn_channel_choose).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.linearLayout_channel_update).getVisibility());
        Spinner type = page.findViewById(R.id.spinner_channel_type);
        // setSelection alone does not call the listener at once, so onItemSelected is called
        // directly with position 2. The read below expects that position to store the channel type
        // "Youtube".
        type.setSelection(2);
        type.getOnItemSelectedListener().onItemSelected(type, null, 2, 2);
        type(page, R.id.editText_channel_link, "t.me/ace");
        type(page, R.id.editText_channel_subs, "900");
        // Saving with link and subscribers but no name must stop at the field error before
        // anything is written.
        page.findViewById(R.id.btn_expert_update_details).performClick();
        assertEquals("Plz Channel Name", ((EditText) page.findViewById(R.id.editText_channel_name)).getError().toString());

        type(page, R.id.editText_channel_name, "Ace");
        page.findViewById(R.id.btn_expert_update_details).performClick();
        idle();
        assertEquals("Youtube", read("Users/" + uid + "/ChannelType").getValue(String.class));
        assertEquals("Ace", read("Users/" + uid + "/ChannelName").getValue(String.class));
        // The Firestore copy carries the subscriber count as text, and ImgLogo as empty text
        // because no logo was picked.
        DocumentSnapshot doc = docs("Users").get(0);
        assertEquals("900", doc.getString("ChannelSubs"));
        assertEquals("", doc.getString("ImgLogo"));
        assertEquals(1, started(UserMainPage.class).size());
    }

    @Test
    public void channelWithLogoOpensProfileOnce() {
        String uid = signIn("a@example.com");
        started(UserMainPage.class);
        // Granted beforehand so the logo click can open the picker without a permission request in
        // between.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UserUpdateDetails page = Robolectric.buildActivity(UserUpdateDetails.class).setup().get();
        page.findViewById(R.id.btn_channel_choose).performClick();
        page.findViewById(R.id.imageview_upload).performClick();
        Intent picker = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // The file need not exist; only its Uri string is expected back in both stores.
        Uri logo = Uri.fromFile(new File(temp.getRoot(), "logo.jpg"));
        shadowOf(page).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(logo));
        type(page, R.id.editText_channel_name, "Ace");
        type(page, R.id.editText_channel_link, "t.me/ace");
        type(page, R.id.editText_channel_subs, "900");
        page.findViewById(R.id.btn_expert_update_details).performClick();
        idle();
        assertEquals(logo.toString(), read("Users/" + uid + "/ImgLogo").getValue(String.class));
        assertEquals(logo.toString(), docs("Users").get(0).getString("ImgLogo"));
        assertEquals(1, started(UserMainPage.class).size());
    }

    @Test
    public void personalDetailsWithLogoPickedBelowAndroidMReachBothStores() {
        String uid = signIn("a@example.com");
        UserUpdateDetails page = Robolectric.buildActivity(UserUpdateDetails.class).setup().get();
        page.findViewById(R.id.btn_personal_choose).performClick();
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is set to Lollipop MR1 (22) just for the click, because runtime permissions
        // begin at Marshmallow (23); the app therefore takes its branch that opens the picker
        // directly. It is restored right after, so later code and other tests see the real level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.LOLLIPOP_MR1);
        page.findViewById(R.id.imageview_upload).performClick();
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        Intent picker = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(page).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(temp.getRoot(), "me.jpg"))));
        // Only the name is typed. Personal details must save without link or subscribers and
        // record ChannelType "Personal" in both stores.
        type(page, R.id.editText_channel_name, "Ace");
        page.findViewById(R.id.btn_expert_update_details).performClick();
        idle();
        assertEquals("Personal", read("Users/" + uid + "/ChannelType").getValue(String.class));
        DocumentSnapshot doc = docs("Users").get(0);
        assertEquals("Ace", doc.getString("ChannelName"));
        assertEquals("Personal", doc.getString("ChannelType"));
    }

    @Test
    public void newPredictionSendsUserWithoutChannelNameToDetails() {
        String uid = signIn("a@example.com");
        // Removing ChannelName makes the signed-in user's details incomplete. NewPrediction must
        // answer with a toast and exactly one start of UserUpdateDetails.
        FirebaseDatabase.getInstance().getReference("Users").child(uid).child("ChannelName").setValue(null);
        Robolectric.buildActivity(NewPrediction.class).setup();
        idle();
        assertEquals("Please Update Details First", toast());
        assertEquals(1, started(UserUpdateDetails.class).size());
    }

    @Implements(InterstitialAds.class)
    public static class RecordingAds {
        static Activity shownOn;

        @Implementation
        public static void showAd(Activity activity, boolean showNow, InterstitialAds.AdCallback callback) {
            shownOn = activity;
            callback.onAdClosed();
        }
    }

    @Test
    @Config(shadows = RecordingAds.class, instrumentedPackages = "com.evratra.cricbuzz.cricketline.nebula.Ads")
    public void tossPredictionOnAListedMatchIsSavedOnceAndCounted() throws Exception {
        String uid = signIn("a@example.com");
        FirebaseDatabase.getInstance().getReference("Users").child(uid).child("ChannelName").setValue("Ace");
        JSONObject match = new JSONObject();
        // Every key a match row reads gets a value first, so no field is missing when the list
        // parses it; the fields the test checks are then overwritten.
        for (String key : ("fav_team matchs match_date match_id match_status match_time match_type max_rate min_rate result series"
                + " session s_max s_min s_ovr team_a team_a_id team_a_img team_a_short team_b team_b_id team_b_img team_b_short venue").split(" ")) {
            match.put(key, "http://127.0.0.1:1/" + key);
        }
        match.put("match_id", "77").put("match_type", "T20").put("team_a_short", "IND").put("team_b_short", "AUS")
                .put("match_status", "Upcoming").put("series", "Cup").put("matchs", "1st T20").put("match_date", "2026/12/20");
        // The file is written before the server starts on the same folder, so the first request
        // already finds one match in the data array.
        Files.writeString(new File(temp.getRoot(), "recentMatches.json").toPath(), new JSONObject().put("data", new JSONArray().put(match)).toString());
        server = ScoreApiServer.start(temp.getRoot());
        NewPrediction list = Robolectric.buildActivity(NewPrediction.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerview_news_prediction);
        // Polls up to 100 rounds of idle plus 50 ms of real sleep and stops as soon as a row
        // exists, because the list fills asynchronously. The hidden progress bar then confirms
        // loading finished.
        for (int i = 0; i < 100 && rows.getChildCount() == 0; i++) {
            idle();
            Thread.sleep(50);
        }
        assertEquals(View.GONE, list.findViewById(R.id.progress_newprediction_matchlist).getVisibility());
        // Clicking the row must show the ad on this very screen. The shadow's close callback then
        // starts NewPrediction2 carrying match id "77".
        rows.getChildAt(0).performClick();
        assertSame(list, RecordingAds.shownOn);
        Intent pick = started(NewPrediction2.class).get(0);
        assertEquals("77", pick.getStringExtra("match_id"));

        // The same toss pick of the first team is submitted twice, each time on a fresh
        // NewPrediction2 and confirmed in the dialog. The second submission must be refused with
        // "Already Toss Predict!!", leaving one PredictList document and TossPred raised once,
        // from "0" to "1", in both stores.
        for (int attempt = 0; attempt < 2; attempt++) {
            NewPrediction2 page = Robolectric.buildActivity(NewPrediction2.class, pick).setup().get();
            idle();
            page.findViewById(R.id.btn_toss_choose).performClick();
            assertEquals(View.VISIBLE, page.findViewById(R.id.linear_toss1).getVisibility());
            page.findViewById(R.id.rerlative_team1_new_pred).performClick();
            page.findViewById(R.id.btn_submit_prediction).performClick();
            idle();
            answerYes();
        }
        assertEquals("Already Toss Predict!!", toast());
        List<DocumentSnapshot> saved = docs("PredictList");
        assertEquals(1, saved.size());
        assertEquals("IND", saved.get(0).getString("TossPredict1"));
        // SeriesName joins the match's series and matchs fields with ", ": "Cup" and "1st T20"
        // give "Cup, 1st T20".
        assertEquals("Cup, 1st T20", saved.get(0).getString("SeriesName"));
        // The Realtime Database copy sits under PredictionList, keyed by the Firestore document
        // id.
        assertEquals(uid, read("PredictionList/" + saved.get(0).getId() + "/userid1").getValue(String.class));
        assertEquals("1", read("Users/" + uid + "/TossPred").getValue(String.class));
        assertEquals("1", docs("Users").get(0).getString("TossPred"));
        // Only the accepted submission opens UserMainPage.
        assertEquals(1, started(UserMainPage.class).size());
    }

    @Test
    public void upcomingMatchBoundOnARowThatShowedALiveOneIsShown() {
        // One view holder is bound first to a Live match and then to an Upcoming one, as a
        // recycled row would be. The row must end visible with WRAP_CONTENT height, so each bind
        // has to set both again rather than keep what the previous match left.
        NewPrediction screen = Robolectric.buildActivity(NewPrediction.class).setup().get();
        List<HomeMatchItem> matches = new ArrayList<>();
        for (String status : new String[]{"Live", "Upcoming"}) {
            matches.add(new HomeMatchItem("", "", "", "7", status, "", "T20", "", "", "", "", "", "", "", "", "Team A", "",
                    "http://127.0.0.1:1/a", "A", "Team B", "", "http://127.0.0.1:1/b", "B", ""));
        }
        PredictionAdapter adapter = new PredictionAdapter(matches, screen);
        // A bare FrameLayout serves as parent because only the inflated row is inspected; view
        // type 0.
        PredictionAdapter.MatchViewHolder row = adapter.onCreateViewHolder(new FrameLayout(screen), 0);
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        assertEquals(View.VISIBLE, row.itemView.getVisibility());
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, row.itemView.getLayoutParams().height);
    }

    @Test
    public void sessionPredictionNeedsOverLimitAndYesNo() {
        String uid = signIn("a@example.com");
        started(UserMainPage.class);
        // The intent carries the extras NewPrediction2 reads, so the test skips the match list and
        // the ad.
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), NewPrediction2.class).putExtra("match_id", "9")
                .putExtra("teamShortNameA", "IND").putExtra("teamShortNameB", "AUS").putExtra("match_type", "T20");
        NewPrediction2 page = Robolectric.buildActivity(NewPrediction2.class, pick).setup().get();
        idle();
        // Session prediction with the 6-over limit and 45 runs but no yes/no pick. Confirming must
        // show "Plz Choose for Session" and write nothing to PredictList.
        page.findViewById(R.id.btn_session_choose).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.linear_session1).getVisibility());
        page.findViewById(R.id.radiobtn_t20_6over).performClick();
        type(page, R.id.editText_session_runs, "45");
        page.findViewById(R.id.btn_submit_prediction).performClick();
        answerYes();
        assertEquals("Plz Choose for Session", toast());
        assertTrue(docs("PredictList").isEmpty());

        // Position 1 of the yes/no spinner is expected to store "Yes". The listener is called
        // directly so the choice counts at once.
        Spinner yesNo = page.findViewById(R.id.spin_session_yesno);
        yesNo.setSelection(1);
        yesNo.getOnItemSelectedListener().onItemSelected(yesNo, null, 1, 1);
        page.findViewById(R.id.btn_submit_prediction).performClick();
        answerYes();
        DocumentSnapshot doc = docs("PredictList").get(0);
        assertEquals("Session Prediction", doc.getString("CategoryPredict"));
        assertEquals("6 Over", doc.getString("SessionOverLimit"));
        assertEquals("Yes", doc.getString("SessionYesNo"));
        assertEquals("45", doc.getString("SessionPredict"));
        // A session prediction raises only SessionPred, to "1"; TossPred stays "0".
        assertEquals("1", read("Users/" + uid + "/SessionPred").getValue(String.class));
        assertEquals("0", read("Users/" + uid + "/TossPred").getValue(String.class));
    }
}
