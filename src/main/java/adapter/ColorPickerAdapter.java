/*
 * Builds one circular swatch cell per ARGB color in the given array for a grid. The cell whose
 * index equals the stored selection gets a highlighted frame and every other cell gets the plain
 * frame. The caller must pick the selection through setSelectedPosition and then have the grid
 * redrawn.
 */
package adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import just.caller.krishnaphotosuit.R;

public class ColorPickerAdapter extends BaseAdapter {
    Context context;
    int [] colors;
    /**
     * A start value of 1000 means no cell is highlighted until a selection is set, as long as the
     * array holds at most 1000 colors.
     */
    int selectedPosition = 1000;

    public ColorPickerAdapter(Context context, int [] colors) {
        this.context = context;
        this.colors = colors;
    }

    /**
     * Only stores the index. The grid must be redrawn, for example with notifyDataSetChanged,
     * before the highlight moves.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public int getCount() {
        return colors.length;
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        View gridView;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates a new cell with a null root on every call. convertView is never reused, and the
        // SuppressLint on this method silences the lint warning about that.
        gridView = inflater.inflate(R.layout.color_picker_row, null);
        ImageView imageView = (ImageView)gridView
                .findViewById(R.id.colorImage);
        FrameLayout frameLayout = (FrameLayout)gridView
                .findViewById(R.id.flColor);

        // Tints the image with the color value at this index, so the array must hold ARGB ints,
        // not color resource ids.
        imageView.setColorFilter(colors[position]);
        imageView.setClipToOutline(true);
        int bgResource;
        // After setSelectedPosition(2), cell 2 gets button_color_selected and all the other cells
        // get button_color_unselected.
        if (position == selectedPosition) {
            bgResource = R.drawable.button_color_selected;
        } else {
            bgResource = R.drawable.button_color_unselected;
        }
        frameLayout.setBackgroundResource(bgResource);

        return gridView;
    }
}
