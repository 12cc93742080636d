/*
 * Shows a form for recording a service on the selected vehicle, fills its type spinner from the
 * server and posts a ServiceModel built from the fields when the save menu item is chosen.
 * onCreate binds the views, throwing if one is missing, then creates the ServiceTypeAdapter and
 * wires the toolbar and the date and time buttons. It finishes with resetForm, which clears field
 * errors and fills the buttons from the shared calendar. onResume requests all service types each
 * time the screen comes to the foreground, and onOptionsItemSelected checks the person name and
 * cost before handing the model to ServiceClient. setState switches between the form and the
 * progress holder, and onDestroy drops the adapter and clears both clients' caches.
 */
package com.renmebex.app.manager.ui.vehicle_add_service;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;

import api.ServiceClient;
import api.ServiceTypeClient;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.renmebex.app.manager.models.ServiceModel;
import com.renmebex.app.manager.models.UserModel;
import com.renmebex.app.manager.models.VehicleModel;
import com.renmebex.app.manager.models.ViewState;
import com.renmebex.app.manager.worldfleetii.R;

import app.settings.AppPrefs;
import app.settings.DialogLauncher;
import app.settings.VehicleSelection;
import app.vehicle.state.VehicleStateFactory;
import app.servicetype.ServiceTypeAdapter;
import click.ClickHandler;
import app.dialog.ErrorMessageDialog;
import app.binding.FormLayoutBinding;
import app.callbacks3.ResponseCallback;
import config.ApiConfig;
import config.ResponseTypes;
import app.coroutines.context.Logger;
import app.di.BaseActivity;
import finder.ViewFinder;
import checks.Checks;
import state.AppState;
import binders.CheckBoxBinder;
import app.util.SynchronizedLazy;
import androidx.appcompat.app.ActionBar;

import java.lang.reflect.Type;
import java.util.Calendar;

public final class VehicleAddServiceActivity extends BaseActivity {
    public static final int DEFAULT_ID = 0;
    /**
     * Calendar supplied by VehicleStateFactory.CALENDAR_FACTORY; resetForm reads it through
     * getValue for both the time and the date button, so both buttons show values taken from the
     * calendar it returns.
     */
    public final SynchronizedLazy calendar$delegate = new SynchronizedLazy(VehicleStateFactory.CALENDAR_FACTORY::invoke);
    /**
     * Service type client used by onResume to fetch the spinner entries and cleared in onDestroy.
     */
    public final SynchronizedLazy serviceTypeClient$delegate = new SynchronizedLazy(ServiceTypeClient::new);
    /**
     * Created in onCreate and set back to null in onDestroy; onCreate and resetForm both assert it
     * is non-null, so it is usable only between those two calls.
     */
    public ServiceTypeAdapter serviceTypeAdapter;
    /**
     * Client that receives the new ServiceModel on save and whose cache is cleared in onDestroy.
     */
    public final SynchronizedLazy serviceClient$delegate = new SynchronizedLazy(ServiceClient::new);

