/*
 * Binds a list of image URI strings to RecyclerView rows, each showing the image with share and
 * delete buttons. Taps on a row go through EditClickListener, ShareClickListener and
 * DeleteClickListener, which call back into the ItemActionListener held here with that row's
 * position. The adapter never modifies uris itself. After the list changes, refresh must be called
 * so the rows are rebound.
 */
package adapter;

import android.content.Context;
import android.net.Uri;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;

import just.caller.krishnaphotosuit.R;

public class PhotoRecyclerAdapter extends RecyclerView.Adapter<PhotoRecyclerAdapter.ViewHolder> {

    /**
     * Every callback receives the adapter position captured at bind time, which is an index into
     * uris and not a stable id.
     */
    public interface ItemActionListener {
        void onShare(int position);
        void onDelete(int position);
        void onEdit(int position);
    }

    private static DecimalFormat decimalFormat = new DecimalFormat("#.##");
    ItemActionListener listener;
    Context context;
    ArrayList<String>uris;
    SparseBooleanArray checkedItems;
    ArrayList<String> placeholders = new ArrayList<>();

    public PhotoRecyclerAdapter(Context context, ItemActionListener listener, ArrayList<String> uris) {
        this.context = context;
        this.listener = listener;
        this.uris = uris;
        checkedItems = new SparseBooleanArray(placeholders.size());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Attaching to parent is deferred (false) because RecyclerView adds the view itself once
        // the holder is returned.
        View mainView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.magaz_gali_data_row, parent, false);

        return new ViewHolder(mainView);
    }

    @Override
    public int getItemCount() {
        return uris.size();
    }

    /**
     * Redraws the list after uris changed.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // The string at this position is parsed to a Uri and loaded by the ImageView at bind time.
        holder.photo.setImageURI(Uri.parse(uris.get(position)));
        // New listeners are made on each bind so that each one captures the current position. A
        // recycled holder therefore loses the listeners of the row it showed before.
        holder.photo.setOnClickListener(new EditClickListener(this, position));
        holder.shareButton.setOnClickListener(new ShareClickListener(this, position));
        holder.deleteButton.setOnClickListener(new DeleteClickListener(this, position));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView photo;
        ImageView shareButton;
        ImageView deleteButton;

        public ViewHolder(View view) {
            super(view);

            // The three views are looked up once per holder, so rebinding only swaps the image and
            // the click listeners.
            photo = (ImageView) view.findViewById(R.id.photoImage);
            shareButton = (ImageView) view.findViewById(R.id.shareButton);
            deleteButton = (ImageView) view.findViewById(R.id.deleteButton);
        }
    }
}
