/*
 * Hosts an EraseView. onCreate wires three seek bars to listener classes that feed the view,
 * routes five buttons to onClick, and posts EraseRefreshTask so the picture is loaded after
 * onCreate returns. The mode button toggles the view between finger and colour erasing and
 * relabels itself. Refresh and redraw each show an indeterminate, non-cancelable progress dialog
 * and start a worker thread with a runnable that receives the dialog.
 */
package just.caller.krishnaphotosuit.activity;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import just.caller.krishnaphotosuit.R;
import just.caller.krishnaphotosuit.view.EraseView;

/**
 * Erases parts of MainActivity.sharedBitmap by finger or by colour. Done writes the result back
 * and returns RESULT_OK; back leaves sharedBitmap unchanged.
 */
public class EraseActivity extends AppCompatActivity implements View.OnClickListener {

    EraseView eraseView;
    private Button modeButton;

    /**
     * Loads the picture into the erase view. Called by EraseRefreshTask.
     */
    void setBitmap(Bitmap bitmap) {
        eraseView.setBitmap(bitmap);
    }

    public void onClick(View v) {
        // Only the five buttons wired in onCreate report here; any other id matches no case and
        // does nothing.
        switch (v.getId()) {
            case R.id.eraseBackButton:
                onBackPressed();
                return;
            case R.id.eraseDoneButton:
                // Done stores the erased copy, not the picture that came in, in the static field
                // before finishing, so the caller can read it once RESULT_OK arrives.
                MainActivity.sharedBitmap = eraseView.getBitmap();
                setResult(RESULT_OK);
                finish();
                return;
            case R.id.eraseModeButton:
                // toggleMode returns the new mode, and the label and text colour follow it: true
                // selects the colour-mode label and the first ARGB value, false the finger-mode
                // label and the second.
                boolean colorMode = eraseView.toggleMode();
                modeButton.setText(colorMode ? R.string.erase_mode_colour : R.string.erase_mode_finger);
                modeButton.setTextColor(colorMode ? 0xFFD81B60 : 0xFF303F9F);
                return;
            case R.id.eraseRefreshButton:
                // The runnable posts the refresh to the UI thread and closes the dialog.
                ProgressDialog refreshDialog = ProgressDialog.show(this, "", getString(R.string.erase_wait), true);
                new Thread(new DismissDialogRunnable(this, refreshDialog)).start();
                return;
            case R.id.eraseRedrawButton:
                // Redraw uses the same pattern as refresh, but with DismissProgressRunnable.
                ProgressDialog redrawDialog = ProgressDialog.show(this, "", getString(R.string.erase_wait), true);
                new Thread(new DismissProgressRunnable(this, redrawDialog)).start();
                return;
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erase);
        eraseView = (EraseView) findViewById(R.id.eraseView);
        ((SeekBar) findViewById(R.id.eraseRadiusSeekBar)).setOnSeekBarChangeListener(new RadiusSeekListener(this));
        ((SeekBar) findViewById(R.id.eraseOffsetSeekBar)).setOnSeekBarChangeListener(new OffsetSeekListener(this));
        ((SeekBar) findViewById(R.id.eraseThresholdSeekBar)).setOnSeekBarChangeListener(new ThresholdSeekBarListener(this));
        modeButton = (Button) findViewById(R.id.eraseModeButton);
        modeButton.setOnClickListener(this);
        findViewById(R.id.eraseRefreshButton).setOnClickListener(this);
        findViewById(R.id.eraseRedrawButton).setOnClickListener(this);
        findViewById(R.id.eraseDoneButton).setOnClickListener(this);
        findViewById(R.id.eraseBackButton).setOnClickListener(this);
        // Posting puts EraseRefreshTask on the view's message queue, so the load runs after
        // onCreate has finished wiring the screen.
        eraseView.post(new EraseRefreshTask(this));
    }
}
