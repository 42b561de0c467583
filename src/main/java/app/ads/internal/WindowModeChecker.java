package app.ads.internal;

import android.app.Activity;
import android.content.res.Configuration;

/**
 * Multi-window check by API level: without multi-window support an activity never is in it.
 */
public class WindowModeChecker
{
    /**
     * Always false here, whatever the activity or configuration.
     */
    public boolean isMultiWindow(final Activity activity, final Configuration configuration) {
        return false;
    }
}