    /**
     * Clears the error marks on the text fields, writes the calendar's time and date into the two
     * buttons, and selects the first service type when the adapter has items. It reads
     * this.binding and serviceTypeAdapter, so it needs onCreate to have set both first.
     */
    public final void resetForm() {
        FormLayoutBinding binding = (FormLayoutBinding) this.binding;
        Checks.checkNotNull(binding);
        TextInputEditText textInputEditText = binding.fldAddServicePersonName;
        Checks.checkNotNullExpressionValue("fldAddServicePersonName", textInputEditText);
        CheckBoxBinder.clearError(textInputEditText);
        FormLayoutBinding binding2 = (FormLayoutBinding) this.binding;
        Checks.checkNotNull(binding2);
        TextInputEditText textInputEditText2 = binding2.fldAddServiceCost;
        Checks.checkNotNullExpressionValue("fldAddServiceCost", textInputEditText2);
        CheckBoxBinder.clearError(textInputEditText2);
        FormLayoutBinding binding3 = (FormLayoutBinding) this.binding;
        Checks.checkNotNull(binding3);
        TextInputEditText textInputEditText3 = binding3.fldAddServiceOdometer;
        Checks.checkNotNullExpressionValue("fldAddServiceOdometer", textInputEditText3);
        CheckBoxBinder.clearError(textInputEditText3);
        FormLayoutBinding binding4 = (FormLayoutBinding) this.binding;
        Checks.checkNotNull(binding4);
        TextInputEditText textInputEditText4 = binding4.fldAddServiceDescription;
        Checks.checkNotNullExpressionValue("fldAddServiceDescription", textInputEditText4);
        CheckBoxBinder.clearError(textInputEditText4);
        FormLayoutBinding binding5 = (FormLayoutBinding) this.binding;
        Checks.checkNotNull(binding5);
        TextInputEditText textInputEditText5 = binding5.fldAddServiceEngineHours;
        Checks.checkNotNullExpressionValue("fldAddServiceEngineHours", textInputEditText5);
        CheckBoxBinder.clearError(textInputEditText5);
        FormLayoutBinding binding6 = (FormLayoutBinding) this.binding;
        Checks.checkNotNull(binding6);
        TextInputEditText textInputEditText6 = binding6.fldAddServiceDescription;
        Checks.checkNotNullExpressionValue("fldAddServiceDescription", textInputEditText6);
        CheckBoxBinder.clearError(textInputEditText6);
        FormLayoutBinding binding7 = (FormLayoutBinding) this.binding;
        Checks.checkNotNull(binding7);
        MaterialButton materialButton = binding7.addTime;
        SynchronizedLazy synchronizedLazy = this.calendar$delegate;
        Calendar value = (Calendar) synchronizedLazy.getValue();
        Checks.checkNotNullExpressionValue("<get-mCalendar>(...)", value);
        // The two button texts are joined later into the service date in onOptionsItemSelected, so
        // the strings written here are what gets posted unless the buttons are changed in between.
        materialButton.setText(Logger.formatTime(value, 30));
        FormLayoutBinding binding8 = (FormLayoutBinding) this.binding;
        Checks.checkNotNull(binding8);
        MaterialButton materialButton2 = binding8.addDate;
        Calendar value2 = (Calendar) synchronizedLazy.getValue();
        Checks.checkNotNullExpressionValue("<get-mCalendar>(...)", value2);
        materialButton2.setText(Logger.formatDate(value2));
        ServiceTypeAdapter serviceTypeAdapter = this.serviceTypeAdapter;
        Checks.checkNotNull(serviceTypeAdapter);
        // With an empty adapter the spinner has no row to select, so the selection is left
        // untouched.
        if (!serviceTypeAdapter.items.isEmpty()) {
            FormLayoutBinding binding9 = (FormLayoutBinding) this.binding;
            Checks.checkNotNull(binding9);
            binding9.type.setSelection(0);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent, and the nested lookups below succeed only if
        // every view is found in turn; the first miss drops through to the exception after the
        // chain.
        View inflate = getLayoutInflater().inflate(R.layout.activity_add_service, null, false);
        int i = R.id.add_date;
        MaterialButton materialButton = (MaterialButton) ViewFinder.findChildViewById(inflate, R.id.add_date);
        if (materialButton != null) {
            i = R.id.add_time;
            MaterialButton materialButton2 = (MaterialButton) ViewFinder.findChildViewById(inflate, R.id.add_time);
            if (materialButton2 != null) {
                i = R.id.app_bar_layout;
                // The app bar is only checked for presence and is not kept in the binding.
                if (((AppBarLayout) ViewFinder.findChildViewById(inflate, R.id.app_bar_layout)) != null) {
                    i = R.id.fld_add_service_cost;
                    TextInputEditText textInputEditText = (TextInputEditText) ViewFinder.findChildViewById(inflate, R.id.fld_add_service_cost);
                    if (textInputEditText != null) {
                        i = R.id.fld_add_service_description;
                        TextInputEditText textInputEditText2 = (TextInputEditText) ViewFinder.findChildViewById(inflate, R.id.fld_add_service_description);
                        if (textInputEditText2 != null) {
                            i = R.id.fld_add_service_engine_hours;
                            TextInputEditText textInputEditText3 = (TextInputEditText) ViewFinder.findChildViewById(inflate, R.id.fld_add_service_engine_hours);
                            if (textInputEditText3 != null) {
                                i = R.id.fld_add_service_odometer;
                                TextInputEditText textInputEditText4 = (TextInputEditText) ViewFinder.findChildViewById(inflate, R.id.fld_add_service_odometer);
                                if (textInputEditText4 != null) {
                                    i = R.id.fld_add_service_person_name;
                                    TextInputEditText textInputEditText5 = (TextInputEditText) ViewFinder.findChildViewById(inflate, R.id.fld_add_service_person_name);
                                    if (textInputEditText5 != null) {
                                        i = R.id.form_wrapper;
                                        ScrollView scrollView = (ScrollView) ViewFinder.findChildViewById(inflate, R.id.form_wrapper);
                                        if (scrollView != null) {
                                            i = R.id.progressBarHolder;
                                            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewFinder.findChildViewById(inflate, R.id.progressBarHolder);
                                            if (linearLayoutCompat != null) {
                                                i = R.id.toolbar;
                                                MaterialToolbar materialToolbar = (MaterialToolbar) ViewFinder.findChildViewById(inflate, R.id.toolbar);
                                                if (materialToolbar != null) {
                                                    i = R.id.type;
                                                    AppCompatSpinner appCompatSpinner = (AppCompatSpinner) ViewFinder.findChildViewById(inflate, R.id.type);
                                                    if (appCompatSpinner != null) {
                                                        // The inflated root is cast to RelativeLayout, and
                                                        // the views are passed in the order the
                                                        // FormLayoutBinding constructor takes them.
                                                        setBinding(new FormLayoutBinding((RelativeLayout) inflate, materialButton, materialButton2, textInputEditText, textInputEditText2, textInputEditText3, textInputEditText4, textInputEditText5, scrollView, linearLayoutCompat, materialToolbar, appCompatSpinner));
                                                        FormLayoutBinding binding = (FormLayoutBinding) this.binding;
                                                        Checks.checkNotNull(binding);
                                                        // The toolbar must be the action bar before the up
                                                        // and home flags are set on getSupportActionBar; the
                                                        // null checks cover the case where it returns none.
                                                        setSupportActionBar(binding.toolbar);
                                                        this.serviceTypeAdapter = new ServiceTypeAdapter();
                                                        ActionBar supportActionBar = getSupportActionBar();
                                                        if (supportActionBar != null) {
                                                            supportActionBar.setDisplayHomeAsUpEnabled(true);
                                                        }
                                                        ActionBar supportActionBar2 = getSupportActionBar();
                                                        if (supportActionBar2 != null) {
                                                            supportActionBar2.setDisplayShowHomeEnabled(true);
                                                        }
                                                        FormLayoutBinding binding2 = (FormLayoutBinding) this.binding;
                                                        Checks.checkNotNull(binding2);
                                                        binding2.toolbar.setNavigationOnClickListener(new ClickHandler(this, 0));
                                                        FormLayoutBinding binding3 = (FormLayoutBinding) this.binding;
                                                        Checks.checkNotNull(binding3);
                                                        ServiceTypeAdapter serviceTypeAdapter = this.serviceTypeAdapter;
                                                        Checks.checkNotNull(serviceTypeAdapter);
                                                        // The adapter is attached before resetForm, which
                                                        // reads its items and sets the spinner selection.
                                                        binding3.type.setAdapter(serviceTypeAdapter);
                                                        // Must come after setBinding and the adapter
                                                        // creation above, because resetForm asserts that
                                                        // both are non-null.
                                                        resetForm();
                                                        FormLayoutBinding binding4 = (FormLayoutBinding) this.binding;
                                                        Checks.checkNotNull(binding4);
                                                        binding4.addDate.setOnClickListener(new ClickHandler(this, 1));
                                                        FormLayoutBinding binding5 = (FormLayoutBinding) this.binding;
                                                        Checks.checkNotNull(binding5);
                                                        binding5.addTime.setOnClickListener(new ClickHandler(this, 2));
                                                        FormLayoutBinding binding6 = (FormLayoutBinding) this.binding;
                                                        Checks.checkNotNull(binding6);
                                                        // getDisplayName is called directly on
                                                        // AppPrefs.getSelectedVehicle(), so a vehicle must
                                                        // be selected before this screen opens.
                                                        binding6.toolbar.setSubtitle(AppPrefs.getSelectedVehicle().getDisplayName());
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i holds the id of the first view that was not found
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Once this is null, any later call to resetForm fails its checkNotNull on the adapter.
        this.serviceTypeAdapter = null;
        ((ServiceTypeClient) this.serviceTypeClient$delegate.getValue()).clearCache();
        ((ServiceClient) this.serviceClient$delegate.getValue()).clearCache();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        Checks.checkNotNullParameter("menu", menu);
        getMenuInflater().inflate(R.menu.menu_add_service, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Checks.checkNotNullParameter("item", menuItem);
        // Only the save item builds and posts a model; any other item goes straight to the
        // superclass.
        if (menuItem.getItemId() == R.id.menu_save_service) {
            FormLayoutBinding binding = (FormLayoutBinding) this.binding;
            Checks.checkNotNull(binding);
            TextInputEditText textInputEditText = binding.fldAddServicePersonName;
            Checks.checkNotNullExpressionValue("fldAddServicePersonName", textInputEditText);
            // The person name is the only required field: text of length 0 sets z, shows the
            // name_is_required dialog and skips the post.
            boolean z = CheckBoxBinder.getText(textInputEditText).length() == 0;
            if (z) {
                // The error dialog is shown on the launcher's fragment manager under the tag
                // "errorMessage" with no result listener, and the user stays on the form.
                DialogLauncher sessionHolder = getDialogLauncher();
                sessionHolder.getClass();
                ErrorMessageDialog errorMessageDialog = new ErrorMessageDialog();
                errorMessageDialog.messageResId = R.string.name_is_required;
                errorMessageDialog.resultListener = null;
                errorMessageDialog.show(sessionHolder.fragmentManager, "errorMessage");
            }
            // Same condition as the branch above, negated, so exactly one of the two runs for each
            // save.
            if (!z) {
                ServiceClient value = (ServiceClient) this.serviceClient$delegate.getValue();
                ServiceModel serviceModel = new ServiceModel();
                // Id and company id are both sent as -1 for a new record.
                serviceModel.setId(-1);
                serviceModel.setCompanyId(-1);
                VehicleSelection.INSTANCE.getClass();
                VehicleModel vehicleModel = VehicleSelection.getSelectedVehicle();
                String bbId;
                // When no vehicle is selected, or the selected one has a null bbId, the model gets
                // "" instead.
                if (vehicleModel == null || (bbId = vehicleModel.getBbId()) == null) {
                    bbId = "";
                }
                serviceModel.setVehicleBbId(bbId);
                FormLayoutBinding binding2 = (FormLayoutBinding) this.binding;
                Checks.checkNotNull(binding2);
                TextInputEditText textInputEditText2 = binding2.fldAddServiceCost;
                Checks.checkNotNullExpressionValue("fldAddServiceCost", textInputEditText2);
                // An empty cost becomes 0.0. Any other text goes to Double.parseDouble, so "12.5"
                // gives 12.5, while non-numeric text marks the cost field with an error and
                // nothing is sent.
                double cost;
                try {
                    cost = CheckBoxBinder.getText(textInputEditText2).length() == 0 ? 0.0d : Double.parseDouble(CheckBoxBinder.getText(textInputEditText2));
                } catch (NumberFormatException e) {
                    textInputEditText2.setError("Invalid number");
                    textInputEditText2.requestFocus();
                    // Returning true here consumes the menu selection and skips
                    // super.onOptionsItemSelected; every other path returns the superclass result.
                    return true;
                }
                serviceModel.setCost(cost);
                FormLayoutBinding binding3 = (FormLayoutBinding) this.binding;
                Checks.checkNotNull(binding3);
                TextInputEditText textInputEditText3 = binding3.fldAddServiceOdometer;
                Checks.checkNotNullExpressionValue("fldAddServiceOdometer", textInputEditText3);
                // The odometer field supplies both this value and the next-service odometer below,
                // so both carry the same number; the engine-hours field feeds its two setters in
                // the same way.
                serviceModel.setOdometer(CheckBoxBinder.getIntValue(textInputEditText3));
                FormLayoutBinding binding4 = (FormLayoutBinding) this.binding;
                Checks.checkNotNull(binding4);
                TextInputEditText textInputEditText4 = binding4.fldAddServiceOdometer;
                Checks.checkNotNullExpressionValue("fldAddServiceOdometer", textInputEditText4);
                serviceModel.setNextServiceOdometer(CheckBoxBinder.getIntValue(textInputEditText4));
                FormLayoutBinding binding5 = (FormLayoutBinding) this.binding;
                Checks.checkNotNull(binding5);
                TextInputEditText textInputEditText5 = binding5.fldAddServiceDescription;
                Checks.checkNotNullExpressionValue("fldAddServiceDescription", textInputEditText5);
                // The description field is read twice, once as the comment here and once as the
                // description below, so both get the same text.
                serviceModel.setComment(CheckBoxBinder.getText(textInputEditText5));
                FormLayoutBinding binding6 = (FormLayoutBinding) this.binding;
                Checks.checkNotNull(binding6);
                TextInputEditText textInputEditText6 = binding6.fldAddServiceEngineHours;
                Checks.checkNotNullExpressionValue("fldAddServiceEngineHours", textInputEditText6);
                serviceModel.setEngineHours(CheckBoxBinder.getIntValue(textInputEditText6));
                FormLayoutBinding binding7 = (FormLayoutBinding) this.binding;
                Checks.checkNotNull(binding7);
                TextInputEditText textInputEditText7 = binding7.fldAddServiceEngineHours;
                Checks.checkNotNullExpressionValue("fldAddServiceEngineHours", textInputEditText7);
                serviceModel.setNextServiceEngineHours(CheckBoxBinder.getIntValue(textInputEditText7));
                FormLayoutBinding binding8 = (FormLayoutBinding) this.binding;
                Checks.checkNotNull(binding8);
                TextInputEditText textInputEditText8 = binding8.fldAddServiceDescription;
                Checks.checkNotNullExpressionValue("fldAddServiceDescription", textInputEditText8);
                serviceModel.setDescription(CheckBoxBinder.getText(textInputEditText8));
                // When AppState.user is null, Checks.throwUninitializedPropertyAccessException is
                // called, and should it return, throw null raises a NullPointerException, so no
                // request is sent without a user; the same guard repeats for the changed-by name.
                UserModel userModel = AppState.user;
                if (userModel == null) {
                    Checks.throwUninitializedPropertyAccessException("mUser");
                    throw null;
                }
                serviceModel.setUserName(userModel.getUsername());
                UserModel userModel2 = AppState.user;
                if (userModel2 == null) {
                    Checks.throwUninitializedPropertyAccessException("mUser");
                    throw null;
                }
                serviceModel.setChangedUserName(userModel2.getUsername());
                FormLayoutBinding binding9 = (FormLayoutBinding) this.binding;
                Checks.checkNotNull(binding9);
                TextInputEditText textInputEditText9 = binding9.fldAddServicePersonName;
                Checks.checkNotNullExpressionValue("fldAddServicePersonName", textInputEditText9);
                serviceModel.setPersonName(CheckBoxBinder.getText(textInputEditText9));
                FormLayoutBinding binding10 = (FormLayoutBinding) this.binding;
                Checks.checkNotNull(binding10);
                // getSelectedItemId returns AdapterView.INVALID_ROW_ID, which is Long.MIN_VALUE,
                // when nothing is selected, and the int cast turns that into 0; any id outside the
                // int range likewise keeps only its low 32 bits.
                serviceModel.setTypeId((int) binding10.type.getSelectedItemId());
                FormLayoutBinding binding11 = (FormLayoutBinding) this.binding;
                Checks.checkNotNull(binding11);
                CharSequence text = binding11.addDate.getText();
                FormLayoutBinding binding12 = (FormLayoutBinding) this.binding;
                Checks.checkNotNull(binding12);
                // The date is the date button text, one space and the time button text; for date
                // text D and time text T it becomes "D T", and the test date below gets the same
                // string.
                serviceModel.setDate(text + " " + binding12.addTime.getText());
                FormLayoutBinding binding13 = (FormLayoutBinding) this.binding;
                Checks.checkNotNull(binding13);
                CharSequence text2 = binding13.addDate.getText();
                FormLayoutBinding binding14 = (FormLayoutBinding) this.binding;
                Checks.checkNotNull(binding14);
                serviceModel.setTestDate(text2 + " " + binding14.addTime.getText());
                // The response is handed to a ResponseCallback bound to this activity with the
                // argument 4.
                ResponseCallback callback = new ResponseCallback(this, 4);
                value.getClass();
                // The request target is derived from ApiConfig.getBaseUrl() together with
                // "/Services" and "/Add", and the expected response type comes from
                // ResponseTypes.ADD_SERVICE.
                value.enqueuePost(androidx.activity.h_2.y(androidx.activity.h_2.y(ApiConfig.getBaseUrl(), "/Services"), "/Add"), serviceModel, (Type) ResponseTypes.ADD_SERVICE.getValue(), callback);
            }
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onResume() {
        // Runs each time the activity comes to the foreground, not only once after onCreate, so
        // returning from another screen requests the service type list again.
        super.onResume();
        ServiceTypeClient value = (ServiceTypeClient) this.serviceTypeClient$delegate.getValue();
        ResponseCallback callback = new ResponseCallback(this, 5);
        value.getClass();
        // A GET with no body, built from the base URL with "/ServiceTypes" and "/GetAll"; its
        // result goes to a ResponseCallback bound to this activity with the argument 5.
        value.enqueueGet(androidx.activity.h_2.y(androidx.activity.h_2.y(ApiConfig.getBaseUrl(), "/ServiceTypes"), "/GetAll"), (Type) ResponseTypes.SERVICE_TYPES.getValue(), callback);
    }

    @Override
    public final void setState(ViewState viewState) {
        Checks.checkNotNullParameter("value", viewState);
        super.setState(viewState);
        FormLayoutBinding binding = (FormLayoutBinding) this.binding;
        Checks.checkNotNull(binding);
        ScrollView scrollView = binding.formWrapper;
        Checks.checkNotNullExpressionValue("formWrapper", scrollView);
        boolean isNone = viewState.isNone();
        // 0 and 8 are View.VISIBLE and View.GONE; the form shows only when isNone is true and the
        // progress holder only when isWait is true, so a state for which both checks are false
        // hides both.
        scrollView.setVisibility(isNone ? 0 : 8);
        FormLayoutBinding binding2 = (FormLayoutBinding) this.binding;
        Checks.checkNotNull(binding2);
        LinearLayoutCompat linearLayoutCompat = binding2.progressBarHolder;
        Checks.checkNotNullExpressionValue("progressBarHolder", linearLayoutCompat);
        boolean isWait = viewState.isWait();
        linearLayoutCompat.setVisibility(isWait ? 0 : 8);
    }
}
