package just.caller.krishnaphotosuit.activity;

import com.google.android.gms.ads.VideoController;

/**
 * Video lifecycle callback for MyCreationActivity's ad. onVideoEnd only defers to the parent.
 */
class MyCreationAdListener extends VideoController.VideoLifecycleCallbacks
{
    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }

    final MyCreationActivity activity;

    MyCreationAdListener(MyCreationActivity activity)
    {
        this.activity= activity;
    }


}
