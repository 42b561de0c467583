/* Stand-in for Google Mobile Ads (AdMob), which the registry does not serve: why an ad did not load. */
package com.google.android.gms.ads;

public class LoadAdError {
}
