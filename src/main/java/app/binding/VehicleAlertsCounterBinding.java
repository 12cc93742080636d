/*
 * Keeps final references to a layout's root container, a GridLayout and five text views, so
 * callers set the green, yellow and red texts, the title and the message through fields. getRoot
 * returns the root container.
 */
package app.binding;

import android.view.View;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textview.MaterialTextView;

import c2.a_2;

/**
 * A view binding with references to views declared in a layout XML file.
 */
public final class VehicleAlertsCounterBinding implements a_2 {

  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final GridLayout chart;

  @NonNull
  public final MaterialTextView green;

  @NonNull
  public final MaterialTextView message;

  @NonNull
  public final MaterialTextView red;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView yellow;

  /**
   * The parameters are matched by position. Five of them are MaterialTextView, so swapping green,
   * red or yellow would still compile but would bind the wrong views.
   */
  public VehicleAlertsCounterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull GridLayout chart, @NonNull MaterialTextView green, @NonNull MaterialTextView message,
      @NonNull MaterialTextView red, @NonNull MaterialTextView title,
      @NonNull MaterialTextView yellow) {
    this.rootView = rootView;
    this.chart = chart;
    this.green = green;
    this.message = message;
    this.red = red;
    this.title = title;
    this.yellow = yellow;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the LinearLayoutCompat root typed as a plain View.
    return rootView;
  }
}
