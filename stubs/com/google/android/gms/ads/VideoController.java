package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's video controller. The stand-in's ads hold no video, so no callback
 * is ever made.
 */
public class VideoController {
    /** Whether the ad has video content: never here. */
    public boolean hasVideoContent() {
        return false;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    public abstract static class VideoLifecycleCallbacks {
        /** The video ended. */
        public void onVideoEnd() {
        }
    }
}
