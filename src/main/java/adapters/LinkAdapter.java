/*
 * Binds a list of LinkItem entries to RecyclerView rows. Each row, inflated from splash_link_row,
 * shows the item's name and its icon loaded by Glide, and a tap opens the item's link through a
 * LinkClickListener. The adapter keeps the caller's list object itself, not a copy, so that list
 * is what is read at bind time. updateItems swaps in a whole new list.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import just.caller.krishnaphotosuit.R;
import model.LinkItem;

/**
 * Shows each "more apps" entry as its icon and name; a tap opens its link.
 */
public class LinkAdapter extends RecyclerView.Adapter<LinkAdapter.ViewHolder> {

    final Context context;
    private ArrayList<LinkItem> items;

    public LinkAdapter(Context context, ArrayList<LinkItem> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Replaces the list and calls notifyDataSetChanged so every visible row is rebound; without
     * the call RecyclerView keeps showing rows from the old list.
     */
    public void updateItems(ArrayList<LinkItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        ViewHolder(View view) {
            super(view);
            icon = (ImageView) view.findViewById(R.id.splash_link_icon);
            name = (TextView) view.findViewById(R.id.splash_link_name);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the parent while
        // leaving RecyclerView to attach it.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.splash_link_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LinkItem item = items.get(position);
        holder.name.setText(item.getName());
        Glide.with(context).load(item.getIcon()).into(holder.icon);
        // A new listener is set on every bind, so a recycled row opens the link of the item it now
        // shows, not the one it showed before.
        holder.itemView.setOnClickListener(new LinkClickListener(context, item.getLink()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
