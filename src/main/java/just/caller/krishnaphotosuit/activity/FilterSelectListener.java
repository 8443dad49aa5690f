/*
 * Applies the filter picked in EditActivity's filter list to sourceView. The clicked position is
 * stored as the adapter's selection and the list is redrawn. The position then selects one of
 * seventeen FilterEffects methods, applyFilter0 to applyFilter16.
 */
package just.caller.krishnaphotosuit.activity;

import android.view.View;
import android.widget.AdapterView;

import just.caller.krishnaphotosuit.view.FilterEffects;

class FilterSelectListener implements AdapterView.OnItemClickListener {

    final EditActivity activity;

    FilterSelectListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // The selection is recorded and the list refreshed before the filter runs, so the
        // highlight moves whichever branch follows.
        activity.filterAdapter.setSelectedPosition(i);
        activity.filterAdapter.notifyDataSetChanged();
        // Positions map one to one onto method numbers: tapping the fourth item (i = 3) calls
        // applyFilter3. The adapter must therefore list filters in this order.
        if (i == 0) {
            FilterEffects.applyFilter0(activity.sourceView);
        } else if (i == 1) {
            FilterEffects.applyFilter1(activity.sourceView);
        } else if (i == 2) {
            FilterEffects.applyFilter2(activity.sourceView);
        } else if (i == 3) {
            FilterEffects.applyFilter3(activity.sourceView);
        } else if (i == 4) {
            FilterEffects.applyFilter4(activity.sourceView);
        } else if (i == 5) {
            FilterEffects.applyFilter5(activity.sourceView);
        } else if (i == 6) {
            FilterEffects.applyFilter6(activity.sourceView);
        } else if (i == 7) {
            FilterEffects.applyFilter7(activity.sourceView);
        } else if (i == 8) {
            FilterEffects.applyFilter8(activity.sourceView);
        } else if (i == 9) {
            FilterEffects.applyFilter9(activity.sourceView);
        } else if (i == 10) {
            FilterEffects.applyFilter10(activity.sourceView);
        } else if (i == 11) {
            FilterEffects.applyFilter11(activity.sourceView);
        } else if (i == 12) {
            FilterEffects.applyFilter12(activity.sourceView);
        } else if (i == 13) {
            FilterEffects.applyFilter13(activity.sourceView);
        } else if (i == 14) {
            FilterEffects.applyFilter14(activity.sourceView);
        } else if (i == 15) {
            FilterEffects.applyFilter15(activity.sourceView);
        } else if (i == 16) {
            // A position above 16 matches no branch, so the highlight still moves but sourceView
            // stays unchanged.
            FilterEffects.applyFilter16(activity.sourceView);
        }
    }


}
