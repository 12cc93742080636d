/*
 * Bundles the views of a tile-choice dialog: a root layout, apply and cancel buttons, a RadioGroup
 * and six radio buttons. The constructor stores what it is handed, with no lookup by id and no
 * null check, so the caller must have found every view already. getRoot returns the root for use
 * as the dialog's content.
 */
package app.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * A view binding with references to views declared in a layout XML file.
 */
public final class DialogMapTilesBinding implements ViewBinding {

  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnApply;

  @NonNull
  public final MaterialButton btnCancel;

  /**
   * A RadioGroup lets only one of its direct RadioButton children be checked at a time. The tile
   * buttons below are kept as their own fields, so code can check or read any one of them directly
   * without searching the group.
   */
  @NonNull
  public final RadioGroup mapTiles;

  @NonNull
  public final AppCompatRadioButton tileBing;

  @NonNull
  public final AppCompatRadioButton tileBingHyb;

  @NonNull
  public final AppCompatRadioButton tileBingSat;

  @NonNull
  public final AppCompatRadioButton tileGoogle;

  @NonNull
  public final AppCompatRadioButton tileGoogleHyb;

  @NonNull
  public final AppCompatRadioButton tileOsm;

  public DialogMapTilesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btnApply, @NonNull MaterialButton btnCancel,
      @NonNull RadioGroup mapTiles, @NonNull AppCompatRadioButton tileBing,
      @NonNull AppCompatRadioButton tileBingHyb, @NonNull AppCompatRadioButton tileBingSat,
      @NonNull AppCompatRadioButton tileGoogle, @NonNull AppCompatRadioButton tileGoogleHyb,
      @NonNull AppCompatRadioButton tileOsm) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnCancel = btnCancel;
    this.mapTiles = mapTiles;
    this.tileBing = tileBing;
    this.tileBingHyb = tileBingHyb;
    this.tileBingSat = tileBingSat;
    this.tileGoogle = tileGoogle;
    this.tileGoogleHyb = tileGoogleHyb;
    this.tileOsm = tileOsm;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
