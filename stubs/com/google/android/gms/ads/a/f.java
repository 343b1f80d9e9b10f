/*
 * Stand-in for the ad service's interstitial: it is never loaded and shows nothing.
 */
package com.google.android.gms.ads.a;

import android.content.Context;

import com.google.android.gms.ads.a_2;

public class f {

    public f(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
    }

    public void a(a_2 listener) {
    }

    /** Loads an ad: the stand-in has none. */
    public void a(d request) {
    }

    /** Whether an ad is loaded: never. */
    public boolean a() {
        return false;
    }

    /** Shows the loaded ad. */
    public void b() {
    }
}
