package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import viewbinding.ViewBinding;

/**
 * A view binding with references to views declared in a layout XML file.
 */
public final class FormLayoutBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton addDate;

  @NonNull
  public final MaterialButton addTime;

  @NonNull
  public final TextInputEditText fldAddServiceCost;

  @NonNull
  public final TextInputEditText fldAddServiceDescription;

  @NonNull
  public final TextInputEditText fldAddServiceEngineHours;

  @NonNull
  public final TextInputEditText fldAddServiceOdometer;

  @NonNull
  public final TextInputEditText fldAddServicePersonName;

  @NonNull
  public final ScrollView formWrapper;

  @NonNull
  public final LinearLayoutCompat progressBarHolder;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatSpinner type;

  /**
   * Takes twelve non-null views in a fixed order: root, date and time buttons, the five inputs,
   * then form wrapper, progress holder, toolbar and type spinner. Swapping two arguments of the same type
   * compiles but binds the wrong view.
   */
  public FormLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton addDate, @NonNull MaterialButton addTime,
      @NonNull TextInputEditText fldAddServiceCost, @NonNull TextInputEditText fldAddServiceDescription,
      @NonNull TextInputEditText fldAddServiceEngineHours, @NonNull TextInputEditText fldAddServiceOdometer,
      @NonNull TextInputEditText fldAddServicePersonName, @NonNull ScrollView formWrapper,
      @NonNull LinearLayoutCompat progressBarHolder, @NonNull MaterialToolbar toolbar,
      @NonNull AppCompatSpinner type) {
    this.rootView = rootView;
    this.addDate = addDate;
    this.addTime = addTime;
    this.fldAddServiceCost = fldAddServiceCost;
    this.fldAddServiceDescription = fldAddServiceDescription;
    this.fldAddServiceEngineHours = fldAddServiceEngineHours;
    this.fldAddServiceOdometer = fldAddServiceOdometer;
    this.fldAddServicePersonName = fldAddServicePersonName;
    this.formWrapper = formWrapper;
    this.progressBarHolder = progressBarHolder;
    this.toolbar = toolbar;
    this.type = type;
  }

  /**
   * Returns the RelativeLayout root. The form wrapper and progress holder are reached only through
   * their own fields.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
