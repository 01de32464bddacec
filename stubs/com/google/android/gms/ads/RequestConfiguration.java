// Stand-in for Google Mobile Ads' RequestConfiguration (the ads SDK's API is not served): a configuration with no settings.
package com.google.android.gms.ads;

public class RequestConfiguration {
    public static class Builder {
        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
