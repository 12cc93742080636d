/*
 * Keeps four views as final fields: a LinearLayoutCompat root, a ProgressBar, an AddFuelView and a
 * MaterialToolbar. getRoot exposes only the root.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.appbar.MaterialToolbar;
import com.renmebex.app.manager.views.add_fuel_view.AddFuelView;

import viewbinding.ViewBinding;

/**
 * A view binding with references to views declared in a layout XML file.
 */
public final class AddFuelBinding implements ViewBinding {

  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AddFuelView addFuelView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Each argument has its own type, so a misordered call fails to compile instead of binding the
   * wrong view.
   */
  public AddFuelBinding(@NonNull LinearLayoutCompat rootView, @NonNull ProgressBar progressBar,
      @NonNull AddFuelView addFuelView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.addFuelView = addFuelView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
