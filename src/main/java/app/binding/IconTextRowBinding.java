/*
 * Stores a LinearLayoutCompat row with an ImageView icon and a MaterialTextView label, exposed as
 * final fields.
 */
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
public final class IconTextRowBinding implements ViewBinding {

  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialTextView label;

  public IconTextRowBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView icon,
      @NonNull MaterialTextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
  }

  /**
   * Returns the row itself. The icon and label are reached only through their fields, not through
   * this method.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
