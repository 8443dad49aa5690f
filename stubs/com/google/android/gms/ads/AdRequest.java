package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's request. It carries nothing: no ad server is reachable here.
 */
public class AdRequest {
    /** The error code every load answers with when no test ad is set. */
    static final int NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
