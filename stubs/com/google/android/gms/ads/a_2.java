/*
 * Stand-in for the ad service's ad listener: the stand-in ads never call it.
 */
package com.google.android.gms.ads;

public abstract class a_2 {

    public void d() {
    }

    /** The ad was closed. */
    public void c() {
    }

    public void b() {
    }

    /** The ad failed to load, with an error code. */
    public void a(int errorCode) {
    }
}
