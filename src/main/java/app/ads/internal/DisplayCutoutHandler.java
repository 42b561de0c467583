/*
 * Lets an activity draw into the display cutout once, so that the cutout's shape can be recorded.
 * setupCutout switches the window to SHORT_EDGES and installs a WindowInsetsListener. That
 * listener stores the cutout rects in the runtime's CutoutStore and switches the mode back to
 * NEVER.
 */
package app.ads.internal;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import app.ads.runtime.AdsRuntime;
import com.google.android.gms.internal.ads.n0_2;
import com.google.android.gms.internal.ads.qx2;

public final class DisplayCutoutHandler extends WindowFeatureHandler
{
    /**
     * SHORT_EDGES when shortEdges, else NEVER; attributes are written only when the mode changes, to
     * avoid relayouts.
     */
    static void setCutoutMode(final boolean shortEdges, final Activity activity) {
        final Window window = activity.getWindow();
        final WindowManager.LayoutParams attributes = window.getAttributes();
        final int layoutInDisplayCutoutMode = attributes.layoutInDisplayCutoutMode;
        int mode;
        if (shortEdges) {
            mode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        else {
            mode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
        }
        if (mode == layoutInDisplayCutoutMode) {
            return;
        }
        attributes.layoutInDisplayCutoutMode = mode;
        window.setAttributes(attributes);
    }
    
    @Override
    public final void setupCutout(final Activity activity) {
        // Does nothing unless the n0_2.L0 flag is on.
        if (!qx2.e().c(n0_2.L0)) {
            return;
        }
        final AdsRuntime runtime = AdsRuntime.getInstance();
        // Any stored cutout, even an empty string, means the measurement has already been taken.
        if (runtime.getCutoutStore().getCutout() != null) {
            return;
        }
        // Activities in multi-window mode are skipped and keep their current mode.
        if (activity.isInMultiWindowMode()) {
            return;
        }
        setCutoutMode(true, activity);
        // The mode is set before the listener is installed, so the insets the listener receives
        // come from a window laid out under SHORT_EDGES.
        activity.getWindow().getDecorView().setOnApplyWindowInsetsListener(new WindowInsetsListener(this, activity));
    }
}
