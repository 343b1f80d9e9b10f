/*
 * Stand-in for the ad service's interstitial ad request and its builder: it carries nothing.
 */
package com.google.android.gms.ads.a;

public class d {

    public static class a {

        /** Adds a test device. */
        public a a(String deviceId) {
            return this;
        }

        public d a() {
            return new d();
        }
    }
}
