/*
 * Checks how the share, edit and saved-pictures screens react to the native-ad loader, first with
 * no ad and then with an ad placed in the static AdLoader.testAd before each screen starts. The
 * start helper builds the activity and then runs the main looper, so ad callbacks posted there
 * have run before anything is checked.
 */
package just.caller.krishnaphotosuit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.Collections;

import just.caller.krishnaphotosuit.R;
import util.BitmapHolder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private static <T extends Activity> T start(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * The field is static, so it is reset after each test to stop a delivered ad from leaking into
     * the next one.
     */
    @After
    public void clearTestAd() {
        AdLoader.testAd = null;
    }

    @Test
    public void noFillHidesShareCardAndDropsEditInterstitial() {
        // With no test ad, the share screen's ad card stays hidden.
        assertEquals(View.GONE, start(ShareActivity.class).findViewById(R.id.cardviewads).getVisibility());

        // The editor is given a 40x40 picture before it starts.
        BitmapHolder.currentBitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        assertNull(start(EditActivity.class).interstitialAd);
    }

    @Test
    public void deliveredNativeAdShowsHeadlineOnShareAndMyCreation() {
        // The fourth argument is the headline that both screens are expected to show.
        AdLoader.testAd = new UnifiedNativeAd(null, "Body", "Install", "Ad title", null,
                Collections.singletonList(new NativeAd.Image(new ColorDrawable(0xFFFF0000))), null, 4.5, null);

        ShareActivity share = start(ShareActivity.class);
        assertEquals(View.VISIBLE, share.findViewById(R.id.cardviewads).getVisibility());
        assertEquals("Ad title", ((TextView) share.findViewById(R.id.textNativeTitle)).getText().toString());
        // The same delivered ad also fills the headline view on the saved-pictures screen.
        assertEquals("Ad title", ((TextView) start(MyCreationActivity.class).findViewById(R.id.ad_headline)).getText().toString());
    }
}
