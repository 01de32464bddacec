// Stand-in for the consent SDK's ConsentRequestParameters and its Builder (not served): parameters with no settings.
package com.google.android.ump;

public class ConsentRequestParameters {
    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
