/*
 * Checks an EditText against one rule chosen by the Type enum and, on failure, moves focus to the
 * field and shows an error on it. Each case returns true when the text passes and false otherwise.
 */
package com.sylabex.app.tasbihdigital.Helper;

import android.content.Context;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ValidateHelper {

    public static boolean validate(Context context, EditText view, Type validateType) {
        boolean result = false;
        switch (validateType) {
            case EMPTY:
                result = true;
                if (view.getText().toString().isEmpty()) {
                    result = false;
                    view.requestFocus();
                    view.setError("Please fill the data");

                } 
                
                break;
            case KODEPOS:
                result = true;
                // Rejects six or more characters, so 12345 passes and 123456 fails; empty text
                // also passes here.
                if (view.getText().toString().length() >= 6) {
                    result = false;
                    view.requestFocus();
                    view.setError("Maximum codepost length 5 characters");

                } 
                
                break;

            case PASSWORD:
                result = true;
                // Fewer than five characters fails: abcd fails, abcde passes.
                if (view.getText().toString().length() < 5) {
                    result = false;
                    view.requestFocus();
                    view.setError("Minimum password length 5 characters");

                } 
                
                break;

            case EMAIL:
                result = true;
                Pattern patternEmail = Pattern.compile("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+");
                Matcher matcherEmail = patternEmail.matcher(view.getText().toString());
                if (!matcherEmail.matches()) {
                    result = false;
                    view.requestFocus();
                    view.setError("Please input valid email");
                }
                break;

            case PHONE:
                result = true;
                String text = view.getText().toString();
                if (text.isEmpty()){
                    result = false;
                    view.requestFocus();
                    view.setError("Please fill the data");
                } else if (!text.startsWith("13")) {
                    result = false;
                    view.requestFocus();
                    view.setError("Phone number must start with 13");
                } else {
                    // Requires 13 or 14 digits in total, so 1312345678901 passes and a 12-digit
                    // number fails.
                    Pattern patternPhone = Pattern.compile("^[+]?[0-9]{13,14}$");
                    Matcher matcherPhone = patternPhone.matcher(view.getText().toString());
                    if (!matcherPhone.matches()) {
                        result = false;
                        view.requestFocus();
                        view.setError("Please input valid number");
                    }
                }
                break;
            default:
                result = true;
                // Clears an earlier error only when the field has text.
                if (!view.getText().toString().isEmpty()) view.setError(null);
                break;
        }
        return result;
    }

    public enum Type {
        EMPTY, EMAIL, PHONE, PASSWORD, KODEPOS
    }
}
