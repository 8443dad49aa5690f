/*
 * Lists the saved images in the app's folder on external storage as a single-column list, with
 * share, delete and full-screen preview actions for each item and a native ad at the top. onCreate
 * clears the static savedPaths, refills it through loadImagePaths and hands that same list to
 * PhotoRecyclerAdapter, whose item callbacks pass back an index into it. Tapping the title starts
 * a chain carried through onActivityResult: picked image (200), then an optional read-permission
 * request (201) that parks the Uri in pendingUri, then crop (203), FreeCropActivity (3000) and
 * finally MainActivity (1000).
 */
package just.caller.krishnaphotosuit.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import adapter.PhotoRecyclerAdapter;
import just.caller.krishnaphotosuit.R;
import util.BitmapHolder;

public class MyCreationActivity extends AppCompatActivity implements PhotoRecyclerAdapter.ItemActionListener {
    RecyclerView recyclerView;
    ImageButton backButton;
    /**
     * DeleteConfirmListener calls refresh on it after removing a path.
     */
    PhotoRecyclerAdapter galleryAdapter;
    LinearLayout emptyView;
    TextView titleView;
    /**
     * Keeps the picked image's Uri while the read permission is requested, so
     * onRequestPermissionsResult can start the crop with it.
     */
    private Uri pendingUri;
    /**
     * Static and shared: onCreate refills it, the adapter receives this same instance, every index
     * passed to onShare, onDelete or onEdit points into it, and DeleteConfirmListener removes
     * entries from it.
     */
    public static ArrayList<String> savedPaths = new ArrayList<>();
    public static boolean isLoadingImages=false;
    private void startCrop(Uri uri) {
        // The cropper reports back through onActivityResult with request code 203.
        CropImage.activity(uri).start(this);
    }
    /**
     * Every id looked up here must exist in R.layout.ad_unified. GONE frees the space, INVISIBLE
     * keeps it.
     */
    void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView unifiedNativeAdView) {
        // The video callbacks are attached before the code decides between the media view and the
        // image view.
        VideoController vc = nativeAd.getVideoController();
        vc.setVideoLifecycleCallbacks(new MyCreationAdListener(this));
        MediaView mediaView = (MediaView) unifiedNativeAdView.findViewById(R.id.ad_media);
        ImageView mainImageView = (ImageView) unifiedNativeAdView.findViewById(R.id.ad_image);
        // With video, the MediaView shows the ad. Without video, the first entry of getImages is
        // drawn, so that branch needs at least one image.
        if (vc.hasVideoContent()) {
            unifiedNativeAdView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            unifiedNativeAdView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            mainImageView.setImageDrawable(nativeAd.getImages().get(0).getDrawable());
        }
        // The getters used below return the views registered here, so every set call must come
        // before its matching get.
        unifiedNativeAdView.setHeadlineView(unifiedNativeAdView.findViewById(R.id.ad_headline));
        unifiedNativeAdView.setBodyView(unifiedNativeAdView.findViewById(R.id.ad_body));
        unifiedNativeAdView.setCallToActionView(unifiedNativeAdView.findViewById(R.id.ad_call_to_action));
        unifiedNativeAdView.setIconView(unifiedNativeAdView.findViewById(R.id.ad_app_icon));
        unifiedNativeAdView.setPriceView(unifiedNativeAdView.findViewById(R.id.ad_price));
        unifiedNativeAdView.setStarRatingView(unifiedNativeAdView.findViewById(R.id.ad_stars));
        unifiedNativeAdView.setStoreView(unifiedNativeAdView.findViewById(R.id.ad_store));
        unifiedNativeAdView.setAdvertiserView(unifiedNativeAdView.findViewById(R.id.ad_advertiser));
        ((TextView) unifiedNativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) unifiedNativeAdView.getBodyView()).setText(nativeAd.getBody());
        ((Button) unifiedNativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // The icon is the only optional asset set to GONE. Price, store, stars and advertiser use
        // INVISIBLE.
        if (nativeAd.getIcon() == null) {
            unifiedNativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) unifiedNativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            unifiedNativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            unifiedNativeAdView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            unifiedNativeAdView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getStoreView()).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            unifiedNativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) unifiedNativeAdView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            unifiedNativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            unifiedNativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) unifiedNativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            unifiedNativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // Attached last, once every asset view is registered and filled.
        unifiedNativeAdView.setNativeAd(nativeAd);
    }

    private void loadImagePaths(File file) {
        // listFiles returns null when the folder is missing or is not a directory, and the else
        // path then leaves savedPaths untouched.
        File[] listFile = file.listFiles();
        if (listFile != null) {
            // Walks the folder's direct entries from last to first. The order hardly matters,
            // because the list is sorted at the end.
            for (int i = listFile.length - 1; i >= 0; i--) {
                String path = listFile[i].toString();
                File imageFile = new File(path);
                Log.d(imageFile.length() + "", imageFile.length() + "");
                // files of 1 KB or less are not listed
                if (imageFile.length() <= 1024) {
                    Log.e("Invalid Image", "Delete Image");
                } else if (imageFile.toString().contains(".jpg") || imageFile.toString().contains(".png") || imageFile.toString().contains(".jpeg")) {
                    savedPaths.add(path);
                }

                System.out.println(path);
            }
            // An ascending sort followed by a reverse gives descending string order. For example,
            // "img_2.jpg" comes before "img_10.jpg" because the character 2 is greater than 1.
            Collections.sort(savedPaths);
            Collections.reverse(savedPaths);
            return;
        }
        System.out.println("Empty Folder");
    }

    public void loadNativeAd(final LinearLayout linearLayout) {
        // The ad unit id comes from the string resource native_home_top.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_home_top));
        // The load listener puts the filled ad view into linearLayout, and the ad listener shows
        // or hides card_view.
        builder.forUnifiedNativeAd(new NativeAdLoadListener(this, linearLayout));
        NativeAdOptions.Builder optionsBuilder = new NativeAdOptions.Builder();
        optionsBuilder.setVideoOptions(new VideoOptions.Builder().build());
        builder.withNativeAdOptions(optionsBuilder.build());
        builder.withAdListener(new NativeAdListener(this));
        builder.build().loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onShare(int i) {
        // i indexes savedPaths, and the file is shared as a file Uri under the image MIME type.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + " Create By : https://play.google.com/store/apps/details?id=" + getPackageName());
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(savedPaths.get(i))));
        startActivity(Intent.createChooser(intent, "Share Image using"));
    }

    @Override
    public void onDelete(int i) {
        // Nothing is deleted until YES is pressed. DeleteConfirmListener then acts on position i.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure you want delete this?");
        builder.setPositiveButton("YES", new DeleteConfirmListener(this, i));
        builder.setNegativeButton("NO", new CancelClickListener(this));
        builder.show();
    }

    @Override
    public void onEdit(int i) {
        Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        // It has to be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.cancel();
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.edit_dialog_options);
        ImageView imageView = (ImageView) dialog.findViewById(R.id.imageEdit);
        // The image is square at the screen width: on a display 1080 px wide it is 1080 x 1080,
        // with a layout weight of 17.
        imageView.setLayoutParams(new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().widthPixels, 17.0F));
        imageView.setImageURI(Uri.parse(savedPaths.get(i)));
        dialog.show();
    }

    /**
     * 1000 returns OK and closes. 3000 means FreeCropActivity finished. 200 is a
     * picked image. 203 is the crop result, where 204 is the crop error code.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK for 1000 takes the else branch at the bottom. Every other combination is
        // checked by the tests inside.
        if (requestCode != 1000 || resultCode != RESULT_OK) {
            if (requestCode == 3000 && resultCode == RESULT_OK) {
                // MainActivity follows the free-crop screen, and this screen finishes.
                startActivityForResult(new Intent(this, MainActivity.class), 1000);
                finish();
                return;
            }
            if (requestCode == 200 && resultCode == RESULT_OK) {
                Uri uri = CropImage.getPickImageResultUri(this, data);
                // When the library says reading this Uri needs permission, the crop waits for
                // onRequestPermissionsResult.
                if (CropImage.isReadExternalStoragePermissionsRequired(this, uri)) {
                    this.pendingUri = uri;
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 201);
                } else {
                    startCrop(uri);
                }
            }

                // The crop result is read whatever the result code. OK loads the bitmap, 204 reads
                // the error, and any other code does nothing.
                if(requestCode==203) {
                    CropImageView.CropResult result = CropImage.getActivityResult(data);
                    if (resultCode == RESULT_OK) {
                        Uri resultUri = result.getUri();
                        try {
                            // The holder must be filled before FreeCropActivity starts. On failure
                            // nothing is started and a toast tells the user.
                            BitmapHolder.bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), resultUri);
                            startActivityForResult(new Intent(this, FreeCropActivity.class), 3000);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                            Toast.makeText(this, "Could not load the cropped picture", Toast.LENGTH_SHORT).show();
                        }

                    } else if (resultCode == 204) {
                        result.getError();
                    }
                }

        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        // Replacing the VM policy with an empty one drops the file-Uri exposure check, which
        // onShare relies on when it passes Uri.fromFile to another app on API 24 and later.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        // The ad is requested before the list is built, and it fills native_container whenever it
        // arrives.
        loadNativeAd((LinearLayout) findViewById(R.id.native_container));
        backButton = (ImageButton) findViewById(R.id.backButton);
        backButton.setOnClickListener(new BackButtonClickListener(this));
        recyclerView = (RecyclerView) findViewById(R.id.content_recycler_view);
        emptyView = (LinearLayout) findViewById(R.id.emptyView);
        titleView = (TextView) findViewById(R.id.title_screen_text);
        titleView.setOnClickListener(new ImagePickClickListener(this));
        // Clearing before loading keeps a re-created screen from listing the same paths twice.
        savedPaths.clear();
        // The folder is the external storage root followed by "/" and the app_name string.
        loadImagePaths(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getResources().getString(R.string.app_name)));
        // The empty view shows only when the scan found no qualifying image.
        emptyView.setVisibility(savedPaths.size() == 0 ? View.VISIBLE : View.GONE);
        recyclerView = (RecyclerView) findViewById(R.id.content_recycler_view);
        recyclerView.setHasFixedSize(true);
        // A span count of 1 gives a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        galleryAdapter = new PhotoRecyclerAdapter(this, this, savedPaths);
        recyclerView.setAdapter(galleryAdapter);
    }

    /**
     * With no pendingUri, an empty result or a denial, only a toast is
     * shown.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only code 201 is handled here. Results for any other code, such as the camera request
        // 2011, are ignored.
        if (requestCode == 201) {
            Uri uri = this.pendingUri;
            if (uri == null || grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Cancelling, required permissions are not granted", Toast.LENGTH_SHORT).show();
            } else {
                startCrop(uri);
            }
        }
    }
}
