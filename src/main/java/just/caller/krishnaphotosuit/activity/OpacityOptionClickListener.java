package just.caller.krishnaphotosuit.activity;

import android.view.View;

class OpacityOptionClickListener implements View.OnClickListener
{
    final AddTextActivity activity;

    OpacityOptionClickListener(AddTextActivity activity)
    {
        this.activity= activity;
    }

    @Override
    public void onClick(View view) {
        AddTextActivity.hideKeyboard(activity);
        // Acts only while opacityPanel is hidden, then leaves it as the only visible panel. A
        // repeat click does nothing.
        if (activity.opacityPanel.getVisibility() == View.GONE) {
            activity.opacityPanel.setVisibility(View.VISIBLE);
            activity.fontPanel.setVisibility(View.GONE);
            activity.textColorPanel.setVisibility(View.GONE);
            activity.backgroundColorPanel.setVisibility(View.GONE);
        }
    }
}
