/*
 * Robolectric tests for the ad runtime's internal helpers: debug-log enablement and the Ads log
 * tag, cutout setup, the multi-window check, the global-layout watcher's listener lifecycle, a
 * forwarding broadcast receiver, and a body request whose result reaches a future. Log checks read
 * ShadowLog by the Ads tag. Layout and scroll events are dispatched by hand on the decor view's
 * ViewTreeObserver. The network test runs a RequestQueue whose network is a lambda, so no server
 * is involved.
 */
package app.ads.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Insets;
import android.graphics.Rect;
import android.os.Looper;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;

import com.android.volley.Network;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.NoCache;
import com.android.volley.AuthFailureError;
import com.android.volley.ExecutorDelivery;
import com.google.android.gms.internal.ads.tm;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import app.ads.runtime.AdsRuntime;

@RunWith(RobolectricTestRunner.class)
public class AdsInternalsTest {

    /**
     * Matches whole messages only, across everything logged under the Ads tag so far in this test.
     */
    private static boolean adsLogged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void updateEnablementReadsTheAdIdFlagInTheBackground() throws Exception {
        AdDebugLogUpdater.updateEnablement(RuntimeEnvironment.getApplication());
        assertTrue(adsLogged("Updating ad debug logging enablement."));
        // The flag is read off the calling thread, so the second message is polled for up to about
        // 2 seconds (100 tries of 20 ms).
        for (int i = 0; i < 100 && !adsLogged("Update ad debug logging enablement as false"); i++) {
            Thread.sleep(20);
        }
        assertTrue(adsLogged("Update ad debug logging enablement as false"));
    }

    @Test
    public void adsLogWritesVerboseOnlyWhenTheAdsTagIsVerbose() {
        // This is logged before the tag is made verbose and must not appear; the single entry left
        // afterwards shows the tag is checked on each call.
        AdsLog.verbose("hidden");
        ShadowLog.setLoggable("Ads", Log.VERBOSE);
        AdsLog.verbose("shown");
        assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
        assertEquals("shown", ShadowLog.getLogsForTag("Ads").get(0).msg);
    }

    @Test
    public void setupCutoutRecordsTheCutoutRectsAndSwitchesBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new DisplayCutoutHandler().setupCutout(activity);
        // setupCutout puts the window in cutout mode 1 before any insets arrive.
        assertEquals(1, activity.getWindow().getAttributes().layoutInDisplayCutoutMode);

