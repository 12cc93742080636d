/*
 * Holds thirteen non-null views: a ConstraintLayout root, nine VehicleDetailsButton instances, an
 * ErrorView, a toolbar and a VehicleRow. Every field is final and set once in the constructor, and
 * getRoot returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.renmebex.app.manager.views.error_view.ErrorView;
import com.renmebex.app.manager.views.vehicle_details_button.VehicleDetailsButton;
import com.renmebex.app.manager.views.vehicle_row.VehicleRow;

import viewbinding.ViewBinding;

/**
 * A view binding with references to views declared in a layout XML file.
 */
public final class VehicleDetailBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The nine detail buttons are told apart only by position, first through ninth. Nothing in this
   * class ties a button to a particular action.
   */
  @NonNull
  public final VehicleDetailsButton firstDetailButton;

  @NonNull
  public final VehicleDetailsButton secondDetailButton;

  @NonNull
  public final VehicleDetailsButton thirdDetailButton;

  @NonNull
  public final VehicleDetailsButton fourthDetailButton;

  @NonNull
  public final VehicleDetailsButton fifthDetailButton;

  @NonNull
  public final VehicleDetailsButton sixthDetailButton;

  @NonNull
  public final VehicleDetailsButton seventhDetailButton;

  @NonNull
  public final VehicleDetailsButton eighthDetailButton;

  @NonNull
  public final VehicleDetailsButton ninthDetailButton;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final VehicleRow vehicleRow;

  /**
   * Arguments map onto fields in declaration order. Nine parameters in a row share the
   * VehicleDetailsButton type, so moving one still compiles but shifts which button each field
   * holds. For example, passing the third button in second place leaves secondDetailButton and
   * thirdDetailButton swapped.
   */
  public VehicleDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull VehicleDetailsButton firstDetailButton,
      @NonNull VehicleDetailsButton secondDetailButton,
      @NonNull VehicleDetailsButton thirdDetailButton,
      @NonNull VehicleDetailsButton fourthDetailButton,
      @NonNull VehicleDetailsButton fifthDetailButton,
      @NonNull VehicleDetailsButton sixthDetailButton,
      @NonNull VehicleDetailsButton seventhDetailButton,
      @NonNull VehicleDetailsButton eighthDetailButton,
      @NonNull VehicleDetailsButton ninthDetailButton, @NonNull ErrorView errorView,
      @NonNull MaterialToolbar toolbar, @NonNull VehicleRow vehicleRow) {
    this.rootView = rootView;
    this.firstDetailButton = firstDetailButton;
    this.secondDetailButton = secondDetailButton;
    this.thirdDetailButton = thirdDetailButton;
    this.fourthDetailButton = fourthDetailButton;
    this.fifthDetailButton = fifthDetailButton;
    this.sixthDetailButton = sixthDetailButton;
    this.seventhDetailButton = seventhDetailButton;
    this.eighthDetailButton = eighthDetailButton;
    this.ninthDetailButton = ninthDetailButton;
    this.errorView = errorView;
    this.toolbar = toolbar;
    this.vehicleRow = vehicleRow;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns only the ConstraintLayout. The error view, toolbar and row are reached through their
    // own fields.
    return rootView;
  }
}
