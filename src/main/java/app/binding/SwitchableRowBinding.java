package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textview.MaterialTextView;

import viewbinding.ViewBinding;

/**
 * A view binding with references to views declared in a layout XML file.
 */
public final class SwitchableRowBinding implements ViewBinding {

  // Selects which layout variant this binding was created for
  public final int layoutVariant;

  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialTextView label;

  @NonNull
  public final ImageView icon;

  /**
   * Any int is accepted for layoutVariant; it is stored alongside the three required views without
   * any check.
   */
  public SwitchableRowBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialTextView label, @NonNull ImageView icon, int layoutVariant) {
    this.layoutVariant = layoutVariant;
    this.rootView = rootView;
    this.label = label;
    this.icon = icon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    int layoutVariant = this.layoutVariant;
    LinearLayoutCompat rootView = this.rootView;
    // The switch has only a default branch, so rootView is returned for every layoutVariant,
    // including negative or unrecognised values.
    switch (layoutVariant) {
      default:
        return rootView;
    }
  }
}
