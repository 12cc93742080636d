/*
 * Holds a ConstraintLayout root and a CamerasWebView, both final and non-null.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renmebex.app.manager.views.cameras_web_view.CamerasWebView;

import viewbinding.ViewBinding;

/**
 * A view binding with references to views declared in a layout XML file.
 */
public final class CamerasWebBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CamerasWebView camerasWebView;

  /**
   * The two arguments differ in type, so the compiler catches a swap. getRoot returns the
   * ConstraintLayout, not the web view.
   */
  public CamerasWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull CamerasWebView camerasWebView) {
    this.rootView = rootView;
    this.camerasWebView = camerasWebView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
