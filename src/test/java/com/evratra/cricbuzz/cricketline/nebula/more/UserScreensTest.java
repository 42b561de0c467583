/*
 * Drives the profile, new prediction and feedback screens under Robolectric against Firebase
 * Realtime Database, Firestore and Auth. Each test seeds data, opens a screen and reads its views.
 * Helpers imported from UserFoldTest sign in, run pending work, read database nodes, collect
 * started intents by class and return the last toast. Every test starts from the fresh Firebase
 * instances set up in reset, and most reach the profile the way a user would, through
 * MainActivity's menu.
 */
package com.evratra.cricbuzz.cricketline.nebula.more;

import static com.evratra.cricbuzz.cricketline.nebula.UserFold.UserFoldTest.answerYes;
import static com.evratra.cricbuzz.cricketline.nebula.UserFold.UserFoldTest.idle;
import static com.evratra.cricbuzz.cricketline.nebula.UserFold.UserFoldTest.read;
import static com.evratra.cricbuzz.cricketline.nebula.UserFold.UserFoldTest.signIn;
import static com.evratra.cricbuzz.cricketline.nebula.UserFold.UserFoldTest.started;
import static com.evratra.cricbuzz.cricketline.nebula.UserFold.UserFoldTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evratra.cricbuzz.cricketline.nebula.MainActivity;
import com.evratra.cricbuzz.cricketline.nebula.R;
import com.evratra.cricbuzz.cricketline.nebula.UserFold.NewPrediction;
import com.evratra.cricbuzz.cricketline.nebula.UserFold.SignUpPage;
import com.evratra.cricbuzz.cricketline.nebula.UserFold.UserUpdateDetails;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;
import com.squareup.picasso.PicassoProvider;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class UserScreensTest {

    /**
     * Runs before every test: clearing the FirebaseApp instances keeps one test's data and sign-in
     * out of the next, and setting up PicassoProvider gives Picasso the context it needs when a
     * screen loads images.
     */
    @Before
    public void reset() {
        FirebaseApp.clearInstancesForTest();
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /**
     * Builds a map from alternating keys and values, so map("Name", "Ace") gives {Name=Ace}. An
     * odd number of arguments throws on the missing value, and every value is stored as a String,
     * counts included.
     */
    private static Map<String, Object> map(String... pairs) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            m.put(pairs[i], pairs[i + 1]);
        }
        return m;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the profile entry in a fresh MainActivity, then builds UserMainPage from the first
     * intent returned by the second started call, so the screen runs with the intent the click
     * produced. The first started call's result is unused. The closing idle delivers the screen's
     * Firebase reads before the caller checks views.
     */
    private UserMainPage openProfile() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        started(UserMainPage.class);
        main.findViewById(R.id.nav_profile).performClick();
        UserMainPage page = Robolectric.buildActivity(UserMainPage.class, started(UserMainPage.class).get(0)).setup().get();
        idle();
        return page;
    }

    @Test
    public void profileShowsAccuracyOwnPredictionsAndWins() {
        // Seeds a profile with toss 3 of 4, match 1 of 1 and session 0 of 0, plus one prediction
        // and one win owned by this user and one of each owned by another user.
        String uid = signIn("a@example.com");
        FirebaseDatabase db = FirebaseDatabase.getInstance();
        db.getReference("Users").child(uid).setValue(map("ChannelName", "Ace", "ChannelLink", "t.me/ace", "ChannelSubs", "900",
                "ExpertTag", "Pro", "ImgLogo", "", "TossPred", "4", "TossPass", "3", "MatchPred", "1", "MatchPass", "1",
                "SessionPred", "0", "SessionPass", "0", "FantasyPass", "0"));
        FirebaseFirestore.getInstance().collection("PredictList").document("p1").set(map("userid1", uid, "TeamA", "IND",
                "TeamB", "AUS", "CategoryPredict", "Toss Prediction", "TossPredict1", "IND", "PredictPassFail", "Fail"));
        FirebaseFirestore.getInstance().collection("PredictList").document("p2").set(map("userid1", "someone", "TeamA", "ENG"));
        db.getReference("Leaderboard/AllWinnersList/w1").setValue(map("Name", "Ace", "UserId", uid, "Rank", "2", "Prize", "500", "Contest", "Weekly"));
        db.getReference("Leaderboard/AllWinnersList/w2").setValue(map("Name", "Bob", "UserId", "someone", "Rank", "1", "Prize", "900", "Contest", "Weekly"));
        idle();

        UserMainPage page = openProfile();
        assertEquals("Ace", text(page.getWindow().getDecorView(), R.id.textview_channel_name_profile_user));
        assertEquals("900 Subscribers", text(page.getWindow().getDecorView(), R.id.textview_channel_subs_profile_user));
        // The expected 80% equals passes over predictions summed across categories: (3 + 1 + 0) /
        // (4 + 1 + 0) = 4/5, while toss alone gives 3/4 = 75%.
        assertEquals("80%", text(page.getWindow().getDecorView(), R.id.textview_total_accu_profile_user));
        assertEquals("75%", text(page.getWindow().getDecorView(), R.id.textview_toss_accu_profile_user));
        assertEquals("3/4", text(page.getWindow().getDecorView(), R.id.textview_toss1_user));

        RecyclerView predictions = page.findViewById(R.id.recyclerview_user_match_list2);
        // Only p1 has userid1 equal to the signed-in uid, so the list holds one row, which shows
        // p1's TeamA and PredictPassFail values.
        assertEquals(1, predictions.getAdapter().getItemCount());
        assertEquals("IND", text(predictions.getChildAt(0), R.id.textview_count_time));
        assertEquals("Fail", text(predictions.getChildAt(0), R.id.textview_count_predictions));

        RecyclerView wins = page.findViewById(R.id.recyclerview_user_wincontest_list2);
        // Rows are told apart by name. The user's own win shows a claim button with the prize, and
        // clicking it should start a view intent. Rows of other users stay in the list at zero
        // height.
        assertEquals(View.GONE, page.findViewById(R.id.linearLayout_contestwin_claim).getVisibility());
        for (int i = 0; i < wins.getChildCount(); i++) {
            View row = wins.getChildAt(i);
            if (text(row, R.id.textview_winner_name).equals("Ace")) {
                assertEquals("Claim  ₹500", text(row, R.id.btn_winner_claim));
                row.findViewById(R.id.btn_winner_claim).performClick();
            } else {
                assertEquals(0, row.getLayoutParams().height);
            }
        }
        Intent claim = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, claim.getAction());

        // Each button should start one screen: add prediction opens NewPrediction, edit opens
        // UserUpdateDetails, and back returns to MainActivity.
        page.findViewById(R.id.fab_add_prediction).performClick();
        assertEquals(1, started(NewPrediction.class).size());
        page.findViewById(R.id.img_edit_btn).performClick();
        assertEquals(1, started(UserUpdateDetails.class).size());
        page.onBackPressed();
        assertEquals(1, started(MainActivity.class).size());
    }

    /**
     * The only row first holds Bob's win, which the profile collapses. After w1 is removed and w2
     * added, the row holds the user's own win, and a height above zero shows the row is expanded
     * again when rebound.
     */
    @Test
    public void ownWinShowsInARowReusedFromAnotherUsers() {
        String uid = signIn("a@example.com");
        FirebaseDatabase db = FirebaseDatabase.getInstance();
        db.getReference("Leaderboard/AllWinnersList/w1").setValue(map("Name", "Bob", "UserId", "someone", "Rank", "1", "Prize", "900", "Contest", "Weekly"));
        UserMainPage page = openProfile();
        db.getReference("Leaderboard/AllWinnersList/w1").setValue(null);
        db.getReference("Leaderboard/AllWinnersList/w2").setValue(map("Name", "Ace", "UserId", uid, "Rank", "2", "Prize", "500", "Contest", "Weekly"));
        idle();
        View row = ((RecyclerView) page.findViewById(R.id.recyclerview_user_wincontest_list2)).getChildAt(0);
        assertEquals("Ace", text(row, R.id.textview_winner_name));
        assertTrue(row.getHeight() > 0);
    }

    /**
     * Both adapters are kept before the screen is destroyed. Data written afterwards for this user
     * must not reach them, so both reporting zero rows shows that destroying the screen ends their
     * listening.
     */
    @Test
    public void closedProfileStopsListeningToItsLists() {
        String uid = signIn("a@example.com");
        ActivityController<UserMainPage> profile = Robolectric.buildActivity(UserMainPage.class).setup();
        idle();
        RecyclerView.Adapter<?> predictions = ((RecyclerView) profile.get().findViewById(R.id.recyclerview_user_match_list2)).getAdapter();
        RecyclerView.Adapter<?> wins = ((RecyclerView) profile.get().findViewById(R.id.recyclerview_user_wincontest_list2)).getAdapter();
        profile.pause().stop().destroy();
        FirebaseFirestore.getInstance().collection("PredictList").document("p1").set(map("userid1", uid, "TeamA", "IND"));
        FirebaseDatabase.getInstance().getReference("Leaderboard/AllWinnersList/w1").setValue(map("Name", "Ace", "UserId", uid));
        idle();
        assertEquals(0, predictions.getItemCount());
        assertEquals(0, wins.getItemCount());
    }

    /**
     * With the user's node removed, the profile shows the join toast and NewPrediction also sends
     * the user on, so two SignUpPage launches are expected, one from each screen.
     */
    @Test
    public void userWithoutStoredProfileIsAskedToJoinFromProfileAndNewPrediction() {
        String uid = signIn("a@example.com");
        FirebaseDatabase.getInstance().getReference("Users").child(uid).setValue(null);
        openProfile();
        assertEquals("Plz Join First", toast());
        Robolectric.buildActivity(NewPrediction.class).setup();
        idle();
        assertEquals(2, started(SignUpPage.class).size());
    }

    @Test
    public void logOutSignsTheUserOut() {
        signIn("a@example.com");
        UserMainPage page = openProfile();
        // After the logout click and answerYes, the current user must be null and MainActivity
        // started once.
        page.findViewById(R.id.btn_logout).performClick();
        answerYes();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(1, started(MainActivity.class).size());
    }

    @Test
    public void feedbackNeedsTitleAndDescriptionAndIsStored() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.nav_feedback).performClick();
        Activity page = Robolectric.buildActivity(Suggestions.class, started(Suggestions.class).get(0)).setup().get();
        // Upload checks the title before the description: with both empty only the title toast
        // appears, and the description toast appears only once a title is set.
        page.findViewById(R.id.button_upload).performClick();
        assertEquals("Plz add Title", toast());
        ((EditText) page.findViewById(R.id.edittext_title)).setText("Dark mode");
        page.findViewById(R.id.button_upload).performClick();
        assertEquals("Plz add Desc", toast());
        ((EditText) page.findViewById(R.id.edittext_desc)).setText("Please add it");
        page.findViewById(R.id.button_upload).performClick();
        idle();
        // Feedback holds one pushed child whose own key is also stored in PostId. The title field
        // is expected to be emptied after a successful upload.
        DataSnapshot sent = read("Feedback").getChildren().iterator().next();
        assertEquals("Dark mode", sent.child("Title").getValue(String.class));
        assertEquals("Please add it", sent.child("Desc").getValue(String.class));
        assertEquals(sent.getKey(), sent.child("PostId").getValue(String.class));
        assertEquals("", text(page.getWindow().getDecorView(), R.id.edittext_title));
    }
}
