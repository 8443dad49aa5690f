/*
 * Click handler for a PhotoRecyclerAdapter row's share button that passes the row position,
 * captured at bind time, to the adapter's listener.
 */
package adapter;

import android.view.View;

class ShareClickListener implements View.OnClickListener {

    final PhotoRecyclerAdapter adapter;
    final int position;

    ShareClickListener(PhotoRecyclerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onShare(position);
    }
}
