package just.caller.krishnaphotosuit.activity;

import android.view.View;

class BackgroundOptionClickListener implements View.OnClickListener
{
    final AddTextActivity activity;

    BackgroundOptionClickListener(AddTextActivity activity)
    {
        this.activity= activity;
    }

    @Override
    public void onClick(View view) {
        AddTextActivity.hideKeyboard(activity);
        // Acts only while backgroundColorPanel is hidden, then leaves it as the only visible panel.
        // A repeat click does nothing.
        if (activity.backgroundColorPanel.getVisibility() == View.GONE) {
            activity.backgroundColorPanel.setVisibility(View.VISIBLE);
            activity.fontPanel.setVisibility(View.GONE);
            activity.textColorPanel.setVisibility(View.GONE);
            activity.opacityPanel.setVisibility(View.GONE);
        }
    }
}
