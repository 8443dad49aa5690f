/*
 * Starts the activity named by the package's launch intent and lets four seconds of simulated time
 * pass. It then starts whatever activity the first one launched. For each activity, show prints
 * its visible texts and writes a PNG of its window under target.
 */
package just.caller.krishnaphotosuit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): runs the app in Robolectric as a launcher does. Not a test: plain
 * `mvn test` leaves it out; `mvn test -Dtest=AppLauncher` runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        // Resolves the launcher activity from the manifest as a home screen would.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = show(launch);
        // Runs the main-looper tasks scheduled within the next four seconds of virtual time, so an
        // activity started after a delay is started by now. If none was started,
        // getNextStartedActivity returns null and show fails.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        show(shadowOf(splash).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    private static Activity show(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() carries the activity through create, start, resume and becoming visible. The
        // following idle runs the tasks this posted.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + type.getSimpleName());
        printTexts(root);
        // The decor view must already have a non-zero size, because createBitmap throws for a zero
        // width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target", type.getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   drawn to " + png.getPath());
        return activity;
    }

    private static void printTexts(View view) {
        // Skips a hidden view together with everything inside it; the walk goes depth-first in
        // child order.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
