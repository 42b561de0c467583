/*
 * Reads the default display's metrics into a fresh DisplayMetrics through the given window
 * manager, so callers need no Display of their own.
 */
package app.ads.internal;

import android.util.DisplayMetrics;
import android.view.WindowManager;

final class WindowUtils
{
    /** The metrics of the display's app area. */
    static DisplayMetrics getDisplayMetrics(final WindowManager windowManager) {
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics;
    }
}
