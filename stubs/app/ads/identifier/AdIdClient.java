/* Stand-in for the Google Play Services advertising-id client, which is not served: there is no
   advertising-id service here, so no ad id is the debug-logging one. */
package app.ads.identifier;

import android.content.Context;

import java.io.IOException;

import app.services.AdIdServiceException;
import app.services.AdIdUnavailableException;

public final class AdIdClient {
    /** Whether the device's advertising id is the fake one that turns on ad debug logging. */
    public static boolean isAdIdFakeForDebugLogging(Context context)
            throws IOException, AdIdUnavailableException, AdIdServiceException {
        return false;
    }
}
