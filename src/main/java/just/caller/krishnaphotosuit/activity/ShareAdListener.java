package just.caller.krishnaphotosuit.activity;

import com.google.android.gms.ads.VideoController;

/**
 * Video lifecycle callback for the share screen's native ad. onVideoEnd only defers to the parent.
 */
class ShareAdListener extends VideoController.VideoLifecycleCallbacks
{
    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }

    final ShareActivity activity;

    ShareAdListener(ShareActivity activity)
    {
        this.activity= activity;

    }
}
