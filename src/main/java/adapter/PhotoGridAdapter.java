/*
 * Supplies one saved_image_row view per FilterItem, filling its savedImage view with that item's
 * image resource. The constructor keeps a reference to the caller's list, so the count and the
 * images always reflect that list as it is when the adapter is asked for rows.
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
import model.FilterItem;

public class PhotoGridAdapter extends BaseAdapter {
    private Activity activity;
    ArrayList<FilterItem> items = new ArrayList<>();
    private static LayoutInflater inflater = null;
    int  screenWidth;

    public PhotoGridAdapter(Activity a, ArrayList<FilterItem> itms) {
        activity = a;
        items = itms;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public int getCount() {
        return items.size();
    }
    @Override
    public Object getItem(int position) {
        // Gives back the index itself, not the FilterItem at that index.
        return position;
    }
    @Override
    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder{
        ImageView image;
        LinearLayout container;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        screenWidth=activity.getResources().getDisplayMetrics().widthPixels;
        // Inflates a new row on every call instead of reusing convertView. Passing parent with
        // false applies the parent's layout params without attaching the row.
        View vi = LayoutInflater.from(activity).inflate(R.layout.saved_image_row,parent, false);
        ViewHolder  holder=new ViewHolder();
        holder.image =(ImageView)vi.findViewById(R.id.savedImage);
        holder.container = (LinearLayout) vi.findViewById(R.id.container);

        vi.setTag(holder);
        // The item is looked up at draw time, so the list must not have shrunk below position
        // since getCount was read.
        holder.image.setImageResource(items.get(position).getImageResource());

        System.gc();
        return vi;
    }
}
