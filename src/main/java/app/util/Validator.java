package app.util;

import android.util.Patterns;

public class Validator {
    public static boolean isValidEmail(String inputText) {
        // A null inputText throws; an empty one does not match.
        return Patterns.EMAIL_ADDRESS.matcher(inputText).matches();
    }

    /**
     * Input validation: to check the entered data for its proper min & max length
     */
    public static boolean hasLengthBetween(String inputText, int minLength, int maxLength) {
        // Both bounds inclusive: min 3, max 5 accepts lengths 3 through 5; null input throws.
        return inputText.length() >= minLength && inputText.length() <= maxLength;
    }

    public static boolean hasMinLength(String inputText, int minLength) {
        return inputText.length() >= minLength;
    }

}
