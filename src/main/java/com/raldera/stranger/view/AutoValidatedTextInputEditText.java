package com.raldera.stranger.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import app.stranger.ui.validation.TextInputListener;

/**
 * A text field that checks itself with its rule as it is edited and shows the rule's error.
 */
public class AutoValidatedTextInputEditText extends EditText {
    public TextInputListener textListener;

    public AutoValidatedTextInputEditText(Context context) {
        super(context);
    }

    public AutoValidatedTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextListener(TextInputListener listener) {
        if (textListener != null) {
            removeTextChangedListener(textListener);
        }
        textListener = listener;
        listener.field = this;
        addTextChangedListener(listener);
    }

    /**
     * True when the field has no rule or its text passes it; otherwise the error is shown.
     */
    public boolean validate() {
        String error = textListener == null ? null : textListener.check(getText().toString());
        setError(error);
        return error == null;
    }
}
