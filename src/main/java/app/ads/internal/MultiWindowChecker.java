/*
 * Decides whether an activity counts as being in multi-window mode. It returns false when flag
 * n0_2.t3 is off and uses Activity.isInMultiWindowMode when n0_2.v3 is on. Otherwise it compares
 * the configuration's screen size with the display metrics, within a tolerance scaled by density.
 */
package app.ads.internal;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.google.android.gms.internal.ads.n0_2;
import com.google.android.gms.internal.ads.pm;
import com.google.android.gms.internal.ads.qx2;

public class MultiWindowChecker extends WindowModeChecker
{
    @Override
    public final boolean isMultiWindow(final Activity activity, final Configuration configuration) {
        final boolean enabled = qx2.e().c(n0_2.t3);
        boolean result = false;
        if (!enabled) {
            return false;
        }
        if (qx2.e().c(n0_2.v3)) {
            result = activity.isInMultiWindowMode();
        }
        else {
            final int screenHeight = pm.s(activity, configuration.screenHeightDp);
            final int screenWidth = pm.s(activity, configuration.screenWidthDp);
            final WindowManager windowManager = (WindowManager)activity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            final DisplayMetrics displayMetrics = WindowUtils.getDisplayMetrics(windowManager);
            final int heightPixels = displayMetrics.heightPixels;
            final int widthPixels = displayMetrics.widthPixels;
            int statusBarHeight = 0;
            // The status bar height is looked up by resource name and stays 0 when no identifier
            // is found.
            final int identifier = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (identifier > 0) {
                statusBarHeight = activity.getResources().getDimensionPixelSize(identifier);
            }
            // Adding 0.5 before Math.round turns density 2.0 into round(2.5) = 3 and density 1.5
            // into round(2.0) = 2.
            final int densityScale = (int)Math.round(activity.getResources().getDisplayMetrics().density + 0.5);
            final int tolerance = qx2.e().c(n0_2.s3) * densityScale;
            // Example: display 1080 by 2000, configuration 1080 by 1900 after pm.s, status bar 80,
            // tolerance 30. Both differences are within 30, so result is true and the method
            // returns false.
            if (isWithinTolerance(heightPixels, screenHeight + statusBarHeight, tolerance) && isWithinTolerance(widthPixels, screenWidth, tolerance)) {
                result = true;
            }
            return !result;
        }
        return result;
    }
    
    private static boolean isWithinTolerance(final int value, final int target, final int tolerance) {
        return Math.abs(value - target) <= tolerance;
    }
}
