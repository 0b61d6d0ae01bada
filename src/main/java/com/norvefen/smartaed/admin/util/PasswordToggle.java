/*
 * Switches an EditText between plain and masked text while keeping the cursor and selection where
 * they were.
 */
package com.norvefen.smartaed.admin.util;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

public class PasswordToggle {

    /**
     * Helper to show/hide password.
     */
    public static void setPasswordVisible(EditText editText, boolean visible) {
        // save selection.
        int selectionStart = editText.getSelectionStart();
        int selectionEnd = editText.getSelectionEnd();
        // set visible.
        if (visible) {
            // HideReturnsTransformationMethod shows the typed characters unmasked.
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Setting a transformation method resets the cursor to the start, so the saved range is
        // put back.
        editText.setSelection(selectionStart, selectionEnd);
    }

}
