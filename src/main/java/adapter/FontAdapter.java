/*
 * Gives a grid one cell per font asset path, each showing a sample text drawn in that font. The
 * cell whose position equals selectedPosition gets the selected background, and every other cell
 * gets the unselected one. setSelectedPosition only stores the index, so a grid shows the change
 * only when it asks for its cells again.
 */
package adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import just.caller.krishnaphotosuit.R;

/**
 * Grid of font samples, one per font asset path in fonts.
 */
public class FontAdapter extends BaseAdapter {
    Context context;
    String [] fonts;
    /**
     * -1 means no font is selected.
     */
    int selectedPosition = -1;

    public FontAdapter(Context context, String [] fonts) {
        this.context = context;
        this.fonts = fonts;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public int getCount() {
        return fonts.length;
    }

    @Override
    public Object getItem(int i) {
        return fonts[i];
    }

    @Override
    public long getItemId(int i) {
        // The id is the position itself.
        return i;
    }

    /**
     * convertView is never reused, so each call inflates a fresh cell and loads the font from
     * assets again.
     */
    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View gridView = inflater.inflate(R.layout.text_font_row, null);
        TextView sample = (TextView) gridView.findViewById(R.id.fontSample);
        // The sample is drawn in the font at this position.
        sample.setTypeface(Typeface.createFromAsset(context.getAssets(), fonts[position]));
        // With -1 no position matches, so every cell is unselected.
        if (position == selectedPosition) {
            sample.setBackgroundResource(R.drawable.button_color_selected);
        } else {
            sample.setBackgroundResource(R.drawable.button_color_unselected);
        }
        return gridView;
    }
}
