/* Stand-in for Google Play Services' "services need repair" exception (not served). */
package com.google.android.gms.common;

public class GooglePlayServicesRepairableException extends Exception {
}
