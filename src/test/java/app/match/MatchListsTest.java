/*
 * End-to-end Robolectric tests of MainActivity's match lists. setUp writes JSON files into a
 * temporary folder and ScoreApiServer serves them. The app's Volley requests then load them on
 * real threads, while the tests idle the main looper and poll. Each file wraps an array under
 * "data", and match() derives team names, time and result from the id, so assertions can name the
 * rows they expect. Helpers tap views, wait for a list to reach an exact row count, lay it out so
 * its rows exist, and check the intent a row click starts.
 */
package app.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.NetworkDispatcher;
import com.evratra.cricbuzz.cricketline.nebula.MainActivity;
import com.evratra.cricbuzz.cricketline.nebula.R;
import com.evratra.cricbuzz.cricketline.nebula.series.SeriesMainShow;
import com.squareup.picasso.PicassoProvider;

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

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.fixture.FixturesFragment;
import scoreapi.ScoreApiServer;

/** The match lists reached from MainActivity, on data served by the score-API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MatchListsTest {

    /**
     * A fresh folder for each test, so a file rewritten in one test cannot reach another.
     */
    @Rule
    public TemporaryFolder data = new TemporaryFolder();
    private ScoreApiServer server;
    private MainActivity main;

    @Before
    public void startServer() throws Exception {
        // The first two home matches share 12 Dec, so only the first row shows the date header.
        // Each row has its own status, so a click can check the status is passed on.
        JSONArray home = new JSONArray().put(match("1", "T20", "12 Dec").put("match_status", "Upcoming"))
                .put(match("2", "ODI", "12 Dec").put("match_status", "Live"))
                .put(match("3", "T20", "11 Dec").put("match_status", "Finished"));
        // An ODI and then a T20 on 14 Dec; the T20 filter check depends on this order.
        JSONArray upcoming = new JSONArray().put(match("4", "ODI", "14 Dec")).put(match("5", "T20", "14 Dec"))
                .put(match("6", "Test", "15 Dec"));
        JSONArray done = new JSONArray().put(match("7", "T20", "10 Dec")).put(match("8", "ODI", "10 Dec"));
        write("homeList", home);
        write("upcomingMatches", upcoming);
        write("recentMatches", done);
        write("seriesList", new JSONArray().put(new JSONObject().put("series_id", "9").put("series", "Cup")
                .put("image", "http://127.0.0.1:8808/img/9").put("start_date", "1 Dec").put("end_date", "20 Dec")
                .put("series_date", "Dec").put("total_matches", "2")));
        // Per-series data sits in a subfolder named by the series id; write creates that folder.
        write("upcomingMatchesBySeriesId/9", new JSONArray().put(match("10", "T20", "16 Dec"))
                .put(match("11", "T20", "16 Dec")));
        write("pointsTable/9", new JSONArray().put(new JSONObject().put("teams", "Northland").put("P", "3")
                .put("W", "2").put("L", "1").put("NR", "0").put("Pts", "4").put("NRR", "+0.5")));
        // Started after the files exist and before the activity is built, so the first requests
        // already find data.
        server = ScoreApiServer.start(data.getRoot());
        Robolectric.setupContentProvider(PicassoProvider.class); // a device creates it at the app's start
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void homeListGroupsByDateAndOpensMatchWithItsStatus() {
        RecyclerView list = listIn(main, R.id.recyclerview_live_home, 3);
        // The first row of a date shows the date header; the next row with the same date hides it.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.textview_count_time).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.textview_count_time).getVisibility());
        assertOpensMatch(list, 1, "2", "Live", "12 Dec");
    }

    @Test
    public void fixturesShowUpcomingWithFiltersAndRecentWithLinkBack() {
        tap(main.findViewById(R.id.nav_fixtures));
        ViewPager pager = main.findViewById(R.id.viewpagerid_fixture);
        // Page 1 of the fixtures pager is the recent list.
        assertEquals("Recent", pager.getAdapter().getPageTitle(1));
        RecyclerView upcoming = listIn(main, R.id.recyclerview_upcoming1, 3);
        // The upcoming data carries no match_status, yet the row opens with status Upcoming.
        assertOpensMatch(upcoming, 1, "5", "Upcoming", "14 Dec");
        // Only match 5 passes the T20 filter. As the first row, it shows its 14 Dec header even
        // though that date first appeared on the ODI row.
        tap(main.findViewById(R.id.btn_upcoming_t20));
        RecyclerView t20 = listIn(main, R.id.recyclerview_upcoming1, 1);
        assertEquals("Team 5A", text(row(t20, 0), R.id.textview_team_a_live));
        assertEquals("14 Dec", text(row(t20, 0), R.id.textview_count_time)); // its date was first seen on an ODI
        assertEquals(View.VISIBLE, row(t20, 0).findViewById(R.id.textview_count_time).getVisibility());

        // Recent rows open with status Finished.
        RecyclerView recent = listIn(main, R.id.recyclerview_recent1, 2);
        assertOpensMatch(recent, 1, "8", "Finished", "10 Dec");
        Fragment fixtures = fragmentIn(main);
        // The link in the recent list replaces the current fragment with a new FixturesFragment
        // instance.
        tap(main.findViewById(R.id.textview_upcomingFixture1));
        assertTrue(fragmentIn(main) instanceof FixturesFragment);
        assertNotSame(fixtures, fragmentIn(main));
    }

    @Test
    public void upcomingFilterWithoutMatchesDropsTheFormerFiltersRows() throws Exception {
        tap(main.findViewById(R.id.nav_fixtures));
        listIn(main, R.id.recyclerview_upcoming1, 3);
        tap(main.findViewById(R.id.btn_upcoming_t20));
        RecyclerView list = listIn(main, R.id.recyclerview_upcoming1, 1);
        // The file now holds only an ODI, so the reload for the Test filter finds nothing.
        write("upcomingMatches", new JSONArray().put(match("4", "ODI", "14 Dec")));
        tap(main.findViewById(R.id.btn_upcoming_test));
        // The sleep gives Volley's threads time to fetch the answer; idle then runs its delivery.
        Thread.sleep(300); // the answer, with no Test match, arrives
        idle();
        // Either no adapter or an empty one passes; the T20 row shown before must be gone.
        assertTrue(list.getAdapter() == null || list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void failedLoadsHideTheirSpinners() {
        // Deleting these files makes the loads for them fail.
        for (String name : new String[]{"homeList", "upcomingMatches", "recentMatches", "seriesList"}) {
            new File(data.getRoot(), name + ".json").delete();
        }
        tap(main.findViewById(R.id.nav_fixtures));
        // Each screen must hide its spinner when its load fails.
        waitFor(() -> gone(R.id.progress_bar_upcomingmain) && gone(R.id.progress_recentmain));
        tap(main.findViewById(R.id.nav_series));
        waitFor(() -> gone(R.id.progress_series_main));
        tap(main.findViewById(R.id.nav_home));
        waitFor(() -> gone(R.id.progress_homeApi));
    }

    @Test
    public void finishedLoadsLeaveNoRequestThreadsRunning() {
        listIn(main, R.id.recyclerview_live_home, 3);
        // Counts the Volley dispatcher threads alive once the home list has loaded.
        long before = dispatchers();
        tap(main.findViewById(R.id.nav_results));
        // The results screen loads after a delay, so the looper's clock is advanced by one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        listIn(main, R.id.recyclerview_completed, 2);
        tap(main.findViewById(R.id.nav_home));
        listIn(main, R.id.recyclerview_live_home, 3);
        // Once the loads finish, the count must fall back to at most the earlier one, so the loads
        // leave no extra dispatcher threads behind.
        waitFor(() -> dispatchers() <= before);
    }

    @Test
    public void resultsShowScoresAndResult() {
        tap(main.findViewById(R.id.nav_results));
        RecyclerView list = listIn(main, R.id.recyclerview_completed, 2);
        View row = row(list, 0);
        // The over count is wrapped in parentheses; the score and result come straight from the
        // match fields.
        assertEquals("(20)", text(row, R.id.tv_team_a_over_recent));
        assertEquals("150/7", text(row, R.id.tv_team_a_score_recent));
        assertEquals("Team 7A won", text(row, R.id.textview_result_recent));
    }

    @Test
    public void leavingResultsBeforeTheirDelayedLoadDoesNotCrash() {
        // Leaves before the delayed load runs. Advancing the clock then runs that load after the
        // fragment has been replaced.
        tap(main.findViewById(R.id.nav_results));
        tap(main.findViewById(R.id.nav_home));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(fragmentIn(main) instanceof HomeMatchesFragment);
    }

    @Test
    public void seriesRowOpensItsMatchesAndPointTable() {
        tap(main.findViewById(R.id.nav_series));
        RecyclerView series = listIn(main, R.id.recyclerview_series_list, 1);
        row(series, 0).performClick();
        // The series row starts SeriesMainShow and passes the series id.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SeriesMainShow.class.getName(), intent.getComponent().getClassName());
        assertEquals("9", intent.getStringExtra("series_id"));

        // Robolectric only records the started intent, so the activity is built from it here.
        SeriesMainShow show = Robolectric.buildActivity(SeriesMainShow.class, intent).setup().get();
        // The title is the series name.
        assertEquals("Cup", show.getTitle().toString());
        RecyclerView matches = listIn(show, R.id.recyclerview_series_matches_upcoming, 2);
        assertOpensMatch(matches, 1, "11", "Upcoming", "16 Dec");
        RecyclerView table = listIn(show, R.id.recyclerview_series_pointtable, 1);
        // The points column shows the Pts field.
        assertEquals("4", text(row(table, 0), R.id.textview_series_team_point));
        // Back finishes the activity.
        show.onBackPressed();
        assertTrue(show.isFinishing());
    }

    /**
     * Builds a match with every field the lists read. The listed fixed keys take their own name as
     * value, team names are "Team" plus the id plus A or B, and match_time is the id plus ":00".
     * For id 7 that gives Team 7A, Team 7B and 7:00.
     */
    private static JSONObject match(String id, String type, String date) throws Exception {
        JSONObject match = new JSONObject().put("match_id", id).put("match_type", type).put("match_date", date)
                .put("date_wise", date).put("match_time", id + ":00").put("result", "Team " + id + "A won");
        for (String key : new String[]{"fav_team", "matchs", "max_rate", "min_rate", "series", "session", "s_max",
                "s_min", "s_ovr", "venue", "team_a_id", "team_b_id"}) {
            match.put(key, key);
        }
        // Both teams get the short names Ta and Tb, over 20 and score 150/7.
        for (String team : new String[]{"a", "b"}) {
            match.put("team_" + team, "Team " + id + team.toUpperCase()).put("team_" + team + "_short", "T" + team)
                    .put("team_" + team + "_img", "http://127.0.0.1:8808/img/" + team)
                    .put("team_" + team + "_over", "20").put("team_" + team + "_scores", "150/7");
        }
        return match;
    }

    /**
     * Writes {"data": items} to name.json under the folder. Names with a slash need their
     * subfolder created first.
     */
    private void write(String name, JSONArray items) throws Exception {
        File file = new File(data.getRoot(), name + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new JSONObject().put("data", items).toString().getBytes("UTF-8"));
    }

    /** Idles the main looper while Volley's threads talk to the stand-in, until the condition holds. */
    private static void waitFor(BooleanSupplier condition) {
        // Up to 500 rounds of idling plus a 10 ms sleep, about 5 seconds in all, before the final
        // assertion fails on a condition still false.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void tap(View view) {
        view.performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list with the given id once it shows the given number of rows. */
    private static RecyclerView listIn(android.app.Activity activity, int id, int rows) {
        // Waits for the exact count, not a minimum, so a list still showing an older set of rows
        // keeps the wait going.
        waitFor(() -> {
            RecyclerView list = activity.findViewById(id);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == rows;
        });
        RecyclerView list = activity.findViewById(id);
        // Measuring and laying out at 480 by 4000 pixels makes the RecyclerView create holders for
        // the rows; without a layout, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list;
    }

    private boolean gone(int id) {
        return main.findViewById(id).getVisibility() == View.GONE;
    }

    private static long dispatchers() {
        // NetworkDispatcher is a Thread subclass, so live dispatchers can be picked out of all
        // running threads.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }

    private static View row(RecyclerView list, int position) {
        // This works only on a list that has been laid out, which listIn ensures.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static Fragment fragmentIn(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_frame);
    }

    /**
     * Clicks the row and reads the next started intent. It must target LiveScoreHome and carry the
     * match's id, its status, the id plus ":00" as time, and its date.
     */
    private static void assertOpensMatch(RecyclerView list, int position, String id, String status, String date) {
        row(list, position).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.evratra.cricbuzz.cricketline.nebula.livepage.LiveScoreHome",
                intent.getComponent().getClassName());
        assertEquals(id, intent.getStringExtra("match_id"));
        assertEquals(status, intent.getStringExtra("matchStatus"));
        assertEquals(id + ":00", intent.getStringExtra("match_time"));
        assertEquals(date, intent.getStringExtra("matchDate"));
    }
}
