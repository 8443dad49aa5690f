package just.caller.krishnaphotosuit.activity;

import android.view.View;

class TextColorOptionClickListener implements View.OnClickListener
{
    final AddTextActivity activity;

    TextColorOptionClickListener(AddTextActivity activity)
    {
        this.activity= activity;
    }

    @Override
    public void onClick(View view) {
        AddTextActivity.hideKeyboard(activity);
        // Acts only while textColorPanel is hidden. It leaves textColorPanel and textColorGrid
        // visible and the other three panels hidden.
        if (activity.textColorPanel.getVisibility() == View.GONE) {
            activity.textColorGrid.setVisibility(View.GONE);
            activity.textColorGrid.setVisibility(View.VISIBLE);
            activity.textColorPanel.setVisibility(View.VISIBLE);
            activity.fontPanel.setVisibility(View.GONE);
            activity.backgroundColorPanel.setVisibility(View.GONE);
            activity.opacityPanel.setVisibility(View.GONE);
        }
    }
}
