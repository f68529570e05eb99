package app.stranger.ui.validation;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

import com.raldera.stranger.R;
import com.raldera.stranger.view.AutoValidatedTextInputEditText;

/**
 * Rule of a text field: at least minLength letters. It checks the field again on every change.
 */
public class TextInputListener implements TextWatcher {
    public final Context context;
    public final int minLength;
    public AutoValidatedTextInputEditText field;

    public TextInputListener(Context context, int minLength) {
        this.context = context;
        this.minLength = minLength;
    }

    /**
     * Returns the error to show for text, or null when it is valid.
     */
    public String check(String text) {
        int letters = 0;
        for (int i = 0; i < text.length(); i++) {
            if (Character.isLetter(text.charAt(i))) {
                letters++;
            }
        }
        return letters >= minLength ? null : context.getString(R.string.nameTooShort, minLength);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (field != null) {
            field.validate();
        }
    }
}
