package binders;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

/**
 * Small helpers of the forms: checked-change callbacks, visibility from a flag, string
 * resources through a view, and reading or clearing text fields.
 */
public final class CheckBoxBinder {
    private CheckBoxBinder() {
    }

    /** Calls the callback with the new checked state (Boolean) of the button. */
    public static void bind(CompoundButton button, Function1 callback) {
        button.setOnCheckedChangeListener((buttonView, isChecked) -> callback.invoke(isChecked));
    }

    public static void bindCheckedChange(CompoundButton button, Function1 callback) {
        bind(button, callback);
    }

    /** Calls the callback with the id (Integer) of the newly checked button of the group. */
    public static void bind(RadioGroup group, Function1 callback) {
        group.setOnCheckedChangeListener((radioGroup, checkedId) -> callback.invoke(checkedId));
    }

    public static void bindListener(RadioGroup group, Function1 callback) {
        bind(group, callback);
    }

    public static void watchChecked(RadioGroup group, Function1 callback) {
        bind(group, callback);
    }

    public static void setOnCheckedChangeListener(RadioGroup group, Function1 callback) {
        bind(group, callback);
    }

    /** VISIBLE for true, GONE for false. */
    public static int toVisibility(boolean visible) {
        return visible ? View.VISIBLE : View.GONE;
    }

    public static String getString(View view, int resId) {
        return view.getContext().getString(resId);
    }

    public static String text(View view, int resId) {
        return getString(view, resId);
    }

    public static String resolveText(View view, int resId) {
        return getString(view, resId);
    }

    /** The field's number; empty text gives 0, other non-numeric text throws NumberFormatException. */
    public static int textToInt(TextView view) {
        CharSequence text = view.getText();
        return text == null || text.length() == 0 ? 0 : Integer.parseInt(text.toString());
    }

    public static int getIntValue(TextView view) {
        return textToInt(view);
    }

    public static int readInt(TextView view) {
        return textToInt(view);
    }

    public static String getText(EditText view) {
        return String.valueOf(view.getText());
    }

    public static void clear(TextView view) {
        view.setText("");
    }

    /** Empties the field and drops its error, as the form is reset. */
    public static void clearError(EditText view) {
        view.setText("");
        view.setError(null);
    }
}
