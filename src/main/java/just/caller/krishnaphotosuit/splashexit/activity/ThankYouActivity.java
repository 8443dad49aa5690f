package just.caller.krishnaphotosuit.splashexit.activity;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import just.caller.krishnaphotosuit.R;

/**
 * Last screen: thanks the user, then closes the app after 2 s.
 */
public class ThankYouActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_thank_you);
        new Handler().postDelayed(new CloseAppTask(this), 2000L);
    }
}
