// Stand-in for the Mobile Ads SDK's AdRequest: no registry serves the SDK, and there is no ad server here.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
