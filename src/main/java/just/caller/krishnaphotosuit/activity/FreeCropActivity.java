package just.caller.krishnaphotosuit.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import just.caller.krishnaphotosuit.R;
import just.caller.krishnaphotosuit.view.FreeCropView;
import util.BitmapHolder;

/**
 * Cuts the subject out of BitmapHolder.bitmap along the outline the user traces. Done leaves the
 * cut-out in BitmapHolder.bitmap and returns OK, reset clears the outline, back cancels.
 */
public class FreeCropActivity extends AppCompatActivity {

    FreeCropView freeCropView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_crop);
        freeCropView = findViewById(R.id.freeCropView);
        freeCropView.setBitmap(BitmapHolder.bitmap);
        FreeCropClickListener listener = new FreeCropClickListener(this);
        findViewById(R.id.freeCropReset).setOnClickListener(listener);
        findViewById(R.id.freeCropDone).setOnClickListener(listener);
    }

    void done() {
        BitmapHolder.bitmap = freeCropView.getCutOut();
        setResult(RESULT_OK);
        finish();
    }
}
