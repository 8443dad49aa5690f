/*
 * Final screen after saving. It previews the current bitmap, sends the saved image file to other
 * apps, shows a native ad and may ask for a rating. Each share button goes through onClick, which
 * builds an ACTION_SEND intent for EditActivity.savedFile with doneString as its text. The ad path
 * runs from loadNativeAd to NativeAdLoadedListener and then populateAdView, while
 * NativeAdFailureListener hides the ad card on failure. One second after onCreate,
 * RateDialogRunnable checks the stored Rate_Dialog flag and may call showRateDialog.
 */
package just.caller.krishnaphotosuit.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import util.BitmapHolder;
import just.caller.krishnaphotosuit.R;

public class ShareActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * These views are looked up in onCreate, and all six buttons use this activity as their click
     * listener.
     */
    ImageView nextButtonView;
    ImageView backButtonView;
    ImageView savedImageView;
    ImageView whatsappButtonView;
    ImageView instagramShareView;
    ImageView facebookShareView;
    ImageView moreShareView;
    /**
     * Share caption built once in onCreate from a string resource plus a store link for this
     * package. It is sent as EXTRA_TEXT with every share.
     */
    private String doneString;

    /**
     * Requests one native ad with the unit id from the ad_id_native resource.
     * NativeAdLoadedListener renders the loaded ad into linearLayout, and load failures go to
     * NativeAdFailureListener. The load runs asynchronously, so this method returns before either
     * callback runs.
     */
    public void loadNativeAd(LinearLayout linearLayout) {
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.ad_id_native));

        builder.forUnifiedNativeAd(new NativeAdLoadedListener(this, linearLayout));

        VideoOptions videoOptions = new VideoOptions.Builder().build();
        NativeAdOptions options = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();
        builder.withNativeAdOptions(options);
        builder.withAdListener(new NativeAdFailureListener(this));
        builder.build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Binds a loaded native ad to the inflated ad layout. Each asset view is registered with the
     * ad view, filled from the ad, and hidden when the ad lacks that asset. NativeAdLoadedListener
     * calls this before it adds the view to the screen.
     */
    void populateAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        VideoController videoController = nativeAd.getVideoController();

        // The callback object is attached whether or not the ad carries video.
        videoController.setVideoLifecycleCallbacks(new ShareAdListener(this));

        MediaView mediaView = adView.findViewById(R.id.media);
        ImageView mainImageView = adView.findViewById(R.id.imgMedia);

        // show the video when the ad has one, otherwise its first image
        if (videoController.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            // When the image list is empty, the media view stays registered and visible, so the
            // ad still has a media slot.
            if (nativeAd.getImages().size() != 0) {
                // Only the first image is shown, and any further images are ignored. The media
                // view is hidden so the two do not overlap.
                adView.setImageView(mainImageView);
                mediaView.setVisibility(View.GONE);
                mainImageView.setImageDrawable(nativeAd.getImages().get(0).getDrawable());
            } else {
                adView.setMediaView(mediaView);
            }
        }

        // Set the secondary views.
        adView.setHeadlineView(adView.findViewById(R.id.textNativeTitle));
        adView.setBodyView(adView.findViewById(R.id.textNativeBody));
        adView.setCallToActionView(adView.findViewById(R.id.btnNativeActionItem));
        adView.setIconView(adView.findViewById(R.id.imgLogo));
        adView.setPriceView(adView.findViewById(R.id.textNativePriceItem));
        adView.setStarRatingView(adView.findViewById(R.id.ratingBar));
        adView.setStoreView(adView.findViewById(R.id.textNativeStoreItem));
        adView.setAdvertiserView(adView.findViewById(R.id.textAd));

        // Populate the headline, body and call to action views.
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // set icon view
        if (nativeAd.getIcon() == null) {
            // A missing icon or star rating uses GONE and frees its space. A missing price or
            // store uses INVISIBLE, which keeps its slot so the surrounding layout does not shift.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // set price view
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        // set store view
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        // set star rating
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // set advertiser view
        if (nativeAd.getAdvertiser() != null) {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
        }

        // The advertiser view ends up hidden whatever the advertiser value was.
        adView.getAdvertiserView().setVisibility(View.GONE);

        // This is called after every asset view is registered and filled, so the ad view knows all
        // of them when the ad is attached.
        adView.setNativeAd(nativeAd);
    }

    /**
     * RateDialogRunnable sets this from the stored Rate_Dialog flag. It stays false until that
     * runnable runs.
     */
    boolean rateDialogShown = false;

    /**
     * Shows the full-screen translucent rate prompt from the rate_dialog layout. The yes button
     * opens the store and saves the flag. The no button only dismisses the dialog.
     */
    final void showRateDialog() {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.rate_dialog);
        // Because the dialog is not cancelable, back presses and outside taps leave it open, and
        // only the two buttons close it.
        dialog.setCancelable(false);
        // The animation is given RateAnimationListener, which opens the store when the animation
        // starts.
        AlphaAnimation anim = new AlphaAnimation(0.0f, 10.0f);
        anim.setDuration(2000);
        anim.setAnimationListener(new RateAnimationListener(this));
        ImageView yes = (ImageView) dialog.findViewById(R.id.btnRateDialogYes);
        ImageView no = (ImageView) dialog.findViewById(R.id.btnRateDialogNo);
        yes.setOnClickListener(new RateDialogYesListener(this, dialog));
        no.setOnClickListener(new RateDialogCancelListener(this, dialog));
        // The dialog is shown from a delayed runnable, so the activity may be finishing by then.
        // Any exception from show is swallowed, and the prompt is skipped.
        try {
            dialog.show();
        } catch (Exception unused) {
        }
    }

    /**
     * The system back key and the back and next buttons all end here, so the caller always
     * receives RESULT_OK from this screen.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id. Every share reads EditActivity.savedFile at click time, so that
        // field must point at the saved image before this screen is used.
        switch (view.getId()) {
            case R.id.btnShareFDBook: {
                // Direct share to one fixed app package. If that package is not installed,
                // startActivity throws ActivityNotFoundException and a toast is shown instead.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setPackage("com.facebook.katana");
                Uri uri = Uri.fromFile(EditActivity.savedFile);
                share.putExtra(Intent.EXTRA_STREAM, uri);
                share.putExtra(Intent.EXTRA_TEXT, doneString);
                share.setType("image/*");
                // Grants the receiving app read access to the stream URI.
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    startActivity(share);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Facebook isn't Installed", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            // Same flow as the case above, with a different target package.
            case R.id.btnShareInsta: {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setPackage("com.instagram.android");
                Uri uri = Uri.fromFile(EditActivity.savedFile);
                share.putExtra(Intent.EXTRA_STREAM, uri);
                share.putExtra(Intent.EXTRA_TEXT, doneString);
                share.setType("image/*");
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    startActivity(share);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Instagram isn't Installed", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            // Both buttons leave through onBackPressed, so they return RESULT_OK just like the
            // system back key.
            case R.id.btnBack:
            case R.id.nextbtn:
                onBackPressed();
                return;
            case R.id.btnShareMore: {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(EditActivity.savedFile));
                shareIntent.putExtra(Intent.EXTRA_TEXT, doneString);
                startActivity(Intent.createChooser(shareIntent, "Share Image"));
                return;
            }
            case R.id.btnShareWhatsappBook:
                // Same direct-share flow as the first case, aimed at another fixed package.
                Intent whatsapp = new Intent(Intent.ACTION_SEND);
                whatsapp.setPackage("com.whatsapp");
                Uri uri = Uri.fromFile(EditActivity.savedFile);
                whatsapp.putExtra(Intent.EXTRA_STREAM, uri);
                whatsapp.putExtra(Intent.EXTRA_TEXT, doneString);
                whatsapp.setType("image/*");
                whatsapp.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    startActivity(whatsapp);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, "WhatsApp isn't Installed", Toast.LENGTH_SHORT).show();
                }
                return;
            // Any other view id is ignored.
            default:
                return;
        }
    }

    /**
     * In order: builds the share caption, replaces the VM policy, starts the ad load, wires the
     * buttons, shows the current bitmap and schedules the rating check.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);

        doneString = getResources().getString(R.string.doneString) + " Created By : https://play.google.com/store/apps/details?id=" + getPackageName();
        // allows sharing file:// uris with other apps
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // A builder with no detections replaces the process-wide VM policy, so the file-URI
        // exposure check is off. This must happen before any share intent is started.
        StrictMode.setVmPolicy(builder.build());
        LinearLayout linearLayout = findViewById(R.id.native_ad);

        // The ad container is passed in now so the loaded-ad listener can fill it later.
        loadNativeAd(linearLayout);

        savedImageView = (ImageView) findViewById(2131296490);
        whatsappButtonView = (ImageView) findViewById(R.id.btnShareWhatsappBook);
        facebookShareView = (ImageView) findViewById(R.id.btnShareFDBook);
        instagramShareView = (ImageView) findViewById(R.id.btnShareInsta);
        moreShareView = (ImageView) findViewById(R.id.btnShareMore);
        backButtonView = (ImageView) findViewById(R.id.btnBack);
        nextButtonView = (ImageView) findViewById(R.id.nextbtn);
        facebookShareView.setOnClickListener(this);
        instagramShareView.setOnClickListener(this);
        whatsappButtonView.setOnClickListener(this);
        moreShareView.setOnClickListener(this);
        backButtonView.setOnClickListener(this);
        nextButtonView.setOnClickListener(this);

        // The preview comes from the static BitmapHolder.currentBitmap, not from the saved file.
        savedImageView.setImageBitmap(BitmapHolder.currentBitmap);

        // A Handler created here binds to the main thread's looper, so the runnable runs on the UI
        // thread.
        Handler rateHandler = new Handler();
        // The Rate_Dialog flag is read when the runnable fires, one second later, not at this
        // point.
        rateHandler.postDelayed(new RateDialogRunnable(this), 1000);
    }
}
