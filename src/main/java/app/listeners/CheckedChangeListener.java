package app.listeners;

import android.view.View;
import android.widget.RadioGroup;

import kotlin.jvm.functions.Function1;

/**
 * Hands the tag of the newly checked button of a radio group to the callback.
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
        View checked = group.findViewById(checkedId);
        if (checked != null) {
            callback.invoke(String.valueOf(checked.getTag()));
        }
    }
}
