package app.command;

import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.renmebex.app.manager.models.DriverModel;

import drivers.DriverAdapter;

import checks.Intrinsics;

/// Listens for clicks on the autocomplete dropdown of the text input.
///
/// [owner] Parent fragment for the text input we are listening to.
public final class DriverItemClickListener implements
        AdapterView.OnItemClickListener {
    /// Parent fragment for the UI we are listening to.
    public final CommandInputFragment owner;
    public DriverItemClickListener(final CommandInputFragment owner) {
        this.owner = owner;
    }
    /// Sets the text contents of our input to correspond with the driver
    /// the user selected.
    /// Implementation of [AdapterView.OnItemClickListener.onItemClick].
    ///
    /// [adapterView] View group that contains the list of drivers.
    /// [view]        Selected item inside the [adapterView].
    /// [index]       Index of [view] in [adapterView].
    /// [id]          Row id for [view].
    @Override
    public final void onItemClick(
            final AdapterView<?> adapterView,
            final View view,
            final int index,
            long id) {
        final CommandInputFragment fragment = owner;
        // owner must be non-null; a listener built with null fails here on the first click.
        Intrinsics.checkNotNullParameter("this$0", fragment);
        final DriverAdapter driverAdapter =
            fragment.driverAdapter;
        // The adapter must still be attached. CommandInputFragment.onDestroyView sets it to null,
        // so a click after that throws.
        Intrinsics.checkNotNull(driverAdapter);
        // index is used directly as a position in the adapter's drivers list.
        final Object value = driverAdapter.drivers.get(index);
        Intrinsics.checkNotNullExpressionValue("get(...)", value);

        final DriverModel driver = (DriverModel)value;
        final DriverAdapter driverAdapter2 = fragment.driverAdapter;
        Intrinsics.checkNotNull(driverAdapter2);
        // The ordinal picks the field: 1 writes the phone number, 2 the permission code, and any
        // other value the driver name. Reordering the DriverListMode constants changes this
        // mapping.
        switch (driverAdapter2.mode.ordinal()) {
            case 1: {
                fragment.getInputValue().setText(driver.getPhoneNumber());
                break;
            }
            case 2: {
                fragment.getInputValue().setText(driver.getPermissionCode());
                break;
            }
            default: {
                fragment.getInputValue().setText(driver.getDriverName());
                break;
            }
        }
        final MaterialAutoCompleteTextView inputValue =
            fragment.getInputValue();
        final Editable text = fragment.getInputValue().getText();
        int length;
        if (text != null) {
            length = text.length();
        } else {
            length = 0;
        }
        // Puts the cursor at the end of the new text; null text counts as length 0.
        inputValue.setSelection(length);
    }
}
