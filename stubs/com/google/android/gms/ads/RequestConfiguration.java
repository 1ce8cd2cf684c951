/*
 * Stand-in for the Google Mobile Ads request configuration (no ad service here): carries nothing.
 */
package com.google.android.gms.ads;

import java.util.List;

public class RequestConfiguration {

    public static final String MAX_AD_CONTENT_RATING_G = "G";

    public static class Builder {
        public Builder setTestDeviceIds(List<String> testDeviceIds) {
            return this;
        }

        public Builder setMaxAdContentRating(String maxAdContentRating) {
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
