package just.caller.krishnaphotosuit.activity;

import com.google.android.gms.ads.VideoController;

/**
 * Video lifecycle callback for the share screen's native ad. a() only defers to the parent.
 */
class ShareAdListener extends VideoController.VideoLifecycleCallbacks
{
    @Override
    public void a() {
        super.a();
    }

    final ShareActivity activity;

    ShareAdListener(ShareActivity activity)
    {
        this.activity= activity;

    }
}
