/*
 * Builds the form for entering a fuel fill: it inflates a layout holding date and time buttons
 * plus odometer and quantity fields, and binds those four views in a DaysLoader. The date and time
 * buttons start with values formatted from a lazily supplied Calendar, and resetFields puts the
 * same values back and empties both number fields. getModel reads every field, together with the
 * selected vehicle's id, into an AddFuelTankModel. The binding is dropped on detach, and
 * getBinding rebuilds it from the first child view on next use, so every access goes through
 * getBinding rather than the field.
 */
package com.renmebex.app.manager.views.add_fuel_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import checks.NullChecks;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.renmebex.app.manager.models.AddFuelTankModel;
import com.renmebex.app.manager.models.VehicleModel;
import com.renmebex.app.manager.worldfleetii.R;

import databinding.DaysLoader;

import app.coroutines.context.Logger;

import binders.CheckBoxBinder;

import lazyvalues.LazyValues;

import listeners.ClickListener;
import listeners.ResultCallback;

import app.settings.VehicleSelection;

import styleables.StyleableAttributes;

import app.util.SynchronizedLazy;

import viewutil.ViewFinder;

import java.util.Calendar;

public final class AddFuelView extends LinearLayoutCompat {

   public static final int DEFAULT_MODE;

   static {
      DEFAULT_MODE = 0;
   }

   /**
    * Constant passed unchanged as the fuel type of every model that getModel builds.
    */
   public final int fuelType = 2;

   /**
    * Null between onDetachedFromWindow and the next getBinding call.
    */
   public DaysLoader binding;

   /**
    * Source of the Calendar that the date and time buttons are formatted from, read through
    * getMCalendar.
    */
   public final SynchronizedLazy calendarLazy = new SynchronizedLazy(LazyValues.CALENDAR);

   public AddFuelView(final Context context, final AttributeSet attrs) {
      super(context, attrs);
      NullChecks.checkParameter("context", context);
      NullChecks.checkParameter("attrs", attrs);

      // Inflated without attaching and then added by hand, so the layout root becomes child 0,
      // which getBinding depends on when it rebinds.
      final View view = LayoutInflater.from(getContext())
         .inflate(R.layout.add_fuel_view, this, false);
      addView(view);

      // Holds the id of the view being looked up, for the error message below
      int i = R.id.fld_add_fuel_date;
      // Each successful lookup moves the id in i forward before the next one, so when a lookup
      // returns null the exception names the view that failed; if the odometer field is absent,
      // for example, i still holds fld_add_fuel_odometer.
      final MaterialButton materialButton = (MaterialButton) ViewFinder.findView(view, R.id.fld_add_fuel_date);
      if (materialButton != null) {
         i = R.id.fld_add_fuel_odometer;
         final TextInputEditText textInputEditText = (TextInputEditText) ViewFinder.findView(view,
            R.id.fld_add_fuel_odometer);
         if (textInputEditText != null) {
            i = R.id.fld_add_fuel_quantity;
            final TextInputEditText textInputEditText_2 = (TextInputEditText) ViewFinder.findView(view,
               R.id.fld_add_fuel_quantity);
            if (textInputEditText_2 != null) {
               i = R.id.fld_add_fuel_time;
               final MaterialButton materialButton_2 = (MaterialButton) ViewFinder.findView(view,
                  R.id.fld_add_fuel_time);
               if (materialButton_2 != null) {
                  binding = new DaysLoader((LinearLayoutCompat) view, materialButton, textInputEditText,
                     textInputEditText_2, materialButton_2);
                  // Both buttons get a ClickListener on this view; only the integer given to each
                  // one differs.
                  getBinding().fldAddFuelTime.setOnClickListener(new ClickListener(this, 0));
                  getBinding().fldAddFuelDate.setOnClickListener(new ClickListener(this, 1));

                  // In a layout editor preview the buttons keep their layout text rather than
                  // being formatted from the Calendar.
                  if (!isInEditMode()) {
                     final TextView dateTextView = getBinding().fldAddFuelTime;
                     final Calendar calendar = getMCalendar();
                     NullChecks.checkExpression("<get-mCalendar>(...)", calendar);
                     dateTextView.setText(Logger.formatTime(calendar, -1));

                     final TextView vehicleUsageTimeButton = getBinding().fldAddFuelDate;
                     final Calendar calendar2 = getMCalendar();
                     NullChecks.checkExpression("<get-mCalendar>(...)", calendar2);
                     vehicleUsageTimeButton.setText(Logger.formatDate(calendar2));
                  }

                  final TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                     StyleableAttributes.ADD_FUEL_VIEW);

                  typedArray.recycle();
                  // The early return skips the throw below, which is reached only when one of the
                  // four lookups fails.
                  return;
               }
            }
         }
      }

