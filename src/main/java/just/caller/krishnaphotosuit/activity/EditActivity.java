/*
 * Runs the photo editing screen: it shows the bitmap held in BitmapHolder.currentBitmap, toggles
 * sticker, frame and filter panels, places movable overlays for stickers and for text rendered by
 * AddTextActivity, and saves the result. Saving captures the canvas container on the UI thread,
 * crops it to its opaque bounds in the background, writes a JPEG under external storage, then
 * opens ShareActivity. Static holders carry the images between screens, and request codes 111 and
 * 112 tie each started screen to its branch in onActivityResult. An interstitial ad is reloaded on
 * each resume and shown once a save succeeds.
 */
package just.caller.krishnaphotosuit.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import adapter.FilterAdapter;
import adapter.PhotoGridAdapter;
import adapter.PhotoListAdapter;
import colorpicker.ColorPickerBuilder;
import colorwheel.ColorPickerConfig;
import just.caller.krishnaphotosuit.view.HorizontalListView;
import just.caller.krishnaphotosuit.view.OverlayView;
import model.FilterItem;
import util.BitmapHolder;
import util.EditBitmapHolder;

public class EditActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Both name the file of the latest save attempt; saveBitmap sets them before writing, so they
     * hold the path even when the write fails.
     */
    public static File savedFile;
    public static String savedPath;
    /**
     * Filled by loadFilters with sixteen entries that all hold the same id.
     */
    ArrayList<Integer> filterIds = new ArrayList<>();
    LinearLayout stickerTab;
    LinearLayout textTab;
    LinearLayout filterTab;
    LinearLayout frameTab;
    LinearLayout colorPickerTab;
    ImageView backButton;
    ImageView doneButton;
    RelativeLayout canvasContainer;
    ImageView sourceView;
    FrameLayout stickerContainer;
    InterstitialAd interstitialAd;
    private HorizontalListView frameList;
    private PhotoGridAdapter frameAdapter;
    TextView stickerLabel;
    TextView frameLabel;
    TextView filterLabel;
    TextView colorPickerLabel;
    LinearLayout stickerPanel;
    FilterAdapter filterAdapter;
    LinearLayout toolPanel;
    LinearLayout framePanel;
    LinearLayout filterPanel;
    HorizontalListView stickerList;
    HorizontalListView filterList;
    /**
     * Set by setActiveSticker, which takes the previous one out of edit mode first; null until the
     * first overlay is placed.
     */
    OverlayView activeSticker;
    PhotoListAdapter stickerAdapter;
    /**
     * Assigned from BitmapHolder.currentBitmap in onCreate and shown in sourceView by initCanvas.
     */
    Bitmap sourceBitmap;
    ArrayList<FilterItem> stickerItems = new ArrayList<>();
    /**
     * Each overlay added to stickerContainer, in placement order.
     */
    ArrayList<View> placedViews = new ArrayList<>();
    ArrayList<FilterItem> frameItems = new ArrayList<>();
    ImageView undoButton;
    ImageView redoButton;
    ImageView paletteButton;
    ImageView layerButton;
    /**
     * Its clearEditState runs before each panel toggle, the text screen and a save, but not before
     * the color picker.
     */
    EditStateCallback historyManager = new EditStateCallback(this);

    /**
     * Clears first so a repeat call does not duplicate entries, then adds fourteen stickers, each
     * built with the same drawable id twice.
     */
    private void loadStickerItems() {
        this.stickerItems.clear();
        this.stickerItems.add(new FilterItem(2131230864, 2131230864));
        this.stickerItems.add(new FilterItem(2131230857, 2131230857));
        this.stickerItems.add(new FilterItem(2131230863, 2131230863));
        this.stickerItems.add(new FilterItem(2131230865, 2131230865));
        this.stickerItems.add(new FilterItem(2131230866, 2131230866));
        this.stickerItems.add(new FilterItem(2131230867, 2131230867));
        this.stickerItems.add(new FilterItem(2131230868, 2131230868));
        this.stickerItems.add(new FilterItem(2131230869, 2131230869));
        this.stickerItems.add(new FilterItem(2131230870, 2131230870));
        this.stickerItems.add(new FilterItem(2131230858, 2131230858));
        this.stickerItems.add(new FilterItem(2131230859, 2131230859));
        this.stickerItems.add(new FilterItem(2131230860, 2131230860));
        this.stickerItems.add(new FilterItem(2131230861, 2131230861));
        this.stickerItems.add(new FilterItem(2131230862, 2131230862));
    }

    /**
     * Same pattern as loadStickerItems, with thirty-four frame drawables.
     */
    private void loadFrameItems() {
        this.frameItems.clear();
        this.frameItems.add(new FilterItem(2131230905, 2131230905));
        this.frameItems.add(new FilterItem(2131230906, 2131230906));
        this.frameItems.add(new FilterItem(2131230907, 2131230907));
        this.frameItems.add(new FilterItem(2131230908, 2131230908));
        this.frameItems.add(new FilterItem(2131230902, 2131230902));
        this.frameItems.add(new FilterItem(2131230903, 2131230903));
        this.frameItems.add(new FilterItem(2131230904, 2131230904));
        this.frameItems.add(new FilterItem(2131230909, 2131230909));
        this.frameItems.add(new FilterItem(2131230894, 2131230894));
        this.frameItems.add(new FilterItem(2131230917, 2131230917));
        this.frameItems.add(new FilterItem(2131230927, 2131230927));
        this.frameItems.add(new FilterItem(2131230895, 2131230895));
        this.frameItems.add(new FilterItem(2131230896, 2131230896));
        this.frameItems.add(new FilterItem(2131230897, 2131230897));
        this.frameItems.add(new FilterItem(2131230898, 2131230898));
        this.frameItems.add(new FilterItem(2131230899, 2131230899));
        this.frameItems.add(new FilterItem(2131230900, 2131230900));
        this.frameItems.add(new FilterItem(2131230901, 2131230901));
        this.frameItems.add(new FilterItem(2131230910, 2131230910));
        this.frameItems.add(new FilterItem(2131230911, 2131230911));
        this.frameItems.add(new FilterItem(2131230912, 2131230912));
        this.frameItems.add(new FilterItem(2131230913, 2131230913));
        this.frameItems.add(new FilterItem(2131230914, 2131230914));
        this.frameItems.add(new FilterItem(2131230915, 2131230915));
        this.frameItems.add(new FilterItem(2131230916, 2131230916));
        this.frameItems.add(new FilterItem(2131230918, 2131230918));
        this.frameItems.add(new FilterItem(2131230919, 2131230919));
        this.frameItems.add(new FilterItem(2131230920, 2131230920));
        this.frameItems.add(new FilterItem(2131230921, 2131230921));
        this.frameItems.add(new FilterItem(2131230922, 2131230922));
        this.frameItems.add(new FilterItem(2131230923, 2131230923));
        this.frameItems.add(new FilterItem(2131230924, 2131230924));
        this.frameItems.add(new FilterItem(2131230925, 2131230925));
        this.frameItems.add(new FilterItem(2131230926, 2131230926));
    }

    /**
     * Appends without clearing, so it relies on running once, from initToolViews, after filterList
     * is bound.
     */
    private void loadFilters() {
        for (int i = 0; i < 16; i++) {
            this.filterIds.add(2131230893);
        }
        this.filterAdapter = new FilterAdapter(this, this.filterIds);
        this.filterList.setAdapter(this.filterAdapter);
        this.filterList.setOnItemClickListener(new FilterSelectListener(this));
    }

    /**
     * Shows nothing when no ad object exists yet or its request has not finished loading.
     */
    private void showAdIfLoaded() {
        if (this.interstitialAd != null && this.interstitialAd.isLoaded()) {
            this.interstitialAd.show();
        }
    }

    /**
     * Writes the bitmap as a JPEG into a folder named by a string resource under the external
     * storage root, and returns whether the write succeeded.
     */
    private boolean saveBitmap(Bitmap bitmap) {
        File storageRoot = Environment.getExternalStorageDirectory();
        File folder = new File(storageRoot.getAbsolutePath() + "/" + getResources().getString(2131755038));
        folder.mkdirs();
        // Names the file by the current local time to the second, in the pattern yyyyMMdd_HHmmss
        // plus .jpeg; two saves within one second get the same name, and the later one replaces
        // the earlier file.
        String name = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpeg";
        savedFile = new File(folder, name);
        savedFile.renameTo(savedFile);
        // fileUri is only logged; savedPath is the same path without the file scheme.
        String fileUri = "file://" + storageRoot.getAbsolutePath() + "/" + getResources().getString(2131755038) + "/" + name;
        savedPath = storageRoot.getAbsolutePath() + "/" + getResources().getString(2131755038) + "/" + name;
        Log.d("cache uri=", fileUri);
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(savedFile);
            // JPEG has no alpha channel, so transparency is not kept. Quality 100 is the maximum.
            // compress answers false when the stream fails, for example on a full storage.
            boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            // The stream is closed before the result is checked, so a failed compress still
            // releases it.
            if (!written) {
                return false;
            }
            // Asks the media scanner to index the new file so galleries list it.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(savedFile)));
            return true;
        } catch (Exception e) {
            // A null bitmap, a missing permission or a failed write: the caller is told.
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Unlike the static captureView in AddTextActivity, it paints only through view.draw, which
     * includes the view's own background. The view must have a non-zero size, or createBitmap
     * throws.
     */
    private Bitmap captureView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Replaces any earlier ad object with a new one and starts loading it; the close listener is
     * attached right after the request.
     */
    private void loadAd(Context context) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getResources().getString(2131755036));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdCloseListener(this));
    }

    /**
     * The previous overlay is null before the first placement, hence the check.
     */
    private void setActiveSticker(OverlayView overlayView) {
        if (activeSticker != null) {
            activeSticker.setInEdit(false);
        }
        activeSticker = overlayView;
        overlayView.setInEdit(true);
    }

    /**
     * i is a drawable resource id. Before the overlay is added, the container is sized to
     * sourceView's current width and height and centered in its parent, and the new overlay
     * becomes the active one.
     */
    final void addSticker(int i) {
        OverlayView overlayView = new OverlayView(this);
        overlayView.setImageResource(i);
        overlayView.setOperationListener(new StickerOperationListener(this, overlayView));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.sourceView.getWidth(), this.sourceView.getHeight());
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.stickerContainer.setLayoutParams(layoutParams);
        this.stickerContainer.addView(overlayView);
        this.placedViews.add(overlayView);
        setActiveSticker(overlayView);
    }

    /**
     * An AsyncTask instance executes only once, so each save builds a new one.
     */
    private void startSaveTask() {
        new SaveImageTask().execute();
    }

    /**
     * Each list is filled before its adapter is created, and filterList is found before
     * loadFilters uses it.
     */
    private void initToolViews() {
        this.toolPanel = (LinearLayout) findViewById(2131296533);
        loadStickerItems();
        this.stickerPanel = (LinearLayout) findViewById(2131296532);
        this.stickerList = (HorizontalListView) findViewById(2131296449);
        this.stickerAdapter = new PhotoListAdapter(this, this.stickerItems);
        this.stickerList.setAdapter(this.stickerAdapter);
        this.stickerList.setOnItemClickListener(new StickerItemClickListener(this));
        this.filterPanel = (LinearLayout) findViewById(2131296537);
        this.frameList = (HorizontalListView) findViewById(2131296451);
        loadFrameItems();
        this.frameAdapter = new PhotoGridAdapter(this, this.frameItems);
        this.frameList.setAdapter(this.frameAdapter);
        this.frameList.setOnItemClickListener(new BackgroundResourceListener(this));
        this.framePanel = (LinearLayout) findViewById(2131296535);
        // filterList must be found before loadFilters, which sets its adapter.
        this.filterList = (HorizontalListView) findViewById(2131296450);
        loadFilters();
        this.undoButton = (ImageView) findViewById(2131296478);
        this.redoButton = (ImageView) findViewById(2131296479);
        this.paletteButton = (ImageView) findViewById(2131296480);
        this.layerButton = (ImageView) findViewById(2131296481);
        this.stickerLabel = (TextView) findViewById(2131296725);
        this.frameLabel = (TextView) findViewById(2131296726);
        this.filterLabel = (TextView) findViewById(2131296727);
        this.colorPickerLabel = (TextView) findViewById(2131296728);
    }

    private void initCanvas() {
        this.canvasContainer = (RelativeLayout) findViewById(2131296542);
        this.canvasContainer.setOnClickListener(new ClickActionListener(this));
        this.sourceView = (ImageView) findViewById(2131296508);
        this.stickerContainer = (FrameLayout) findViewById(2131296434);
        this.sourceView.setImageBitmap(this.sourceBitmap);
    }

    /**
     * This activity handles the clicks of the back and done buttons and of the five tabs; onClick
     * dispatches on the view id.
     */
    private void setupViews() {
        initCanvas();
        initToolViews();
        this.backButton = (ImageView) findViewById(2131296482);
        this.backButton.setOnClickListener(this);
        this.doneButton = (ImageView) findViewById(2131296485);
        this.doneButton.setOnClickListener(this);
        this.stickerTab = (LinearLayout) findViewById(2131296503);
        this.stickerTab.setOnClickListener(this);
        this.textTab = (LinearLayout) findViewById(2131296516);
        this.textTab.setOnClickListener(this);
        this.filterTab = (LinearLayout) findViewById(2131296515);
        this.filterTab.setOnClickListener(this);
        this.frameTab = (LinearLayout) findViewById(2131296507);
        this.frameTab.setOnClickListener(this);
        this.colorPickerTab = (LinearLayout) findViewById(2131296528);
        this.colorPickerTab.setOnClickListener(this);
    }

    // Crops the bitmap to the bounds of its non-transparent pixels, or returns null if all are transparent
    Bitmap cropToAlpha(Bitmap bitmap) {
        // The minimums start past the last index and the maximums at -1, so the first visible
        // pixel sets all four. Example: in a 4x3 bitmap whose only visible pixels are (1,0) and
        // (2,2), the bounds become x 1..2 and y 0..2, giving a 2x3 crop from (1,0).
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        int minX = width;
        int minY = height;
        int maxX = -1;
        int maxY = -1;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                // The top byte of the ARGB int is alpha; any value above 0 counts as visible, even
                // 1.
                if (((bitmap.getPixel(x, y) >> 24) & 255) > 0) {
                    if (x < minX) {
                        minX = x;
                    }
                    if (x > maxX) {
                        maxX = x;
                    }
                    if (y < minY) {
                        minY = y;
                    }
                    if (y > maxY) {
                        maxY = y;
                    }
                }
            }
        }
        // True only when no pixel was visible, because maxX is then still -1.
        if (maxX < minX || maxY < minY) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, minX, minY, (maxX - minX) + 1, (maxY - minY) + 1);
    }

    // Multiplies the bitmap's alpha by the given alpha value (0-255)
    public Bitmap applyAlpha(Bitmap bitmap, int i) {
        // A Canvas needs a mutable bitmap, so an immutable input is copied, while a mutable input
        // is changed in place and returned.
        if (!bitmap.isMutable()) {
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        // DST_IN keeps each pixel and scales its alpha by the alpha of the drawn color, which is
        // black with alpha i. Example: i = 128 turns alpha 255 into about 128 and leaves alpha 0
        // at 0. The mask keeps only the low byte, so 300 acts as 44.
        new Canvas(bitmap).drawColor((i & 255) << 24, PorterDuff.Mode.DST_IN);
        return bitmap;
    }

    /**
     * Request 111 is the text screen, 112 the share screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 111) {
                // Relies on the text screen having stored a non-null textBitmap and its alpha
                // before returning OK.
                EditBitmapHolder.textBitmap = applyAlpha(EditBitmapHolder.textBitmap, EditBitmapHolder.textAlpha);
                // Doubles both sides without filtering, so 200x50 becomes 400x100 with hard pixel
                // edges.
                EditBitmapHolder.textBitmap = Bitmap.createScaledBitmap(EditBitmapHolder.textBitmap, EditBitmapHolder.textBitmap.getWidth() * 2, EditBitmapHolder.textBitmap.getHeight() * 2, false);
                OverlayView overlayView = new OverlayView(this);
                overlayView.setBitmap(EditBitmapHolder.textBitmap);
                overlayView.setOperationListener(new EditOverlayListener(this, overlayView));
                // Unlike addSticker, the container is sized from canvasContainer rather than
                // sourceView.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.canvasContainer.getWidth(), this.canvasContainer.getHeight());
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                this.stickerContainer.setLayoutParams(layoutParams);
                this.stickerContainer.addView(overlayView);
                this.placedViews.add(overlayView);
                setActiveSticker(overlayView);
            } else if (requestCode == 112) {
                // Passes RESULT_OK to this screen's caller and closes it once the share screen
                // reports OK.
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    public void onBackPressed() {
        // Back first closes any open sticker, filter or frame panel and leaves
        // the screen only when none is open; toolPanel is not checked.
        if (this.stickerPanel.getVisibility() == View.VISIBLE || this.filterPanel.getVisibility() == View.VISIBLE || this.framePanel.getVisibility() == View.VISIBLE) {
            this.filterPanel.setVisibility(View.GONE);
            this.stickerPanel.setVisibility(View.GONE);
            this.framePanel.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }

    public void onClick(View view) {
        LinearLayout linearLayout;
        // The cases match the ids bound in setupViews: back button, done button, then the frame,
        // sticker, color picker, filter and text tabs.
        switch (view.getId()) {
            case 2131296482:
                onBackPressed();
                return;
            case 2131296485:
                // Clears the edit state and hides the panels before the capture; crop and save run
                // off the UI thread.
                this.historyManager.clearEditState();
                this.toolPanel.clearAnimation();
                this.toolPanel.setVisibility(View.GONE);
                this.filterPanel.setVisibility(View.GONE);
                this.stickerPanel.setVisibility(View.GONE);
                startSaveTask();
                return;
            // Example: with the sticker panel open, a tap here shows frames and hides filters and
            // stickers.
            case 2131296507:
                this.historyManager.clearEditState();
                // Toggle. If this panel is open, the shared variable targets it, so the line after
                // the branch closes it. Otherwise the panel opens, and the variable targets the
                // remaining panel to close. The sticker and filter cases follow the same pattern.
                if (this.framePanel.getVisibility() == View.VISIBLE) {
                    linearLayout = this.framePanel;
                } else {
                    this.framePanel.setVisibility(View.VISIBLE);
                    this.filterPanel.setVisibility(View.GONE);
                    linearLayout = this.stickerPanel;
                }
                linearLayout.setVisibility(View.GONE);
                return;
            case 2131296503:
                this.historyManager.clearEditState();
                if (this.stickerPanel.getVisibility() == View.VISIBLE) {
                    linearLayout = this.stickerPanel;
                } else {
                    this.stickerPanel.setVisibility(View.VISIBLE);
                    this.filterPanel.setVisibility(View.GONE);
                    linearLayout = this.framePanel;
                }
                linearLayout.setVisibility(View.GONE);
                return;
            // Opens the color dialog without clearing the edit state or touching the panels.
            case 2131296528:
                showColorPicker();
                return;
            case 2131296515:
                this.historyManager.clearEditState();
                if (this.filterPanel.getVisibility() == View.VISIBLE) {
                    linearLayout = this.filterPanel;
                } else {
                    this.filterPanel.setVisibility(View.VISIBLE);
                    this.framePanel.setVisibility(View.GONE);
                    linearLayout = this.stickerPanel;
                }
                linearLayout.setVisibility(View.GONE);
                return;
            case 2131296516:
                this.historyManager.clearEditState();
                this.filterPanel.setVisibility(View.GONE);
                this.stickerPanel.setVisibility(View.GONE);
                this.framePanel.setVisibility(View.GONE);
                // The result comes back through onActivityResult with request code 111.
                startActivityForResult(new Intent(this, AddTextActivity.class), 111);
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131492893);
        // Must come before setupViews, whose initCanvas displays it.
        this.sourceBitmap = BitmapHolder.currentBitmap;
        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new ad object is created and requested on every resume, including returns from the
        // text and share screens.
        loadAd(this);
    }

    /**
     * Builds and shows a flower-style color dialog with density 12; the chosen color and the ok
     * and cancel buttons each go to their own listener.
     */
    void showColorPicker() {
        ColorPickerBuilder builder = ColorPickerBuilder.with(this);
        builder.setTitle("Choose color");
        builder.setStyle(ColorPickerConfig.ColorPickerStyle.FLOWER);
        builder.setDensity(12);
        builder.setColorListener(new ColorSelectedListener(this));
        builder.setButton("ok", new ColorOkClickListener(this));
        builder.setButton("cancel", new ColorCancelClickListener(this));
        builder.build().show();
    }

    /**
     * Shows a progress dialog and captures the canvas on the UI thread, runs crop and save in the
     * background, then dismisses the dialog and moves on to sharing, or stays with a toast when
     * the save failed.
     */
    private class SaveImageTask extends AsyncTask<String, String, String> {
        /**
         * Created in onPreExecute and dismissed in onPostExecute, both on the UI thread.
         */
        ProgressDialog progressDialog;

        protected String doInBackground(String... strArr) {
            // onProgressUpdate is not overridden, so this message is not shown anywhere.
            publishProgress("Sleeping...");
            // Replaces the shared capture with its cropped version, so later screens read the saved
            // image. A fully transparent capture crops to null, which fails the save.
            BitmapHolder.currentBitmap = EditActivity.this.cropToAlpha(BitmapHolder.currentBitmap);
            // Returns savedPath on success and null on failure; onPostExecute branches on that.
            return EditActivity.this.saveBitmap(BitmapHolder.currentBitmap) ? savedPath : null;
        }

        protected void onPostExecute(String str) {
            super.onPostExecute(str);
            this.progressDialog.dismiss();
            if (str == null) {
                Toast.makeText(EditActivity.this, "Could not save the picture", Toast.LENGTH_SHORT).show();
                return;
            }
            // Request code 112 makes an OK result from the share screen close this screen too; the
            // ad, if loaded, appears right after.
            startActivityForResult(new Intent(EditActivity.this, ShareActivity.class), 112);
            EditActivity.this.showAdIfLoaded();
        }

        protected void onPreExecute() {
            super.onPreExecute();
            this.progressDialog = new ProgressDialog(EditActivity.this);
            this.progressDialog.setMessage("Please Wait...");
            this.progressDialog.show();
            // Views are drawn on the UI thread only.
            BitmapHolder.currentBitmap = EditActivity.this.captureView(EditActivity.this.canvasContainer);
        }
    }
}
