/*
 * Stand-in for the ad service's interstitial ad request and its builder: it carries nothing.
 */
package com.google.android.gms.ads.doubleclick;

public class PublisherAdRequest {

    public static class Builder {

        /**
         * Ignores the id the library keeps.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public PublisherAdRequest build() {
            return new PublisherAdRequest();
        }
    }
}
