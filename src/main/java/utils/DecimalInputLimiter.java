/*
 * Trims the text of an EditText so it holds a decimal number with at most intNumber integer digits
 * and two decimal digits. When a rule is broken, it rewrites the text and clamps the cursor. The
 * static lastText and lastSelectionEnd fields are shared by all callers and hold the text and
 * cursor from the latest call.
 */
package utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.EditText;

public class DecimalInputLimiter {
    public static int lastSelectionEnd;
    public static String lastText;

    @SuppressLint("SetTextI18n")
    public static void limitInput(EditText editText, int intNumber) {
        lastText = editText.getText().toString();

        // A lone leading dot is cleared.
        if (lastText.length() == 1 && TextUtils.equals(lastText.substring(0, 1), ".")) {
            editText.setText("");
            return;
        }

        // A leading 0 followed by anything other than a dot is cut back to "0", so "05" becomes
        // "0".
        if (lastText.length() > 1 &&
                TextUtils.equals(lastText.substring(0, 1), "0") &&
                !TextUtils.equals(lastText.substring(1, 2), ".")) {
            editText.setText(lastText.substring(0, 1));
            editText.setSelection(editText.length());
            return;
        }

        String regex = "\\.";
        String[] str = lastText.split(regex);
        // Text such as "123." splits into one part because split drops trailing empty strings, so
        // only text with digits after the dot takes this branch.
        if (str.length == 2) {

            if (str[1].length() > 2) {
                lastSelectionEnd = editText.getSelectionEnd();
                // Keeps the integer part, the dot and two decimals, so "3.14159" becomes "3.14".
                String sub = lastText.substring(0, str[0].length() + 1 + 2);
                editText.setText(sub);
                lastText = sub;

                editText.setSelection(lastSelectionEnd > editText.length() ? editText.length() : lastSelectionEnd);
            }

            if (str[0].length() > intNumber) {
                lastSelectionEnd = editText.getSelectionEnd();
                // Removes the single character at index intNumber. With intNumber 3, "1234.5"
                // becomes "123.5".
                String sub = lastText.substring(0, intNumber) + lastText.substring(intNumber + 1);
                editText.setText(sub);

                editText.setSelection(lastSelectionEnd > intNumber ? intNumber : lastSelectionEnd);
            }

        } else {
            // Text without a dot that is longer than intNumber is cut to its first intNumber
            // characters.
            if (editText.length() > intNumber && !lastText.contains(".")) {
                lastSelectionEnd = editText.getSelectionEnd();
                String sub = lastText.substring(0, intNumber);
                editText.setText(sub);

                editText.setSelection(lastSelectionEnd > intNumber ? intNumber : lastSelectionEnd);
            }
        }
    }
}
