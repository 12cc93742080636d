/*
 * Keeps the number fields of a TrackingCommandFragment within fixed bounds and toggles its content
 * panel. Each instance is built with a fragment and an index. invoke reads that index to choose
 * between text handling and the radio-group case. onTextChanged reads it again to pick which field
 * to clamp, so index 3 reaches the limit field through the default branch. Values outside the
 * bounds are replaced with the nearest bound through setText, while values already in range keep
 * their text.
 */
package app.command;

import android.view.View;

import com.renmebex.app.manager.worldfleetii.R;

import app.binding.CommandBinding;
import callback.Callback;
import lambda.LambdaBase;
import util.VoidResult;

// Indices 0-3 keep the text inputs within their ranges; any other index shows the content only when "enable" is chosen
public final class InputWatcher extends LambdaBase<Object> implements Callback {
    /**
     * Selects the branch in both invoke and onTextChanged.
     */
    public final int index;
    /**
     * The fragment's binding is read again on every call, so the watcher always acts on the
     * current views.
     */
    public final TrackingCommandFragment fragment;
    public InputWatcher(final TrackingCommandFragment fragment, final int index) {
        super(1);
        this.index = index;
        this.fragment = fragment;
    }
    @Override
    public final Object invoke(final Object o) {
        // Indices 0 to 3 expect a String and any other index expects a Number; an argument of the
        // other type throws ClassCastException.
        switch (index) {
            case 0: {
                this.onTextChanged((String)o);
                return VoidResult.INSTANCE;
            }
            case 1: {
                this.onTextChanged((String)o);
                return VoidResult.INSTANCE;
            }
            case 2: {
                this.onTextChanged((String)o);
                return VoidResult.INSTANCE;
            }
            case 3: {
                this.onTextChanged((String)o);
                return VoidResult.INSTANCE;
            }
            default: {
                ((Number)o).intValue();
                // The incoming number is read and discarded; visibility comes from the radio
                // button that is checked now.
                final TrackingCommandFragment fragment = this.fragment;
                final View contentWrapper = TrackingCommandFragment.getBinding(fragment).contentWrapper;
                final int id = ((CommandBinding)fragment.binding).enableDisable.getCheckedRadioButtonId();
                boolean b = true;
                // Any checked id other than btn_enable, including -1 when nothing is checked,
                // hides the content.
                if (id != R.id.btn_enable) {
                    b = false;
                }
                int visibility;
                if (b) {
                    visibility = 0;
                }
                else {
                    visibility = 8;
                }
                contentWrapper.setVisibility(visibility);
                return VoidResult.INSTANCE;
            }
        }
    }

    public final void onTextChanged(final String text) {
        final TrackingCommandFragment fragment = this.fragment;
        // Text that is not a number also ends in the catch. For example, index 0 with 99999999999
        // is retried as 2147483647 and becomes 6000.
        try {
        switch (this.index) {
            // Covers index 3 and any other index, with bounds 1 to 200: empty text or 0 becomes 1,
            // and 250 becomes 200. Here selectAll runs before any replacement.
            default: {
                TrackingCommandFragment.getBinding(fragment).limitInput.selectAll();
                boolean b2;
                final boolean b = b2 = (text.length() == 0);
                if (!b) {
                    if (Integer.parseInt(text) >= 1) {
                        if (Integer.parseInt(text) > 200) {
                            ((CommandBinding)fragment.binding).limitInput.setText("200");
                        }
                        return;
                    }
                    b2 = true;
                }
                if (b2) {
                    ((CommandBinding)fragment.binding).limitInput.setText("1");
                    return;
                }
                return;
            }
            // Distance is kept within 1 to 1000: empty text or 0 becomes 1, and 1500 becomes 1000.
            // The field is selected whether or not it changed.
            case 2: {
                if (text.length() == 0) {
                    TrackingCommandFragment.getBinding(fragment).distanceInput.setText("1");
                }
                else {
                    if (Integer.parseInt(text) < 1) {
                        TrackingCommandFragment.getBinding(fragment).distanceInput.setText("1");
                    }
                    if (Integer.parseInt(text) > 1000) {
                        TrackingCommandFragment.getBinding(fragment).distanceInput.setText(String.valueOf(1000));
                    }
                }
                TrackingCommandFragment.getBinding(fragment).distanceInput.selectAll();
                return;
            }
            // Period is kept within 5 to 6000: 4 becomes 5 and 7000 becomes 6000. The field is
            // selected only after a value is replaced.
            case 1: {
                if (text.length() == 0) {
                    TrackingCommandFragment.getBinding(fragment).periodInput.setText(String.valueOf(3));
                }
                else {
                    boolean b2;
                    if (Integer.parseInt(text) < 5) {
                        b2 = true;
                    }
                    else {
                        b2 = false;
                    }
                    if (b2) {
                        TrackingCommandFragment.getBinding(fragment).periodInput.setText(String.valueOf(5));
                        ((CommandBinding)fragment.binding).periodInput.selectAll();
                    }
                    if (Integer.parseInt(text) > 6000) {
                        TrackingCommandFragment.getBinding(fragment).periodInput.setText(String.valueOf(6000));
                        ((CommandBinding)fragment.binding).periodInput.selectAll();
                    }
                }
                return;
            }
            // Interval is kept within 1 to 6000. An in-range value such as 30 returns early,
            // without selectAll.
            case 0: {
                if (text.length() == 0) {
                    TrackingCommandFragment.getBinding(fragment).intervalInput.setText("1");
                }
                else {
                    if (Integer.parseInt(text) < 1) {
                        TrackingCommandFragment.getBinding(fragment).intervalInput.setText("1");
                    }
                    else {
                        if (!(Integer.parseInt(text) > 6000)) {
                            return;
                        }
                        TrackingCommandFragment.getBinding(fragment).intervalInput.setText("6000");
                    }
                    TrackingCommandFragment.getBinding(fragment).intervalInput.selectAll();
                }
            }
        }
        }
        catch (final NumberFormatException ex) {
            // A digit string too long for an int is clamped like any number above the maximum.
            onTextChanged(String.valueOf(Integer.MAX_VALUE));
        }
    }
}
