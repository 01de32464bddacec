// Stand-in for Google Mobile Ads' AdManagerAdRequest (the ads SDK's API is not served): a request with no settings.
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdRequest;

public class AdManagerAdRequest extends AdRequest {
    public static class Builder {
        public AdManagerAdRequest build() {
            return new AdManagerAdRequest();
        }
    }
}
