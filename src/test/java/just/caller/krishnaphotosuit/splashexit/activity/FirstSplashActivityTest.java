/*
 * A Robolectric test checks that the first splash screen opens the second splash and finishes
 * about four seconds after setup, using the paused main looper's clock rather than real time.
 */
package just.caller.krishnaphotosuit.splashexit.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FirstSplashActivityTest {

    @Test
    public void opensSecondSplashAfterFourSeconds() {
        FirstSplashActivity activity = Robolectric.buildActivity(FirstSplashActivity.class).setup().get();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Nothing may start by 3900 ms; after 200 ms more, 4100 ms in all, the second splash must
        // be started, so the delay lies between the two.
        looper.idleFor(Duration.ofMillis(3900));
        assertNull(shadowOf(activity).getNextStartedActivity());
        looper.idleFor(Duration.ofMillis(200));
        assertEquals(SecondSplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
