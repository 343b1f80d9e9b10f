/*
 * Stand-in for the ad service's banner ad request and its builder: it carries nothing.
 */
package com.google.android.gms.ads;

public class c_2 {
    /** The test device id of an emulator. */
    public static final String a_4 = "emulator";

    public static class a {

        /** Adds a test device. */
        public a b(String deviceId) {
            return this;
        }

        public c_2 a() {
            return new c_2();
        }
    }
}
