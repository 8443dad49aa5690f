/*
 * A full-screen first splash screen. onCreate loads the logo with Glide, starts a splash link
 * request, builds and requests an interstitial ad, then posts a SplashTimeoutTask.
 * goToSecondSplash opens SecondSplashActivity and finishes this activity, showing the ad only if
 * it has loaded by then. InterstitialListener receives this activity, so it can reach the shared
 * interstitialAd field.
 */
package just.caller.krishnaphotosuit.splashexit.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

import model.LinkItem;
import loader.LinkLoader;

public class FirstSplashActivity extends AppCompatActivity implements LinkLoader.LinkLoaderListener {
    RelativeLayout splashLayout;
    LinkLoader linkLoader;
    ImageView logoView;
    InterstitialAd interstitialAd;

    private void requestAd() {
        // Does nothing until loadInterstitialAd has run, so onCreate must call that first.
        if (this.interstitialAd != null) {
            this.interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }


    final void goToSecondSplash() {
        // Both branches open SecondSplashActivity. When the ad is absent or not loaded, the ad
        // is dropped. Otherwise it is shown after the start.
        if (this.interstitialAd == null || !this.interstitialAd.isLoaded()) {
            startActivity(new Intent(this, SecondSplashActivity.class));
            this.interstitialAd = null;
        } else {
            startActivity(new Intent(this, SecondSplashActivity.class));
            this.interstitialAd.show();
        }
        finish();
    }

    private void bindViews() {
        splashLayout = (RelativeLayout) findViewById(2131296608);

    }

    private void loadSplashLink() {
        linkLoader = new LinkLoader();
        linkLoader.load(this, "/app_link/just_call_splash/", false);
    }

    /**
     * Only builds and wires the ad; no request is sent until requestAd runs.
     */
    private void loadInterstitialAd(Context context) {
        this.interstitialAd = new InterstitialAd(context);
        this.interstitialAd.setAdUnitId(context.getResources().getString(2131755036));
        this.interstitialAd.setAdListener(new InterstitialListener(this));
    }

    /**
     * The splash link load is started in onCreate, but its result is not used by this screen.
     */
    @Override
    public void onLinksLoaded(ArrayList<LinkItem> links, boolean isExit) {

    }

    /**
     * Left empty, so the back button cannot leave the splash before it moves on.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requestWindowFeature must be called before setContentView, so the window is set up
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(2131492901);
        bindViews();
        loadSplashLink();
        logoView = (ImageView) findViewById(2131296484);
        Glide.with(this).load(2131230833).into(logoView);
        loadInterstitialAd(this);
        requestAd();
        // The delay is in milliseconds, so SplashTimeoutTask runs four seconds after onCreate.
        new Handler().postDelayed(new SplashTimeoutTask(this), 4000L);
    }
}
