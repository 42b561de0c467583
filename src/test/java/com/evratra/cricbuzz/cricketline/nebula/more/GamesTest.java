/*
 * Checks, under Robolectric, that the games and quiz entries in MainActivity's menu each start
 * their own screen. That screen loads a page from the expected host with JavaScript on and
 * finishes on back. One loop runs both cases, and index i picks the clicked view, the WebView id,
 * the host prefix and the expected screen class.
 */
package com.evratra.cricbuzz.cricketline.nebula.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.evratra.cricbuzz.cricketline.nebula.MainActivity;
import com.evratra.cricbuzz.cricketline.nebula.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GamesTest {

    @Test
    public void gamesAndQuizOpenTheirPageFromMainActivity() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[][] cases = {{R.id.nav_games, R.id.webview_gamezop_main}, {R.id.nav_quiz, R.id.webview_quizzop_main}};
        String[] hosts = {"https://gamezop.com/", "https://www.quizzop.com/"};
        for (int i = 0; i < 2; i++) {
            main.findViewById(cases[i][0]).performClick();
            // getNextStartedActivity takes the intent off the application's started queue, so each
            // pass reads the launch made by its own click and not the one from the pass before.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Class<? extends Activity> screen = i == 0 ? Gamezop.class : Quizzop.class;
            assertEquals(screen.getName(), next.getComponent().getClassName());
            Activity page = Robolectric.buildActivity(screen, next).setup().get();
            // Runs main-looper work queued during setup, for up to one second of clock time,
            // before the WebView's last loaded URL is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            WebView web = page.findViewById(cases[i][1]);
            assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(hosts[i]));
            assertTrue(web.getSettings().getJavaScriptEnabled());
            page.onBackPressed();
            assertTrue(page.isFinishing());
        }
    }
}
