/* Stand-in for Google Play Services' "services not available" exception (not served). */
package com.google.android.gms.common;

public class GooglePlayServicesNotAvailableException extends Exception {
}
