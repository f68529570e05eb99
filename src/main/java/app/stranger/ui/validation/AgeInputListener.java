package app.stranger.ui.validation;

import android.content.Context;

import com.raldera.stranger.R;

/**
 * Rule of the age field: empty, or a whole number from 18 to 99.
 */
public class AgeInputListener extends TextInputListener {

    public AgeInputListener(Context context) {
        super(context, 0);
    }

    @Override
    public String check(String text) {
        if (text.isEmpty()) {
            return null;
        }
        boolean valid = text.length() <= 2 && text.chars().allMatch(Character::isDigit)
                && Integer.parseInt(text) >= 18;
        return valid ? null : context.getString(R.string.invalidAge);
    }
}
