/*
 * Shows a list of filter previews. Each row starts from the same R.drawable.sample image and has
 * the numbered FilterEffects method that matches its row position applied to it. The items list
 * sets only the row count, because getView never reads its elements. Rows are recycled through
 * convertView, with a ViewHolder stored as the view tag so the image lookup happens once per
 * inflated row.
 */
package adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import just.caller.krishnaphotosuit.R;
import just.caller.krishnaphotosuit.view.FilterEffects;

public class FilterAdapter extends BaseAdapter {
    private Activity activity;
    ArrayList<Integer> items = new ArrayList<>();
    private static LayoutInflater inflater = null;
    int screenWidth;
    int selectedPosition;

    public FilterAdapter(Activity a, ArrayList<Integer> itms) {
        activity = a;
        items = itms;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Stores the index and returns the same value, so a caller can assign it and use it in one
     * expression.
     */
    public int setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        return selectedPosition;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder {
        ImageView image;
        LinearLayout container;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        // A null convertView means no row is available to reuse, so one is inflated and its views
        // are cached in a new ViewHolder on its tag. Otherwise the holder from the earlier
        // inflation is read back, which relies on every recycled row coming from this adapter's
        // layout.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.filter_image_list_row, parent, false);
            holder = new ViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.filterImage);
            holder.container = (LinearLayout) convertView.findViewById(R.id.filterContainer);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The image is reset to the sample before any filter call, so a recycled row does not keep
        // the image from the position it showed before.
        holder.image.setImageResource(R.drawable.sample);

        int selectedPos = selectedPosition;
        // Positions 0 to 16 each call their own FilterEffects method. A higher position, such as
        // 17 when items holds 18 entries, matches no branch, so no filter method is called for it.
        if (position == 0) {
            FilterEffects.applyFilter0(holder.image);
        } else if (position == 1) {
            FilterEffects.applyFilter1(holder.image);
        } else if (position == 2) {
            FilterEffects.applyFilter2(holder.image);
        } else if (position == 3) {
            FilterEffects.applyFilter3(holder.image);
        } else if (position == 4) {
            FilterEffects.applyFilter4(holder.image);
        } else if (position == 5) {
            FilterEffects.applyFilter5(holder.image);
        } else if (position == 6) {
            FilterEffects.applyFilter6(holder.image);
        } else if (position == 7) {
            FilterEffects.applyFilter7(holder.image);
        } else if (position == 8) {
            FilterEffects.applyFilter8(holder.image);
        } else if (position == 9) {
            FilterEffects.applyFilter9(holder.image);
        } else if (position == 10) {
            FilterEffects.applyFilter10(holder.image);
        }
        else if (position == 11) {
            FilterEffects.applyFilter11(holder.image);
        } else if (position == 12) {
            FilterEffects.applyFilter12(holder.image);
        } else if (position == 13) {
            FilterEffects.applyFilter13(holder.image);
        } else if (position == 14) {
            FilterEffects.applyFilter14(holder.image);
        } else if (position == 15) {
            FilterEffects.applyFilter15(holder.image);
        } else if (position == 16) {
            FilterEffects.applyFilter16(holder.image);
        }

        System.gc();
        return convertView;
    }
}
