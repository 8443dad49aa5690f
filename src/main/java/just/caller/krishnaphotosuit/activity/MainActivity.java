/*
 * Shows the picture from BitmapHolder.bitmap over a background that the user picks from a
 * horizontal strip of fixed drawable pairs, and sends the toolbar buttons to other screens.
 * onCreate binds the views, builds the strip, then copies BitmapHolder.bitmap into the static
 * sharedBitmap and draws it. Saving snapshots canvas_layout into BitmapHolder.currentBitmap and
 * opens EditActivity with request 1025. Erase opens EraseActivity with request 1 and redraws the
 * preview on an OK result. A new interstitial ad is requested on every onResume and shown only
 * once it has loaded.
 */
package just.caller.krishnaphotosuit.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

import adapter.AlbumListAdapter;
import just.caller.krishnaphotosuit.R;
import just.caller.krishnaphotosuit.view.HorizontalListView;
import listener.TouchHighlightListener;
import model.FilterItem;
import util.BitmapHolder;

/**
 * Implements View.OnClickListener so that every clickable view bound in bindViews goes through the
 * one onClick switch below.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Built once in setupGallery over galleryItems, the same list that populateGalleryItems fills.
     */
    AlbumListAdapter adapter;
    private FrameLayout canvasLayout;
    private ImageView backButton;
    private ImageView saveButton;
    private ImageView editButton;

    private LinearLayout shareMenu;

    private LinearLayout shapeMenu;

    private LinearLayout eraseMenu;

    /**
     * Each position in the strip maps to the same index here, and every entry pairs two drawable
     * ids.
     */
    ArrayList<FilterItem> galleryItems = new ArrayList<>();
    ImageView imagePreview;
    InterstitialAd interstitialAd;
    ImageView backgroundImage;

    /**
     * Public and static, so it belongs to the class rather than to one screen instance.
     * showPreview draws whatever it holds at the moment of the call.
     */
    public static Bitmap sharedBitmap;

    private LinearLayout sideMenu;

    private LinearLayout topBar;
    private HorizontalListView galleryList;


    /**
     * Uses backgroundImage and galleryList, so both must already be bound before this runs.
     */
    private void setupGallery() {
        // ic_gimg1 is the second id of the first gallery entry, so the starting background matches
        // position 0 of the strip.
        backgroundImage.setImageResource(R.drawable.ic_gimg1);
        populateGalleryItems();
        adapter = new AlbumListAdapter(this, galleryItems);
        galleryList.setAdapter(adapter);
        galleryList.setOnItemClickListener(new GalleryItemClickListener(this));
    }

    private void showInterstitialAd() {
        // When no ad has finished loading, nothing is shown and nothing is retried here. The next
        // attempt depends on the load that onResume starts.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    private Bitmap captureLayout(FrameLayout layout) {
        // The size comes from the layout's current measured width and height. Bitmap.createBitmap
        // throws when either is 0, so this must run after layout, for example from a click.
        // ARGB_8888 uses 4 bytes per pixel, so a 1080 x 1080 canvas takes about 4.7 MB.
        Bitmap bitmap = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
        layout.draw(new Canvas(bitmap));
        return bitmap;
    }

    private void loadInterstitialAd(Context context) {
        // A fresh InterstitialAd is created on each call and replaces the previous one held in the
        // field.
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getResources().getString(R.string.ad_full));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new InterstitialAdListener(this));
    }

    private void startEditor() {
        // The snapshot is stored in the static holder before the editor activity is launched.
        BitmapHolder.currentBitmap = captureLayout(canvasLayout);
        startActivityForResult(new Intent(this, EditActivity.class), 1025);
        showInterstitialAd();
    }

    private void populateGalleryItems() {
        // Clearing first keeps a repeated call from adding the 22 entries a second time.
        galleryItems.clear();
        galleryItems.add(new FilterItem(R.drawable.ic_bnature, R.drawable.ic_gimg1));
        galleryItems.add(new FilterItem(R.drawable.ic_bimg1, R.drawable.ic_img1));
        galleryItems.add(new FilterItem(R.drawable.ic_gradient1, R.drawable.ic_nimg1));
        galleryItems.add(new FilterItem(R.drawable.ic_gradient8, R.drawable.ic_nimg8));
        galleryItems.add(new FilterItem(R.drawable.ic_gradient9, R.drawable.ic_nimg9));
        galleryItems.add(new FilterItem(R.drawable.ic_gradient4, R.drawable.ic_nimg4));
        galleryItems.add(new FilterItem(R.drawable.ic_gradient6, R.drawable.ic_nimg6));
        galleryItems.add(new FilterItem(R.drawable.ic_gradient7, R.drawable.ic_nimg7));
        galleryItems.add(new FilterItem(R.drawable.ic_gradient2, R.drawable.ic_nimg2));
        galleryItems.add(new FilterItem(R.drawable.ic_gradient10, R.drawable.ic_nimg10));
        galleryItems.add(new FilterItem(R.drawable.ic_img2, R.drawable.ic_n1));
        galleryItems.add(new FilterItem(R.drawable.ic_img3, R.drawable.ic_n2));
        galleryItems.add(new FilterItem(R.drawable.ic_img4, R.drawable.ic_n3));
        galleryItems.add(new FilterItem(R.drawable.ic_img6, R.drawable.ic_n5));
        galleryItems.add(new FilterItem(R.drawable.ic_img7, R.drawable.ic_n6));
        galleryItems.add(new FilterItem(R.drawable.ic_img8, R.drawable.ic_n7));
        galleryItems.add(new FilterItem(R.drawable.ic_img10, R.drawable.ic_n9));
        galleryItems.add(new FilterItem(R.drawable.ic_img11, R.drawable.ic_n10));
        galleryItems.add(new FilterItem(R.drawable.ic_img12, R.drawable.ic_n11));
        galleryItems.add(new FilterItem(R.drawable.ic_img14, R.drawable.ic_n13));
        galleryItems.add(new FilterItem(R.drawable.ic_img15, R.drawable.ic_n14));
        galleryItems.add(new FilterItem(R.drawable.ic_img16, R.drawable.ic_n15));
    }

    /**
     * Runs after bindViews, because setupGallery needs backgroundImage.
     */
    private void bindTopViews() {

        topBar = (LinearLayout) findViewById(R.id.top_bar);
        sideMenu = (LinearLayout) findViewById(R.id.side_menu);
        galleryList = (HorizontalListView) findViewById(R.id.listGallery);

        // setupGallery needs galleryList, which is bound just above.
        setupGallery();
    }

    private void bindViews() {
        // Every click target bound here routes to this activity's onClick. backgroundImage is the
        // view with id addPhotoButton.
        canvasLayout = (FrameLayout) findViewById(R.id.canvas_layout);

        backButton = (ImageView) findViewById(R.id.backButton);
        saveButton = (ImageView) findViewById(R.id.saveButton);
        editButton = (ImageView) findViewById(R.id.saveButton);
        editButton.setOnClickListener(this);


        imagePreview = (ImageView) findViewById(R.id.imagePreview);
        imagePreview.setOnTouchListener(new TouchHighlightListener());
        backgroundImage = (ImageView) findViewById(R.id.addPhotoButton);
        backgroundImage.setOnTouchListener(new TouchHighlightListener());

        backButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        shapeMenu = (LinearLayout) findViewById(R.id.shapeMenu);
        shapeMenu.setOnClickListener(this);
        shareMenu = (LinearLayout) findViewById(R.id.shareMenu);
        shareMenu.setOnClickListener(this);
        eraseMenu = (LinearLayout) findViewById(R.id.eraseMenu);
        eraseMenu.setOnClickListener(this);
    }

    private void showPreview() {
        imagePreview.setImageBitmap(sharedBitmap);
    }

    /**
     * Any result code other than RESULT_OK is ignored. For 1025 (editor) this screen passes
     * OK up and closes. For 1 (erase screen) it redraws the preview from sharedBitmap.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request codes here match the ones onClick and startEditor pass to
        // startActivityForResult.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1025:
                    setResult(RESULT_OK);
                    finish();
                    return;
                case 1:
                    showPreview();
                    return;
                default:
                    return;
            }
        }
    }

    public void onBackPressed() {
        // Every back press reports RESULT_OK to the caller, including the one that backButton
        // triggers through onClick.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    public void onClick(View v) {
        // Ids that match no case fall out of the switch and do nothing.
        switch (v.getId()) {
            case R.id.backButton:
                onBackPressed();
                return;
            case R.id.eraseMenu:
                startActivityForResult(new Intent(this, EraseActivity.class), 1);
                return;
            case R.id.saveButton:
                startEditor();
                return;
            case R.id.shapeMenu:
                // Only shows sideMenu. Nothing in this class hides it again.
                sideMenu.setVisibility(View.VISIBLE);
                return;
            case R.id.shareMenu:
                // A new dialog is built on each tap, and each of its three options gets a listener
                // holding this activity and the dialog.
                final Dialog d = new Dialog(MainActivity.this);
                d.setContentView(R.layout.share_dialog_options);
                TextView add = (TextView) d.findViewById(R.id.feedback);
                TextView share = (TextView) d.findViewById(R.id.share);
                TextView rate = (TextView) d.findViewById(R.id.rate);
                rate.setOnClickListener(new DialogOptionClickListener(MainActivity.this, d));
                share.setOnClickListener(new DialogCancelClickListener(MainActivity.this, d));
                add.setOnClickListener(new DialogDismissClickListener(MainActivity.this, d));
                d.show();
                return;
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        bindViews();
        bindTopViews();

        // Read after bindViews, because showPreview draws into imagePreview. MyCreationActivity
        // fills BitmapHolder.bitmap from the crop result before the screens that lead here.
        sharedBitmap = BitmapHolder.bitmap;
        showPreview();
    }

    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so each resume starts one new ad load.
        loadInterstitialAd(this);
    }
}
