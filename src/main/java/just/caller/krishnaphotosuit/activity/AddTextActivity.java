package just.caller.krishnaphotosuit.activity;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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
    public static String fontNames[];
    public static boolean fontsLoaded = false;
    public int fillColors[];
    public int strokeColors[];
    boolean enabled = true;
    boolean fontSelected;
    int selectedIndex;
    boolean strokeEnabled;
    LinearLayout fontTab;
    LinearLayout colorTab;
    LinearLayout boldButton;
    LinearLayout italicButton;
    LinearLayout shadowButton;
    LinearLayout underlineButton;
    FontAdapter fontAdapter;
    ColorSwatchAdapter colorAdapter;
    ColorPickerAdapter swatchAdapter;
    GridView outlineColorGrid;
    LinearLayout fontPanel;
    LinearLayout colorPanel;
    LinearLayout alignPanel;
    LinearLayout strokeButton;
    GridView fontGrid;
    ImageView previewImage;
    SeekBar sizeSeekBar;
    EditText textInput;
    GridView colorGrid;
    private ImageView closeButton;
    private TextView titleView;
    private ImageView confirmButton;

    /**
     * Renders the view into a new ARGB_8888 bitmap of its current size. The view must already be
     * laid out, because a zero width or height makes createBitmap throw.
     */
    public static Bitmap captureView(View view) {
        Bitmap cache = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(cache);
        Drawable backgroundDrawable = view.getBackground();
        if (backgroundDrawable != null) {
            backgroundDrawable.draw(canvas);
        } else {
            // With no background, the backdrop stays fully transparent.
            canvas.drawColor(0);
        }
        view.draw(canvas);
        return cache;
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // Falls back to a fresh view when nothing has focus, so the next line never dereferences
        // null.
        if (view == null) {
            view = new View(activity);
        }
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void initViews() {
        this.closeButton = (ImageView) findViewById(2131296376);
        this.closeButton.setOnClickListener(new ClearTextClickListener(this));
        this.titleView = (TextView) findViewById(2131296710);
        this.titleView.setTypeface(EditBitmapHolder.getTypeface(this));
        this.confirmButton = (ImageView) findViewById(2131296411);
        this.confirmButton.setOnClickListener(new DoneClickListener(this));
        this.fontTab = (LinearLayout) findViewById(2131296416);
        this.fontTab.setOnClickListener(new KeyboardToggleClickListener(this));
        this.textInput = (EditText) findViewById(2131296415);
        this.boldButton = (LinearLayout) findViewById(2131296694);
        this.italicButton = (LinearLayout) findViewById(2131296693);
        this.underlineButton = (LinearLayout) findViewById(2131296698);
        this.previewImage = (ImageView) findViewById(2131296462);
        this.shadowButton = (LinearLayout) findViewById(2131296692);
        this.strokeButton = (LinearLayout) findViewById(2131296697);
        this.colorTab = (LinearLayout) findViewById(2131296701);
        this.fontPanel = (LinearLayout) findViewById(2131296700);
        this.colorPanel = (LinearLayout) findViewById(2131296699);
        this.alignPanel = (LinearLayout) findViewById(2131296705);
        this.fontGrid = (GridView) findViewById(2131296437);
        this.colorGrid = (GridView) findViewById(2131296379);
        this.outlineColorGrid = (GridView) findViewById(2131296348);
        this.sizeSeekBar = (SeekBar) findViewById(2131296645);
        this.sizeSeekBar.setOnSeekBarChangeListener(new AlphaSeekBarListener(this));
        // Palettes must load before the grids are built. Both grid adapters take strokeColors,
        // which is null until this call.
        loadColorPalettes();
        setupColorGrid();
        loadFonts();
        setupOutlineGrid();
        // The option panels start hidden.
        this.fontPanel.setVisibility(View.GONE);
        this.colorPanel.setVisibility(View.GONE);
        this.alignPanel.setVisibility(View.GONE);
        this.boldButton.setOnClickListener(new TextTabClickListener(this));
        this.italicButton.setOnClickListener(new StyleTabClickListener(this));
        this.shadowButton.setOnClickListener(new ColorTabClickListener(this));
        this.underlineButton.setOnClickListener(new ShadowToggleClickListener(this));
        this.strokeButton.setOnClickListener(new FontTabClickListener(this));
    }

    private void setupOutlineGrid() {
        this.colorAdapter = new ColorSwatchAdapter(this, this.strokeColors);
        this.outlineColorGrid.setAdapter(this.colorAdapter);
        this.outlineColorGrid.setOnItemClickListener(new BackgroundColorItemClickListener(this));
    }

    private void loadFonts() {
        try {
            fontNames = getAssets().list("font");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If the listing fails or returns null, the font grid gets no adapter and no click
        // listener.
        if (fontNames != null) {
            int i = 0;
            while (true) {
                String[] strArr = fontNames;
                if (i < strArr.length) {
                    // Turn asset file names into paths relative to the assets root
                    strArr[i] = "font/" + fontNames[i];
                    i++;
                } else {
                    this.fontAdapter = new FontAdapter(this, strArr);
                    this.fontGrid.setAdapter(this.fontAdapter);
                    this.fontGrid.setOnItemClickListener(new FontItemClickListener(this));
                    return;
                }
            }
        }
    }

    private void setupColorGrid() {
        this.swatchAdapter = new ColorPickerAdapter(this, this.strokeColors);
        this.colorGrid.setAdapter(this.swatchAdapter);
        this.colorGrid.setOnItemClickListener(new ColorItemClickListener(this));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before initViews, or its findViewById lookups find nothing.
        setContentView(2131492892);
        initViews();
    }

    public void loadColorPalettes() {
        TypedArray colorArray = getApplication().getResources().obtainTypedArray(2130903040);
        // Each entry is read as a color. Entries with no value fall back to 0, which is fully
        // transparent.
        this.fillColors = new int[colorArray.length()];
        for (int i = 0; i < colorArray.length(); i++) {
            this.fillColors[i] = colorArray.getColor(i, 0);
        }
        // Recycled only after every read; the TypedArray must not be used afterwards.
        colorArray.recycle();
        TypedArray strokeColorArray = getApplication().getResources().obtainTypedArray(2130903041);
        this.strokeColors = new int[strokeColorArray.length()];
        for (int i2 = 0; i2 < strokeColorArray.length(); i2++) {
            this.strokeColors[i2] = strokeColorArray.getColor(i2, 0);
        }
        strokeColorArray.recycle();
    }
}
