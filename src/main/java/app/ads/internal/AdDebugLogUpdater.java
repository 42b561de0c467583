/*
 * Starts an AdDebugLogTask only when tm.p accepts the context and tm.l returns false. The task's
 * future then goes to ln.a, labelled with this method's name.
 */
package app.ads.internal;

import android.content.Context;

import com.google.android.gms.internal.ads.ln;
import com.google.android.gms.internal.ads.sw1;
import com.google.android.gms.internal.ads.tm;
import com.google.android.gms.internal.ads.zm;

public final class AdDebugLogUpdater
{
    public static void updateEnablement(final Context context) {
        if (!tm.p(context)) {
            return;
        }
        if (!tm.l()) {
            final sw1<?> future = new AdDebugLogTask(context).start();
            zm.h("Updating ad debug logging enablement.");
            ln.a(future, "AdDebugLogUpdater.updateEnablement");
        }
    }
}
