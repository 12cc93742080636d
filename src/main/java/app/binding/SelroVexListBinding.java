package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.renmebex.app.manager.views.fuel_tanks_list.SelroVexListView;

import viewbinding.ViewBinding;

/**
 * A view binding with references to views declared in a layout XML file.
 */
public final class SelroVexListBinding implements ViewBinding {

  @NonNull
  public final SelroVexListView rootView;

  @NonNull
  public final SelroVexListView listView;

  /**
   * rootView and listView share a type, and getRoot returns rootView. Keep the argument order when
   * constructing.
   */
  public SelroVexListBinding(@NonNull SelroVexListView rootView,
      @NonNull SelroVexListView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
