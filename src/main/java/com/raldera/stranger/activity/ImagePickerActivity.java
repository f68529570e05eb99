/*
 * Picks an image from the camera or gallery, crops it with uCrop, and returns the cropped file's
 * URI to the caller under "path" with RESULT_OK, or RESULT_CANCELED on a failure or cancel.
 * onCreate reads the crop settings from the launching intent and starts a permission check handled
 * by a camera or gallery listener. Results on request codes 0 and 1 are handled as camera and
 * gallery images and passed to cropImage, and uCrop's result closes the activity. The static
 * cameraFileName must hold the captured file's name before a request-code-0 result arrives.
 */
package com.raldera.stranger.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.raldera.stranger.R;
import com.karumi.dexter.Dexter;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import app.stranger.ui.callbacks.ImagePickerCameraListener;
import app.stranger.ui.callbacks.ImagePickerGalleryListener;

import java.io.File;
import java.io.IOException;

@SuppressWarnings("ALL")
public class ImagePickerActivity extends AppCompatActivity {

    public static final String LOG_TAG = ImagePickerActivity.class.getSimpleName();

    /**
     * Static, so every instance shares it; nothing in this class assigns it.
     */
    public static String cameraFileName;
    /**
     * Defaults used when the launching intent omits the matching extra: a 16:9 ratio, a 1000 by
     * 1000 cap and quality 80. The lock and the cap stay off unless the intent asks for them.
     */
    public boolean lockAspectRatio = false;
    public boolean setBitmapMaxWidthHeight = false;

    // aspect ratio values
    public int aspectRatioX = 16;
    public int aspectRatioY = 9;

    // bitmap max width and height
    public int maxWidth = 1000;
    public int maxHeight = 1000;

    public int compressionQuality = 80;

    /**
     * Callback for showImageSourceDialog: list item 0 calls onCameraSelected and item 1
     * onGallerySelected.
     */
    public interface ImageSourceListener {
        void onCameraSelected();

