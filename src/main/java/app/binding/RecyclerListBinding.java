/*
 * Holds a RelativeLayout root with an ImageView icon and a RecyclerView, set once and exposed as
 * final fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import viewbinding.ViewBinding;

/**
 * A view binding with references to views declared in a layout XML file.
 */
public final class RecyclerListBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * No adapter or layout manager is set here; the binding only stores the given references.
   */
  public RecyclerListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.icon = icon;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the RelativeLayout. The RecyclerView is reached only through recyclerView.
    return rootView;
  }
}
