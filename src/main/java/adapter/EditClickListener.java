/*
 * Click handler for a PhotoRecyclerAdapter row's photo that calls the adapter's onEdit callback
 * with the position captured when the row was bound.
 */
package adapter;

import android.view.View;

class EditClickListener implements View.OnClickListener {

    final PhotoRecyclerAdapter adapter;
    final int position;

    EditClickListener(PhotoRecyclerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onEdit(position);
    }
}
