/*
 * Sets the home layout and gives its two buttons OpenScreenListeners for StartActivity and
 * MyCreationActivity. Those screens open on top of this one.
 */
package just.caller.krishnaphotosuit.splashexit.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import just.caller.krishnaphotosuit.R;
import just.caller.krishnaphotosuit.activity.MyCreationActivity;
import just.caller.krishnaphotosuit.activity.StartActivity;

/**
 * Home screen: Start and My Creation; back leaves through ExitActivity.
 */
public class SecondSplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_second_splash);
        findViewById(R.id.splash_start_button).setOnClickListener(new OpenScreenListener(this, StartActivity.class));
        findViewById(R.id.splash_creation_button).setOnClickListener(new OpenScreenListener(this, MyCreationActivity.class));
    }

    @Override
    public void onBackPressed() {
        // Back does not close the app directly: it opens ExitActivity and finishes this screen, so
        // this screen is no longer on the back stack behind it.
        startActivity(new Intent(this, ExitActivity.class));
        finish();
    }
}
