package app.ads.internal;

import android.app.Activity;

/**
 * Window features by API level: without display cutouts there is nothing to set up.
 */
public class WindowFeatureHandler extends MultiWindowChecker
{
    /**
     * Does nothing, so callers can call it on every API level without a check.
     */
    public void setupCutout(final Activity activity) {
    }
}
