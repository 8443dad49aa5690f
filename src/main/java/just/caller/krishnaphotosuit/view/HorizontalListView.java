/*
 * An observer on the adapter marks the data changed and asks for layout. onMeasure then drops all
 * rows, creates new ones from getView and measures them. onLayout lines the rows up from the left
 * padding and records contentWidth. scrollTo clamps every scroll, whether from a drag or from
 * layout, to that width. Taps are turned into content coordinates and matched to a row.
 */
package just.caller.krishnaphotosuit.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * Lays the adapter's rows out side by side, scrolls them sideways under a finger and reports a
 * tapped row to the OnItemClickListener with its position. Rows are rebuilt on each data change.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter adapter;
    private boolean dataChanged;
    private int contentWidth;
    private final GestureDetector gestureDetector;

    /**
     * A changed flag plus requestLayout postpones the row rebuild to the next measure pass, so
     * several changes before it cause one rebuild.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataChanged = true;
            requestLayout();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true from onDown lets the detector receive the rest of the gesture.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // dx is the previous position minus the current one, so a finger moving left gives
                // a positive dx and shows rows further right.
                scrollTo(getScrollX() + (int) dx, 0);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Adding the scroll offset turns the tap into the same coordinates as the child
                // bounds. Child index i equals the adapter position because rows are added in
                // adapter order.
                int x = (int) e.getX() + getScrollX();
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (x >= child.getLeft() && x < child.getRight()) {
                        return performItemClick(child, i, adapter.getItemId(i));
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // Calling onChanged directly forces a rebuild on the next measure, so a null adapter
        // leaves the list empty.
        observer.onChanged();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
        // No selection is kept; taps go to the OnItemClickListener.
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (dataChanged) {
            dataChanged = false;
            removeAllViewsInLayout();
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                // A null convertView means no row is reused; each rebuild creates every view
                // again.
                View child = adapter.getView(i, null, this);
                LayoutParams params = child.getLayoutParams();
                addViewInLayout(child, -1, params != null ? params : generateDefaultLayoutParams(), true);
            }
        }
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // An UNSPECIFIED width lets each row take the width it asks for, while height follows
            // the parent's limit.
            measureChild(child, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightMeasureSpec);
            height = Math.max(height, child.getMeasuredHeight());
        }
        // The height is the tallest row plus top and bottom padding, fitted to the spec.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int x = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
        contentWidth = x + getPaddingRight();
        // Re-clamps the current scroll against the new contentWidth after rows change.
        scrollTo(getScrollX(), 0);
    }

    // Keeps the scroll between the first row and the last.
    @Override
    public void scrollTo(int x, int y) {
        // With contentWidth 1200 and width 1000, the scroll stays in 0..200. When the content is
        // narrower than the view, the upper limit is negative and max(0, …) pins the scroll at 0.
        super.scrollTo(Math.max(0, Math.min(x, contentWidth - getWidth())), y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
