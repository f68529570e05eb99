package app.stranger.ui.callbacks;

import com.raldera.stranger.activity.PermissionActivity;

/**
 * The users document could not be written; as with a failed upload, Continue tries again.
 */
public class CreateUserFailureListener extends UploadFailureListener {

    public CreateUserFailureListener(PermissionActivity activity) {
        super(activity);
    }
}
