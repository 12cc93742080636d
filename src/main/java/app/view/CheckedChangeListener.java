package app.view;

import android.widget.RadioGroup;

import kotlin.jvm.functions.Function1;

/**
 * Hands the radio group to the callback whenever its checked button changes.
 */
public final class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final RadioGroup group;
    public final Function1 callback;

    public CheckedChangeListener(RadioGroup group, Function1 callback) {
        this.group = group;
        this.callback = callback;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        callback.invoke(group);
    }
}
