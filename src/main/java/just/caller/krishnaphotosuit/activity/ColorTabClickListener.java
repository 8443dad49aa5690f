package just.caller.krishnaphotosuit.activity;

import android.view.View;

class ColorTabClickListener implements View.OnClickListener
{
    final AddTextActivity activity;

    ColorTabClickListener(AddTextActivity activity)
    {
        this.activity= activity;
    }

    @Override
    public void onClick(View view) {
        AddTextActivity.hideKeyboard(activity);
        // Acts only while colorPanel is hidden, then leaves it as the only visible panel. A repeat
        // click does nothing.
        if (activity.colorPanel.getVisibility() == View.GONE) {
            activity.colorPanel.setVisibility(View.VISIBLE);
            activity.colorTab.setVisibility(View.GONE);
            activity.fontPanel.setVisibility(View.GONE);
            activity.alignPanel.setVisibility(View.GONE);
        }
    }
}
