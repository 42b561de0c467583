/* Stand-in for the Google Play Services advertising-id client, which is not served: there is no
   advertising-id service here, so no ad id is the debug-logging one. */
package com.google.android.gms.ads.identifier;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public final class AdvertisingIdClient {
    /** Whether the device's advertising id is the fake one that turns on ad debug logging. */
    public static boolean getIsAdIdFakeForDebugLogging(Context context)
            throws IOException, GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException {
        return false;
    }
}
