/*
 * Keeps the views of a form whose fields carry the fldAddFuel prefix: two MaterialButtons named
 * Date and Time and two TextInputEditText fields named Odometer and Quantity, all under a
 * LinearLayoutCompat root. It implements androidx ViewBinding, whose getRoot returns rootView.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * A view binding with references to views declared in a layout XML file.
 */
public final class DaysLoader implements ViewBinding {

  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton fldAddFuelDate;

  @NonNull
  public final TextInputEditText fldAddFuelOdometer;

  @NonNull
  public final TextInputEditText fldAddFuelQuantity;

  @NonNull
  public final MaterialButton fldAddFuelTime;

  /**
   * The buttons and the edit texts each come in pairs of one type, so the argument order must
   * match the parameter names; the compiler cannot catch Date and Time swapped.
   */
  public DaysLoader(@NonNull LinearLayoutCompat rootView, @NonNull MaterialButton fldAddFuelDate,
      @NonNull TextInputEditText fldAddFuelOdometer, @NonNull TextInputEditText fldAddFuelQuantity,
      @NonNull MaterialButton fldAddFuelTime) {
    this.rootView = rootView;
    this.fldAddFuelDate = fldAddFuelDate;
    this.fldAddFuelOdometer = fldAddFuelOdometer;
    this.fldAddFuelQuantity = fldAddFuelQuantity;
    this.fldAddFuelTime = fldAddFuelTime;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