        // One bounding rect covers the top 80 pixels across a 100-pixel width; sending it through
        // the decor view lets the handler react to the insets.
        DisplayCutout cutout = new DisplayCutout(Insets.of(0, 80, 0, 0), null, new Rect(0, 0, 100, 80), null, null);
        activity.getWindow().getDecorView().dispatchApplyWindowInsets(
                new WindowInsets.Builder().setDisplayCutout(cutout).build());
        // The rect is stored as left,top,right,bottom joined by commas, and once it is recorded
        // the window's mode changes to 2.
        assertEquals("0,0,100,80", AdsRuntime.getInstance().getCutoutStore().getCutout());
        assertEquals(2, activity.getWindow().getAttributes().layoutInDisplayCutoutMode);
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp-mdpi")
    public void isMultiWindowComparesTheConfiguredSizeWithTheDisplay() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Resources res = activity.getResources();
        // At mdpi a dp equals a pixel, so subtracting the platform status-bar height from the
        // qualifier's 470 makes the configured height match the display.
        int statusBar = res.getDimensionPixelSize(res.getIdentifier("status_bar_height", "dimen", "android"));
        Configuration configuration = new Configuration(res.getConfiguration());
        configuration.screenWidthDp = 320;
        configuration.screenHeightDp = 470 - statusBar;
        MultiWindowChecker checker = new MultiWindowChecker();
        assertEquals(false, checker.isMultiWindow(activity, configuration));
        // With the width halved from 320 to 160 dp the sizes disagree, which the checker reports
        // as multi-window.
        configuration.screenWidthDp = 160;
        assertEquals(true, checker.isMultiWindow(activity, configuration));
    }

    /**
     * Shared fixture for the watcher tests: a set-up activity showing one plain view, and a
     * watcher whose layout and scroll callbacks only bump counters.
     */
    private static final class Watched {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final View view = new View(activity);
        /**
         * One-element arrays let the lambdas increment the counts.
         */
        final int[] layouts = new int[1];
        final int[] scrolls = new int[1];
        final GlobalLayoutWatcher watcher = new GlobalLayoutWatcher(activity, view,
                () -> layouts[0]++, () -> scrolls[0]++);

        Watched() {
            activity.setContentView(view);
        }

        /**
         * Runs one global-layout pass on that activity's decor view and returns how many layout
         * callbacks the watcher ran; 0 means the watcher is not listening there.
         */
        int layoutCallsOn(Activity window) {
            int before = layouts[0];
            window.getWindow().getDecorView().getViewTreeObserver().dispatchOnGlobalLayout();
            return layouts[0] - before;
        }
    }

    @Test
    public void watcherListensOnlyWhileResumedAndAttached() {
        Watched w = new Watched();
        // Resuming alone is not enough. The watcher listens only while it is both resumed and
        // attached, and either pausing or detaching stops it.
        w.watcher.onResume();
        assertEquals(0, w.layoutCallsOn(w.activity));
        w.watcher.onWindowAttached();
        assertTrue(w.layoutCallsOn(w.activity) > 0);
        w.watcher.onPause();
        assertEquals(0, w.layoutCallsOn(w.activity));
        w.watcher.onResume();
        assertTrue(w.layoutCallsOn(w.activity) > 0);
        w.watcher.onWindowDetached();
        assertEquals(0, w.layoutCallsOn(w.activity));
    }

    @Test
    public void watcherHandsScrollsToTheScrollListenerItIsGiven() {
        Watched w = new Watched();
        w.watcher.onWindowAttached();
        w.watcher.onResume();
        ViewTreeObserver observer = w.activity.getWindow().getDecorView().getViewTreeObserver();
        // Fired through ReflectionHelpers rather than by a direct call; one dispatch must reach
        // the scroll callback exactly once.
        ReflectionHelpers.callInstanceMethod(observer, "dispatchOnScrollChanged");
        assertEquals(1, w.scrolls[0]);
        w.watcher.onPause();
        // After the pause, the same dispatch leaves the count at 1.
        ReflectionHelpers.callInstanceMethod(observer, "dispatchOnScrollChanged");
        assertEquals(1, w.scrolls[0]);
    }

    @Test
    public void watcherPausedWithoutActivityListensOnTheNextOne() {
        Watched w = new Watched();
        w.watcher.onWindowAttached();
        w.watcher.onResume();
        // The activity is cleared before the pause; the test then checks that the watcher still
        // listens on the next activity it is given.
        w.watcher.setActivity(null);
        w.watcher.onPause();
        Activity next = Robolectric.buildActivity(Activity.class).setup().get();
        ((ViewGroup) w.view.getParent()).removeView(w.view);
        next.setContentView(w.view);
        // The view is moved to the new activity first, since a view can have only one parent.
        w.watcher.setActivity(next);
        w.watcher.onResume();
        assertTrue(w.layoutCallsOn(next) > 0);
    }

    @Test
    public void forwardingReceiverHandsBroadcastsToItsTarget() {
        Context app = RuntimeEnvironment.getApplication();
        List<String> handled = new ArrayList<>();
        // The target only records each action. The broadcast below names the app's own package, to
        // match this not-exported registration.
        app.registerReceiver(new ForwardingReceiver((context, intent) -> handled.add(intent.getAction())),
                new IntentFilter("ads.TEST"), Context.RECEIVER_NOT_EXPORTED);
        app.sendBroadcast(new Intent("ads.TEST").setPackage(app.getPackageName()));
        // Delivery to the receiver is posted to the main looper, so the looper is idled before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("ads.TEST"), handled);
    }

    @Test
    public void bodyRequestCarriesBodyAndHeadersAndItsResultReachesTheFuture() throws Exception {
        List<String> sent = new ArrayList<>();
        // Records each request's body and headers in sent and answers "done". A request with no
        // body throws NoConnectionError, which drives the failure case below.
        Network network = request -> {
            try {
                byte[] body = request.getBody();
                if (body == null) {
                    throw new NoConnectionError();
                }
                sent.add(new String(body, "UTF-8") + " " + request.getHeaders());
                return new NetworkResponse("done".getBytes("UTF-8"));
            } catch (IOException | AuthFailureError e) {
                throw new VolleyError(e);
            }
        };
        // One dispatcher and no cache. Delivery runs callbacks on the thread that posts them, so
        // results arrive without a main looper.
        RequestQueue queue = new RequestQueue(new NoCache(), network, 1, new ExecutorDelivery(Runnable::run));
        queue.start();
        List<String> bodies = new ArrayList<>();
        // Records each string passed to q into bodies.
        tm responses = new tm() {
            @Override
            public void q(String body) {
                bodies.add(body);
            }
        };
        RequestContext client = new RequestContext();
        String url = "http://127.0.0.1:8808/ad";

        ResultFuture<String> ok = new ResultFuture<>();
        queue.add(new BodyRequest(client, Request.Method.POST, url, ok, new UrlLoadErrorListener(client, url, ok),
                "a=1".getBytes("UTF-8"), Collections.singletonMap("X-Ad", "7"), responses));
        // get waits up to 5 seconds. The body and the single header reached the network, and the
        // response body was also passed to q.
        assertEquals("done", ok.get(5, TimeUnit.SECONDS));
        assertEquals("[a=1 {X-Ad=7}]", sent.toString());
        assertEquals("[done]", bodies.toString());

        // A GET with no body makes the network throw, and the error listener completes this future
        // with null instead of failing it.
        ResultFuture<String> failed = new ResultFuture<>();
        queue.add(new BodyRequest(client, Request.Method.GET, url, failed, new UrlLoadErrorListener(client, url, failed),
                null, null, responses));
        assertNull(failed.get(5, TimeUnit.SECONDS));
        queue.stop();
    }
}
