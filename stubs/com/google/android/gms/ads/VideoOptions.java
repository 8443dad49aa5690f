package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's video options; it holds no setting the app uses.
 */
public class VideoOptions {
    public static class Builder {
        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
