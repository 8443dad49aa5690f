package just.caller.krishnaphotosuit.activity;

import android.graphics.Color;
import android.view.View;

import just.caller.krishnaphotosuit.R;

class ShadowToggleClickListener implements View.OnClickListener
{
    final AddTextActivity activity;

    ShadowToggleClickListener(AddTextActivity activity)
    {
        this.activity= activity;
    }

    @Override
    public void onClick(View view) {
        AddTextActivity.hideKeyboard(activity);
        // While the shadow is off, this branch adds a black shadow of
        // radius 3, offset one pixel left and one down, and shows the off icon.
        if (activity.shadowOff) {
            activity.textInput.setShadowLayer(3.0f, -1.0f, 1.0f, Color.BLACK);
            activity.shadowIcon.setImageResource(R.drawable.shadow_off);
            activity.shadowOff = false;
            return;
        }
        activity.shadowIcon.setImageResource(R.drawable.shadow_on);
        // A radius of 0 removes the shadow layer, so the colour and offsets here have no visible
        // effect.
        activity.textInput.setShadowLayer(0.0f, 0.0f, 0.0f, Color.WHITE);
        activity.shadowOff = true;
    }
}
