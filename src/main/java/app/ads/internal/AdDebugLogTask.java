/*
 * Background job that asks AdvertisingIdClient whether the advertising ID is faked for debug
 * logging. It passes the answer to tm.m and logs it through zm.i. The check runs inside doWork, on
 * whichever thread BackgroundTask.start hands the work to.
 */
package app.ads.internal;

import android.content.Context;

import com.google.android.gms.internal.ads.tm;
import com.google.android.gms.internal.ads.zm;

import java.io.IOException;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

final class AdDebugLogTask extends BackgroundTask
{
    private Context context;
    
    AdDebugLogTask(final Context context) {
        this.context = context;
    }
    
    public final void doWork() {
        // Stays false when the query throws, so a failed lookup turns the setting off.
        boolean enabled = false;
        try {
            enabled = AdvertisingIdClient.getIsAdIdFakeForDebugLogging(this.context);
        }
        catch (IOException | IllegalStateException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException ex) {
            zm.c("Fail to get isAdIdFakeForDebugLogging", ex);
        }
        tm.m(enabled);
        zm.i("Update ad debug logging enablement as " + enabled);
    }
}
