/*
 * Base activity that shows a modal, non-cancelable progress dialog built in code: a spinner and
 * message side by side, with an optional cancel button beneath. showProgress builds the dialog on
 * its first call and keeps it. Later calls only change the text and button visibility and show it
 * again. dismissProgress hides the dialog without discarding it, so show and dismiss can
 * alternate.
 */
package app.stranger.ui.callbacks;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.raldera.stranger.R;

public class ProgressActivity extends AppCompatActivity {

    /**
     * Created lazily by the first showProgress call and never reset to null. messageView and
     * cancelButton are assigned in the same pass, and the else branch relies on that.
     */
    public AlertDialog progressDialog;
    /**
     * No click listener is attached in this class; callers reach the button through this public
     * field.
     */
    public Button cancelButton;
    public TextView messageView;

    /**
     * stringId is a string resource id, or null for an empty message. cancelVisibility is a View
     * visibility constant such as View.VISIBLE or View.GONE.
     */
    public void showProgress(Integer stringId, int cancelVisibility) {
        if (progressDialog == null) {

            LinearLayout parent = new LinearLayout(this);
            parent.setOrientation(LinearLayout.VERTICAL);
            parent.setPadding(0, 0, 0, 0);
            parent.setGravity(Gravity.CENTER);
            // One params object is shared by the outer container, the inner row, the spinner and
            // the message, so each of them wraps its content and centers.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            parent.setLayoutParams(params);

            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setPadding(30, 30, 30, 30);
            layout.setGravity(Gravity.CENTER);
            layout.setLayoutParams(params);

            ProgressBar progressBar = new ProgressBar(this);
            progressBar.setIndeterminate(true);
            progressBar.setPadding(0, 0, 30, 0);
            progressBar.setLayoutParams(params);

            messageView = new TextView(this);
            messageView.setText(stringId != null ? getString(stringId) : "");
            messageView.setTextColor(Color.parseColor("#000000"));
            messageView.setTextSize(18);
            messageView.setLayoutParams(params);

            cancelButton = new Button(this);
            cancelButton.setText(R.string.cancel);
            cancelButton.setBackgroundResource(R.drawable.transparent_button_blue);
            cancelButton.setTextColor(getResources().getColor(R.color.colorPrimary));
            cancelButton.setVisibility(cancelVisibility);
            LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            cancelParams.gravity = Gravity.CENTER;
            cancelParams.setMargins(20, 20, 20, 20);
            cancelButton.setLayoutParams(cancelParams);
            cancelButton.setTextSize(15);
            cancelButton.setPadding(100, 20, 100, 20);


            layout.addView(progressBar);
            layout.addView(messageView);
            parent.addView(layout);
            parent.addView(cancelButton);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Non-cancelable dialog that shows the custom layout
            AlertController.AlertParams alertParams = builder.P;
            alertParams.mCancelable = false;
            alertParams.mView = parent;
            // With mViewLayoutResId at 0, the dialog uses the parent view object rather than
            // inflating a layout resource.
            alertParams.mViewLayoutResId = 0;
            alertParams.mViewSpacingSpecified = false;

            progressDialog = builder.create();
            progressDialog.show();

            // Sizing runs after show(). If the window is null, the dialog keeps its default size.
            // Copying the current attributes first keeps everything except width and height, which
            // are set to wrap the content.
            if (progressDialog.getWindow() != null) {
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

                layoutParams.copyFrom(progressDialog.getWindow().getAttributes());
                layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                progressDialog.getWindow().setAttributes(layoutParams);
            }
        } else {
            // On the reuse path the views are updated in place and no new dialog is built, so
            // edits to the layout code above only affect the first call.
            messageView.setText(stringId != null ? getString(stringId) : "");
            cancelButton.setVisibility(cancelVisibility);
            progressDialog.show();
        }
    }

    public void dismissProgress() {
        // Does nothing if showProgress has never run. The dialog object is kept for reuse.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void showLoading() {
        showProgress(null, View.GONE);
    }
}
