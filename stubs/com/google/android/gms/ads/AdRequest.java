// Stand-in for Google Mobile Ads' AdRequest (the ads SDK's API is not served): a request with no settings.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
