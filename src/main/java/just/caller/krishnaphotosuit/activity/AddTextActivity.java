/*
 * Builds a text-styling screen: onCreate inflates the layout, and initViews binds every view,
 * attaches the click and seek-bar listeners, loads two color palettes from resource arrays, lists
 * font files from the assets folder and fills up to three grids with adapters. The palettes must
 * be loaded before either color grid is built, since both adapters receive the strokeColors array.
 * Font paths live in a static array shared by all instances. Two static helpers render a laid-out
 * view into a bitmap and dismiss the soft keyboard.
 */
package just.caller.krishnaphotosuit.activity;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;

import adapter.ColorPickerAdapter;
import adapter.ColorSwatchAdapter;
import adapter.FontAdapter;
import util.EditBitmapHolder;

public class AddTextActivity extends AppCompatActivity {
    /**
     * Asset-relative font paths such as "font/a.ttf" after loadFonts runs; being static it
     * outlives any single instance, and it stays null if the first listing fails.
     */
    public static String fontNames[];
    public static boolean fontsLoaded = false;
    public int fillColors[];
    public int strokeColors[];
    /**
     * Starts true; the flags and the index below start at false and 0.
     */
    boolean shadowOff = true;
    boolean fontSelected;
    int selectedIndex;
    boolean strokeEnabled;
    LinearLayout keyboardTab;
    LinearLayout fontPanel;
    LinearLayout fontOption;
    LinearLayout textColorOption;
    LinearLayout backgroundOption;
    LinearLayout shadowOption;
    FontAdapter fontAdapter;
    ColorSwatchAdapter backgroundColorAdapter;
    ColorPickerAdapter textColorAdapter;
    GridView backgroundColorGrid;
    LinearLayout textColorPanel;
    LinearLayout backgroundColorPanel;
    LinearLayout opacityPanel;
    LinearLayout opacityOption;
    GridView fontGrid;
    ImageView shadowIcon;
    SeekBar opacitySeekBar;
    EditText textInput;
    GridView textColorGrid;
    private ImageView closeButton;
    private TextView titleView;
    private ImageView confirmButton;

    /**
     * Draws the background drawable first, then the whole view, into a new ARGB_8888 bitmap of the
     * view's current size. The view must be laid out, because createBitmap rejects a width or
     * height of zero.
     */
    public static Bitmap captureView(View view) {
        Bitmap cache = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(cache);
        Drawable backgroundDrawable = view.getBackground();
        if (backgroundDrawable != null) {
            backgroundDrawable.draw(canvas);
        } else {
            // With no background drawable nothing is painted beneath the view, so pixels it leaves
            // uncovered stay transparent.
            canvas.drawColor(Color.TRANSPARENT);
        }
        view.draw(canvas);
        return cache;
    }

