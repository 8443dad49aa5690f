package just.caller.krishnaphotosuit.activity;

import android.view.View;

class TextTabClickListener implements View.OnClickListener
{
    final AddTextActivity activity;

    TextTabClickListener(AddTextActivity activity)
    {
        this.activity= activity;
    }

    @Override
    public void onClick(View view) {
        AddTextActivity.hideKeyboard(activity);
        // Acts only while colorTab is hidden, then leaves it as the only visible panel. A repeat
        // click does nothing.
        if (activity.colorTab.getVisibility() == View.GONE) {
            activity.colorTab.setVisibility(View.VISIBLE);
            activity.fontPanel.setVisibility(View.GONE);
            activity.colorPanel.setVisibility(View.GONE);
            activity.alignPanel.setVisibility(View.GONE);
        }
    }
}
