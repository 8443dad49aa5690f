/*
 * A Robolectric test clicks each button of the second splash screen and then presses back,
 * checking the screen each one starts; getNextStartedActivity removes what it returns, so the
 * asserts read the starts in click order.
 */
package just.caller.krishnaphotosuit.splashexit.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import just.caller.krishnaphotosuit.R;
import just.caller.krishnaphotosuit.activity.MyCreationActivity;
import just.caller.krishnaphotosuit.activity.StartActivity;

@RunWith(RobolectricTestRunner.class)
public class SecondSplashActivityTest {

    @Test
    public void buttonsOpenScreensAndBackOpensExit() {
        SecondSplashActivity activity = Robolectric.buildActivity(SecondSplashActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.splash_start_button).performClick();
        assertEquals(StartActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.splash_creation_button).performClick();
        assertEquals(MyCreationActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // Back is expected to open the exit screen and finish this one.
        activity.onBackPressed();
        assertEquals(ExitActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
