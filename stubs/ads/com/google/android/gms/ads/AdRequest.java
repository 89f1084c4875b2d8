/*
 * Stand-in for the Google Mobile Ads SDK's ad request: an ad service is not rebuilt here. It only
 * carries the builder that the screens call.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
