/*
 * Click handler for one PhotoRecyclerAdapter row that reports a delete tap through the adapter's
 * listener, using the position captured when the row was bound.
 */
package adapter;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {

    final PhotoRecyclerAdapter adapter;
    final int position;

    DeleteClickListener(PhotoRecyclerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onDelete(position);
    }
}