      final String resourceName = view.getResources().getResourceName(i);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * The binding is null after onDetachedFromWindow, so the views of the layout inflated in the
    * constructor are bound again first.
    */
   private final DaysLoader getBinding() {
      if (this.binding == null) {
         // Looks the views up by the same four ids the constructor checked, inside the layout root
         // added there.
         final View view = getChildAt(0);
         this.binding = new DaysLoader((LinearLayoutCompat) view, view.findViewById(R.id.fld_add_fuel_date), view.findViewById(R.id.fld_add_fuel_odometer),
            view.findViewById(R.id.fld_add_fuel_quantity), view.findViewById(R.id.fld_add_fuel_time));
      }
      final DaysLoader binding = this.binding;
      NullChecks.checkNotNull(binding);
      return binding;
   }

   // Gives code outside this class access to the binding
   public static final DaysLoader accessBinding(final AddFuelView view) {
      return view.getBinding();
   }

   private final Calendar getMCalendar() {
      return (Calendar) calendarLazy.getValue();
   }

   /**
    * Opens a date picker that starts at the date parsed from the date button's current text, and
    * passes a ResultCallback tied to this view.
    */
   public static void submitFuel(final AddFuelView view) {
      NullChecks.checkParameter("this$0", view);
      final Context context = view.getContext();
      NullChecks.checkExpression("getContext(...)", context);
      ViewFinder.showDatePicker(context, Logger.parseDate(view.getBinding().fldAddFuelDate.getText().toString()),
         new ResultCallback(view, 1));
   }

   /**
    * Restores the date and time buttons in the same way the constructor first fills them, then
    * empties both number fields.
    */
   public final void resetFields() {
      final TextView vehicleUsageDateButton = getBinding().fldAddFuelTime;
      final Calendar calendar = getMCalendar();
      NullChecks.checkExpression("<get-mCalendar>(...)", calendar);
      vehicleUsageDateButton.setText(Logger.formatTime(calendar, -1));

      final TextView vehicleUsageTimeButton = getBinding().fldAddFuelDate;
      final Calendar calendar2 = getMCalendar();
      NullChecks.checkExpression("<get-mCalendar>(...)", calendar2);
      vehicleUsageTimeButton.setText(Logger.formatDate(calendar2));

      final TextInputEditText fldAddFuelOdometer = getBinding().fldAddFuelOdometer;
      NullChecks.checkExpression("fldAddFuelOdometer", fldAddFuelOdometer);
      CheckBoxBinder.clear(fldAddFuelOdometer);

      final TextInputEditText fldAddFuelQuantity = getBinding().fldAddFuelQuantity;
      NullChecks.checkExpression("fldAddFuelQuantity", fldAddFuelQuantity);
      CheckBoxBinder.clear(fldAddFuelQuantity);
   }

   /**
    * Joins the date button text and the time button text with one space, so "D" and "T" give "D
    * T".
    */
   public final String getDate() {
      final CharSequence dateText = getBinding().fldAddFuelDate.getText();
      final CharSequence timeText = getBinding().fldAddFuelTime.getText();
      return dateText + " " + timeText;
   }

   /**
    * Argument order is quantity, vehicle id, odometer, fuel type, then the two joined
    * date-and-time strings.
    */
   public final AddFuelTankModel getModel() {
      return new AddFuelTankModel(getQuantity(), getVehicleId(), getOdometer(), fuelType, getDate(),
         getTime());
   }

   public final int getOdometer() {
      final TextInputEditText fldAddFuelOdometer = getBinding().fldAddFuelOdometer;
      NullChecks.checkExpression("fldAddFuelOdometer", fldAddFuelOdometer);
      // The odometer text is turned into an int by CheckBoxBinder.readInt.
      return CheckBoxBinder.readInt(fldAddFuelOdometer);
   }

   public final int getQuantity() {
      final TextInputEditText fldAddFuelQuantity = getBinding().fldAddFuelQuantity;
      NullChecks.checkExpression("fldAddFuelQuantity", fldAddFuelQuantity);
      return CheckBoxBinder.readInt(fldAddFuelQuantity);
   }

   /**
    * Builds the same "date time" string as getDate.
    */
   public final String getTime() {
      final CharSequence dateText = getBinding().fldAddFuelDate.getText();
      final CharSequence timeText = getBinding().fldAddFuelTime.getText();
      return dateText + " " + timeText;
   }

   public final int getVehicleId() {
      final VehicleModel selectedVehicle = VehicleSelection.getSelectedVehicle();
      // Falls back to 0 when no vehicle is selected, so the model always gets an id.
      return selectedVehicle != null ? selectedVehicle.getId() : 0;
   }

   /**
    * Dropping the binding here makes the next getBinding call bind the views again.
    */
   @Override
   public final void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      binding = null;
   }

}
