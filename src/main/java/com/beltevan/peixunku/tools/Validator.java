/*
 * Checks EditText contents for form screens. Each failing check shows a toast and moves focus to
 * the field, so the user sees which input to fix.
 */
package com.beltevan.peixunku.tools;

import android.content.Context;
import android.widget.EditText;
import android.widget.Toast;

/**
 * 输入校验，不通过时用 msg 提示
 */
public class Validator {

    public static boolean checkIsNull(EditText editText) {
        // The text is trimmed first, so a field holding only spaces counts as empty.
        return editText.getText().toString().trim().length() == 0;
    }

    /**
     * @return 为空时true（并提示msg）
     */
    public static boolean checkIsNull(Context context, EditText editText, String msg) {
        // A true result means the check failed, the opposite of checkIsCorrect, where true means
        // the input is valid.
        if (checkIsNull(editText)) {
            CustomToast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            editText.requestFocus();
            return true;
        }
        return false;
    }

    /**
     * @return 内容符合regex时true，否则提示msg
     */
    public static boolean checkIsCorrect(Context context, EditText editText, String regex, String msg) {
        // String.matches requires the whole untrimmed text to match the regex, not just a part of
        // it.
        if (editText.getText().toString().matches(regex)) {
            return true;
        }
        CustomToast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        editText.requestFocus();
        return false;
    }
}