        void onGallerySelected();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_picker);
        Intent intent = getIntent();
        // Without an intent the defaults stay and no permission check starts, so the activity
        // stays open with nothing to do.
        if (intent == null) {
            return;
        }
        aspectRatioX = intent.getIntExtra("aspect_ratio_x", aspectRatioX);
        aspectRatioY = intent.getIntExtra("aspect_ratio_Y", aspectRatioY);
        compressionQuality = intent.getIntExtra("compression_quality", compressionQuality);
        lockAspectRatio = intent.getBooleanExtra("lock_aspect_ratio", false);
        setBitmapMaxWidthHeight = intent.getBooleanExtra("set_bitmap_max_width_height", false);
        maxWidth = intent.getIntExtra("max_width", maxWidth);
        maxHeight = intent.getIntExtra("max_height", maxHeight);
        // Only option 0 takes the camera listener. 1, any other value and a missing extra (-1) all
        // take the gallery listener, and both ask for the same two permissions.
        if (intent.getIntExtra("image_picker_option", -1) == 0) {
            Dexter.withActivity(this).withPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new ImagePickerCameraListener(this)).check();
        } else {
            Dexter.withActivity(this).withPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new ImagePickerGalleryListener(this)).check();
        }
    }

    /**
     * Failure and cancel paths end here, so the caller sees RESULT_CANCELED with an empty intent.
     */
    public final void cancelAndFinish() {
        Intent returnIntent = new Intent();
        setResult(RESULT_CANCELED, returnIntent);
        finish();
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A failed crop comes back on the crop request with UCrop.RESULT_ERROR as its result code.
        switch (resultCode == UCrop.RESULT_ERROR ? UCrop.RESULT_ERROR : requestCode) {
            case 0:
                if (resultCode == RESULT_OK) {
                    // Rebuilds the URI from the shared cameraFileName; the result intent is not
                    // read on this path.
                    Uri cameraImageUri = createCameraFileUri(cameraFileName);
                    cropImage(cameraImageUri);
                } else {
                    cancelAndFinish();
                }
                break;
            case 1:
                if (resultCode == RESULT_OK) {
                    // The gallery's chosen item arrives as the result intent's data URI.
                    Uri uri = intent.getData();

                    cropImage(uri);
                } else {
                    cancelAndFinish();
                }
                break;
            case UCrop.RESULT_ERROR:
                // uCrop puts the Throwable in EXTRA_ERROR; it is only logged before cancelling.
                final Throwable cropError = (Throwable) intent.getSerializableExtra(UCrop.EXTRA_ERROR);
                Log.e(LOG_TAG, "Crop error: " + cropError);
                cancelAndFinish();
                break;
            case UCrop.REQUEST_CROP:
                if (resultCode == RESULT_OK) {
                    Uri uri = null;
                    // A successful crop result without an intent still ends as a cancel.
                    if (intent == null) {
                        cancelAndFinish();
                    } else {
                        // uCrop's output URI is forwarded under "path", the key
                        // EditProfileActivity reads.
                        uri = (Uri) intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("path", uri);
                        setResult(RESULT_OK, resultIntent);
                        finish();
                    }
                } else {
                    cancelAndFinish();
                }
                break;
            // A result on any other request code also closes the activity as cancelled.
            default:
                cancelAndFinish();
                break;
        }
    }

    public final void cropImage(Uri source) {
        File cacheDir = getCacheDir();

        // The source's display name from the content resolver becomes the name of the crop output
        // file.
        Cursor cursor = getContentResolver().query(source, null, null, null, null);
        int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        cursor.moveToFirst();
        // getName keeps only the last path component, so a display name like "dir/pic.jpg" yields
        // "pic.jpg".
        String name = new File(cursor.getString(nameIndex)).getName();
        cursor.close();

        File destinationFile = new File(cacheDir, name);
        // The resolved file must still lie under the cache directory. A name such as ".." resolves
        // to the cache's parent and is rejected.
        if (!isInsideDirectory(cacheDir, destinationFile)) {
            Log.e(LOG_TAG, "Invalid image name: " + name);
            cancelAndFinish();
            return;
        }
        Uri destinationUri = Uri.fromFile(destinationFile);
        Bundle optionsBundle = new Bundle();
        optionsBundle.putInt(UCrop.Options.EXTRA_COMPRESSION_QUALITY, compressionQuality);
        // The toolbar, status bar and active-widget colors all use colorPrimary.
        optionsBundle.putInt(UCrop.Options.EXTRA_TOOL_BAR_COLOR, ContextCompat.getColor(this, R.color.colorPrimary));
        optionsBundle.putInt(UCrop.Options.EXTRA_STATUS_BAR_COLOR,
            ContextCompat.getColor(this, R.color.colorPrimary));
        optionsBundle.putInt(UCrop.Options.EXTRA_UCROP_COLOR_WIDGET_ACTIVE,
            ContextCompat.getColor(this, R.color.colorPrimary));

        // Ratio and size cap are sent only when their flags are set. EditProfileActivity's gallery
        // launch sends the ratio but not the cap.
        if (lockAspectRatio) {
            optionsBundle.putFloat(UCrop.EXTRA_ASPECT_RATIO_X, aspectRatioX);
            optionsBundle.putFloat(UCrop.EXTRA_ASPECT_RATIO_Y, aspectRatioY);
        }

        if (setBitmapMaxWidthHeight) {
            optionsBundle.putInt(UCrop.EXTRA_MAX_SIZE_X, maxWidth);
            optionsBundle.putInt(UCrop.EXTRA_MAX_SIZE_Y, maxHeight);
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable(UCrop.EXTRA_INPUT_URI, source);
        bundle.putParcelable(UCrop.EXTRA_OUTPUT_URI, destinationUri);
        bundle.putAll(optionsBundle);
        // Launching UCropActivity directly with REQUEST_CROP sends its result back to the
        // REQUEST_CROP case above.
        intent.setClass(this, UCropActivity.class);
        intent.putExtras(bundle);
        this.startActivityForResult(intent, UCrop.REQUEST_CROP);
    }

    private static boolean isInsideDirectory(File dir, File file) {
        try {
            // The trailing separator stops a sibling such as "cache2" from matching "cache" by
            // prefix. For example, the base "/x/cache/" accepts "/x/cache/a.jpg". A failed
            // canonical lookup counts as outside.
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    public final Uri createCameraFileUri(String fileName) {
        // Camera files live in a "camera" folder of the external cache, created on first use.
        File path = new File(getExternalCacheDir(), "camera");
        if (!path.exists()) {
            path.mkdirs();
        }
        File newFile = new File(path, fileName);
        // The authority is the package name plus ".provider", which must match the FileProvider
        // declared for the app.
        return FileProvider.getUriForFile(this, getPackageName() + ".provider", newFile);
    }

    /**
     * Static forwarder to createCameraFileUri.
     */
    public static Uri resolveCameraUri(ImagePickerActivity activity, String fileName) {
        return activity.createCameraFileUri(fileName);
    }

    public static void showImageSourceDialog(Context context, final ImagePickerActivity.ImageSourceListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.setProfileImage));
        // The order of the items fixes the indices the click handler switches on: camera is 0 and
        // gallery 1.
        String[] items = new String[] {
            context.getString(R.string.useCamera), context.getString(R.string.chooseFromGallery)
        };
        builder.setItems(items, (dialog, item) -> {
            switch (item) {
                case 0:
                    listener.onCameraSelected();
                    break;
                case 1:
                    listener.onGallerySelected();
                    break;
            }
        });
        AlertDialog imageDialog = builder.create();
        imageDialog.show();
    }
}
