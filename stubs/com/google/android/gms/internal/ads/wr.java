/* Stand-in for an internal class of the Google Mobile Ads SDK (not served), under the obfuscated name its callers use:
   the ad view that ads.l11 works on, with the view client L() hands out; a plain stand-in that does nothing. */
package com.google.android.gms.internal.ads;

public class wr {
    public void c0() {
    }

    public Client L() {
        return new Client();
    }

    public static class Client {
        public void k0() {
        }
    }
}
