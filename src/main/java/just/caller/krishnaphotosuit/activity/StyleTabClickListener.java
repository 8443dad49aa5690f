package just.caller.krishnaphotosuit.activity;

import android.view.View;

class StyleTabClickListener implements View.OnClickListener
{
    final AddTextActivity activity;

    StyleTabClickListener(AddTextActivity activity)
    {
        this.activity= activity;
    }

    @Override
    public void onClick(View view) {
        AddTextActivity.hideKeyboard(activity);
        // Acts only while fontPanel is hidden. It leaves fontPanel and colorGrid visible and the
        // other three panels hidden.
        if (activity.fontPanel.getVisibility() == View.GONE) {
            activity.colorGrid.setVisibility(View.GONE);
            activity.colorGrid.setVisibility(View.VISIBLE);
            activity.fontPanel.setVisibility(View.VISIBLE);
            activity.colorTab.setVisibility(View.GONE);
            activity.colorPanel.setVisibility(View.GONE);
            activity.alignPanel.setVisibility(View.GONE);
        }
    }
}
