/*
 * Entry screen that runs the picture pipeline. The start button picks an image, which comes back
 * with request code 200. If storage read permission is needed, the URI is parked and the crop
 * starts once code 201 is granted. The crop result (203) is decoded into BitmapHolder.bitmap, and
 * FreeCropActivity is started with code 3000. Its success starts MainActivity with code 1000, and
 * that success finishes this screen with RESULT_OK.
 */
package just.caller.krishnaphotosuit.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import util.BitmapHolder;
import just.caller.krishnaphotosuit.R;

public class StartActivity extends AppCompatActivity {

    Button startButton;

    /**
     * Opens the cropper with default options, and its result returns with request code 203.
     */
    private void startImageCrop(Uri imageUri) {
        CropImage.activity(imageUri).start(StartActivity.this);
    }

    /**
     * Holds the pick result while the storage permission request is pending.
     * onRequestPermissionsResult reads it again.
     */
    private Uri selectedImageUri;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are matched by request code first. A non-OK result for 1000, 3000 or 200 matches
        // no branch and leaves the user on this screen.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        } else if (requestCode == 3000 && resultCode == RESULT_OK) {
            startActivityForResult(new Intent(StartActivity.this, MainActivity.class), 1000);
        } else if (requestCode == 200 && resultCode == RESULT_OK) {

            Uri imageUri = CropImage.getPickImageResultUri(this, data);

            // When isReadExternalStoragePermissionsRequired is true, the uri is kept and storage read
            // permission is requested. Cropping then resumes in onRequestPermissionsResult.
            if (CropImage.isReadExternalStoragePermissionsRequired(this, imageUri)) {
                // request permissions and handle the result in onRequestPermissionsResult()
                selectedImageUri = imageUri;
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 201);
            } else {
                startImageCrop(imageUri);
            }
        } else if (requestCode == 203) {
            // res is fetched for every result code, but it is only used in the OK and error
            // branches, so a cancelled crop never reads it.
            CropImageView.CropResult res = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = res.getUri();
                try {
                    // The cropped bitmap is handed on through the static BitmapHolder. If decoding
                    // throws, the flow stops here with a toast.
                    BitmapHolder.bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), resultUri);
                    startActivityForResult(new Intent(StartActivity.this, FreeCropActivity.class), 3000);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Could not load the cropped picture", Toast.LENGTH_SHORT).show();
                }
            } else if (resultCode == 204) {
                res.getError();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        startButton = findViewById(R.id.btnStart);
        startButton.setOnClickListener(new CropButtonClickListener(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 201) {
            if (selectedImageUri != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startImageCrop(selectedImageUri);
            } else {
                Toast.makeText(this, "Cancelling, required permissions are not granted", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
