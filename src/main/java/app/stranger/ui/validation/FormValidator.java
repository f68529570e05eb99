/*
 * Validates a screen by reflection. Each public field marked ValidatedField that holds an
 * AutoValidatedTextInputEditText is asked to validate itself, which also shows its error, and the
 * fields that fail are collected into a Result.
 */
package app.stranger.ui.validation;

import com.raldera.stranger.view.AutoValidatedTextInputEditText;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Checks every public @ValidatedField of a screen, in declaration order.
 */
public class FormValidator {

    public static class Result {
        /**
         * Holds the fields that failed; an empty list means the form passed.
         */
        public final List<AutoValidatedTextInputEditText> errors = new ArrayList<>();
    }

    public static class Validator {
        public static Result validate(Object target) {
            Result result = new Result();
            for (Field field : target.getClass().getFields()) {
                if (!field.isAnnotationPresent(ValidatedField.class)) {
                    continue;
                }
                try {
                    Object view = field.get(target);
                    // A marked field holding null or some other type is skipped and counts as
                    // valid.
                    if (view instanceof AutoValidatedTextInputEditText
                            && !((AutoValidatedTextInputEditText) view).validate()) {
                        result.errors.add((AutoValidatedTextInputEditText) view);
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
            return result;
        }
    }
}
