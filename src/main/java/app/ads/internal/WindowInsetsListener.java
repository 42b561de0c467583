/*
 * Insets callback that records the display cutout once in the runtime's CutoutStore as a string of
 * bounding rects. It then switches the activity's cutout mode back to NEVER and lets the view
 * apply the insets as usual.
 */
package app.ads.internal;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import app.ads.runtime.AdsRuntime;

import java.util.Locale;

final class WindowInsetsListener implements View.OnApplyWindowInsetsListener
{
    private final Activity activity;
    private final DisplayCutoutHandler handler;

    WindowInsetsListener(final DisplayCutoutHandler handler, final Activity activity) {
        this.handler = handler;
        this.activity = activity;
    }

    public final WindowInsets onApplyWindowInsets(final View view, final WindowInsets windowInsets) {
        final AdsRuntime runtime = AdsRuntime.getInstance();
        // Records only while nothing is stored; after the first pass, later insets leave the
        // stored value as it is.
        if (runtime.getCutoutStore().getCutout() == null) {
            final DisplayCutout displayCutout = windowInsets.getDisplayCutout();
            String cutout = "";
            if (displayCutout != null) {
                final CutoutStore cutoutStore = AdsRuntime.getInstance().getCutoutStore();
                // Joins the bounding rects as "left,top,right,bottom" entries separated by '|'
                for (final Rect rect : displayCutout.getBoundingRects()) {
                    final String bounds = String.format(Locale.US, "%d,%d,%d,%d", rect.left, rect.top, rect.right, rect.bottom);
                    // Example: rects (0,0,100,80) and (900,0,1000,80) give
                    // "0,0,100,80|900,0,1000,80"; the separator goes only before the second and
                    // later entries.
                    if (!TextUtils.isEmpty(cutout)) {
                        cutout += "|";
                    }
                    cutout += bounds;
                }
                cutoutStore.setCutout(cutout);
            }
            else {
                // When there is no cutout, an empty string is stored, and it still counts as
                // recorded at the null check above.
                AdsRuntime.getInstance().getCutoutStore().setCutout("");
            }
        }
        // Runs on every insets pass, not only on the one that records the cutout.
        DisplayCutoutHandler.setCutoutMode(false, this.activity);
        return view.onApplyWindowInsets(windowInsets);
    }
}
