// Stand-in for Google Mobile Ads' InitializationStatus (the ads SDK's API is not served): what initialize() hands its
// listener; the code reads none of its members.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
