package just.caller.krishnaphotosuit.activity;

import android.view.View;

class FontTabClickListener implements View.OnClickListener
{
    final AddTextActivity activity;

    FontTabClickListener(AddTextActivity activity)
    {
        this.activity= activity;
    }

    @Override
    public void onClick(View view) {
        AddTextActivity.hideKeyboard(activity);
        // Acts only while alignPanel is hidden, then leaves it as the only visible panel. A repeat
        // click does nothing.
        if (activity.alignPanel.getVisibility() == View.GONE) {
            activity.alignPanel.setVisibility(View.VISIBLE);
            activity.colorTab.setVisibility(View.GONE);
            activity.fontPanel.setVisibility(View.GONE);
            activity.colorPanel.setVisibility(View.GONE);
        }
    }
}