    /**
     * Asks the input method service to hide the keyboard attached to the focused view's window.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // With nothing focused, a new unattached View stands in so getWindowToken still has a
        // receiver.
        if (view == null) {
            view = new View(activity);
        }
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Every view is found before the helpers below run, because they use textColorGrid, fontGrid
     * and backgroundColorGrid. The font panel keeps the visibility set by the layout, while the
     * other three panels start hidden.
     */
    private void initViews() {
        this.closeButton = (ImageView) findViewById(2131296376);
        this.closeButton.setOnClickListener(new ClearTextClickListener(this));
        this.titleView = (TextView) findViewById(2131296710);
        this.titleView.setTypeface(EditBitmapHolder.getTypeface(this));
        this.confirmButton = (ImageView) findViewById(2131296411);
        this.confirmButton.setOnClickListener(new DoneClickListener(this));
        this.keyboardTab = (LinearLayout) findViewById(2131296416);
        this.keyboardTab.setOnClickListener(new KeyboardToggleClickListener(this));
        this.textInput = (EditText) findViewById(2131296415);
        this.fontOption = (LinearLayout) findViewById(2131296694);
        this.textColorOption = (LinearLayout) findViewById(2131296693);
        this.shadowOption = (LinearLayout) findViewById(2131296698);
        this.shadowIcon = (ImageView) findViewById(2131296462);
        this.backgroundOption = (LinearLayout) findViewById(2131296692);
        this.opacityOption = (LinearLayout) findViewById(2131296697);
        this.fontPanel = (LinearLayout) findViewById(2131296701);
        this.textColorPanel = (LinearLayout) findViewById(2131296700);
        this.backgroundColorPanel = (LinearLayout) findViewById(2131296699);
        this.opacityPanel = (LinearLayout) findViewById(2131296705);
        this.fontGrid = (GridView) findViewById(2131296437);
        this.textColorGrid = (GridView) findViewById(2131296379);
        this.backgroundColorGrid = (GridView) findViewById(2131296348);
        this.opacitySeekBar = (SeekBar) findViewById(2131296645);
        this.opacitySeekBar.setOnSeekBarChangeListener(new AlphaSeekBarListener(this));
        // Must precede both grid setups: they pass strokeColors to their adapters, and it is still
        // null before this call.
        loadColorPalettes();
        setupTextColorGrid();
        loadFonts();
        setupBackgroundColorGrid();
        this.textColorPanel.setVisibility(View.GONE);
        this.backgroundColorPanel.setVisibility(View.GONE);
        this.opacityPanel.setVisibility(View.GONE);
        this.fontOption.setOnClickListener(new FontOptionClickListener(this));
        this.textColorOption.setOnClickListener(new TextColorOptionClickListener(this));
        this.backgroundOption.setOnClickListener(new BackgroundOptionClickListener(this));
        this.shadowOption.setOnClickListener(new ShadowToggleClickListener(this));
        this.opacityOption.setOnClickListener(new OpacityOptionClickListener(this));
    }

    /**
     * Binds the strokeColors palette to the background swatch grid.
     */
    private void setupBackgroundColorGrid() {
        this.backgroundColorAdapter = new ColorSwatchAdapter(this, this.strokeColors);
        this.backgroundColorGrid.setAdapter(this.backgroundColorAdapter);
        this.backgroundColorGrid.setOnItemClickListener(new BackgroundColorItemClickListener(this));
    }

    /**
     * Lists the files in the assets folder "font" and prefixes each with that folder, so "a.ttf"
     * becomes "font/a.ttf". The loop runs once per entry, then builds the adapter and returns. An
     * empty folder yields an adapter with no items. If listing throws, the stack trace is printed
     * and fontNames keeps its earlier value, and when that is null the grid gets no adapter.
     */
    private void loadFonts() {
        try {
            fontNames = getAssets().list("font");
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (fontNames != null) {
            int i = 0;
            while (true) {
                if (i < fontNames.length) {
                    // Turn asset file names into paths relative to the assets root
                    fontNames[i] = "font/" + fontNames[i];
                    i++;
                } else {
                    this.fontAdapter = new FontAdapter(this, fontNames);
                    this.fontGrid.setAdapter(this.fontAdapter);
                    this.fontGrid.setOnItemClickListener(new FontItemClickListener(this));
                    return;
                }
            }
        }
    }

    /**
     * Uses the same strokeColors array as the background grid, so both grids show the same
     * palette.
     */
    private void setupTextColorGrid() {
        this.textColorAdapter = new ColorPickerAdapter(this, this.strokeColors);
        this.textColorGrid.setAdapter(this.textColorAdapter);
        this.textColorGrid.setOnItemClickListener(new ColorItemClickListener(this));
    }

    /**
     * The layout must be set before initViews, since findViewById searches it.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131492892);
        initViews();
    }

    /**
     * Copies two color resource arrays into int arrays; an entry with no value reads as 0, which
     * is fully transparent. Each TypedArray is recycled after its last read and is not used again.
     */
    public void loadColorPalettes() {
        TypedArray colorArray = getApplication().getResources().obtainTypedArray(2130903040);
        this.fillColors = new int[colorArray.length()];
        for (int i = 0; i < colorArray.length(); i++) {
            this.fillColors[i] = colorArray.getColor(i, 0);
        }
        colorArray.recycle();
        TypedArray strokeColorArray = getApplication().getResources().obtainTypedArray(2130903041);
        this.strokeColors = new int[strokeColorArray.length()];
        for (int i = 0; i < strokeColorArray.length(); i++) {
            this.strokeColors[i] = strokeColorArray.getColor(i, 0);
        }
        strokeColorArray.recycle();
    }
}
