package colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

import colordialog.ColorPickerListener;
import colorwheel.ColorPickerConfig;

/**
 * Stand-in for the unserved colour picker library: a dialog of swatches, "density" colours spaced
 * around the colour wheel (round for FLOWER). A tap picks one and tells the colour listener; ok
 * hands the picked colour (the first until another is tapped) to its listener, cancel to its own.
 */
public class ColorPickerBuilder {
    private static final int COLUMNS = 4;
    private final Context context;
    private String title;
    private ColorPickerConfig.ColorPickerStyle style = ColorPickerConfig.ColorPickerStyle.FLOWER;
    private int density = 12;
    private SelectionListener colorListener;
    private String okText;
    private ColorPickerListener okListener;
    private String cancelText;
    private DialogInterface.OnClickListener cancelListener;
    private int picked;

    private ColorPickerBuilder(Context context) {
        this.context = context;
    }

    public static ColorPickerBuilder with(Context context) {
        return new ColorPickerBuilder(context);
    }

    public ColorPickerBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public ColorPickerBuilder setStyle(ColorPickerConfig.ColorPickerStyle style) {
        this.style = style;
        return this;
    }

    public ColorPickerBuilder setDensity(int density) {
        this.density = density;
        return this;
    }

    public ColorPickerBuilder setColorListener(SelectionListener colorListener) {
        this.colorListener = colorListener;
        return this;
    }

    public ColorPickerBuilder setButton(String text, ColorPickerListener listener) {
        okText = text;
        okListener = listener;
        return this;
    }

    public ColorPickerBuilder setButton(String text, DialogInterface.OnClickListener listener) {
        cancelText = text;
        cancelListener = listener;
        return this;
    }

    private GradientDrawable swatch(int color, boolean selected) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(style == ColorPickerConfig.ColorPickerStyle.FLOWER ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        if (selected) {
            drawable.setStroke((int) (3 * context.getResources().getDisplayMetrics().density), Color.DKGRAY);
        }
        return drawable;
    }

    public AlertDialog build() {
        Integer[] colors = new Integer[density];
        for (int i = 0; i < density; i++) {
            colors[i] = Color.HSVToColor(new float[]{360f * i / density, 1f, 1f});
        }
        picked = colors[0];
        float dp = context.getResources().getDisplayMetrics().density;
        LinearLayout grid = new LinearLayout(context);
        grid.setOrientation(LinearLayout.VERTICAL);
        grid.setPadding((int) (16 * dp), (int) (8 * dp), (int) (16 * dp), 0);
        View[] views = new View[density];
        LinearLayout row = null;
        for (int i = 0; i < density; i++) {
            if (i % COLUMNS == 0) {
                row = new LinearLayout(context);
                grid.addView(row);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (40 * dp), (int) (40 * dp));
            params.setMargins((int) (6 * dp), (int) (6 * dp), (int) (6 * dp), (int) (6 * dp));
            views[i] = new View(context);
            views[i].setBackground(swatch(colors[i], i == 0));
            row.addView(views[i], params);
            final int index = i;
            views[i].setOnClickListener(v -> {
                for (int j = 0; j < views.length; j++) {
                    views[j].setBackground(swatch(colors[j], j == index));
                }
                picked = colors[index];
                if (colorListener != null) {
                    colorListener.onSelected(picked);
                }
            });
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setView(grid);
        if (okListener != null) {
            builder.setPositiveButton(okText, (dialog, which) -> okListener.onColorSelected(dialog, picked, colors));
        }
        if (cancelText != null) {
            builder.setNegativeButton(cancelText, cancelListener);
        }
        return builder.create();
    }
}
