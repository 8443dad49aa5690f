package just.caller.krishnaphotosuit.activity;

import android.view.View;

class FontOptionClickListener implements View.OnClickListener
{
    final AddTextActivity activity;

    FontOptionClickListener(AddTextActivity activity)
    {
        this.activity= activity;
    }

    @Override
    public void onClick(View view) {
        AddTextActivity.hideKeyboard(activity);
        // Acts only while fontPanel is hidden, then leaves it as the only visible panel. A repeat
        // click does nothing.
        if (activity.fontPanel.getVisibility() == View.GONE) {
            activity.fontPanel.setVisibility(View.VISIBLE);
            activity.textColorPanel.setVisibility(View.GONE);
            activity.backgroundColorPanel.setVisibility(View.GONE);
            activity.opacityPanel.setVisibility(View.GONE);
        }
    }
}
