/*
 * Holds typed references to the views of one trip row: a LinearLayoutCompat root and the event,
 * speed and time text views. The constructor only stores the views it is given and does no lookup
 * or null check, so the caller must pass the right ones. getRoot returns the root so the holder
 * can attach or show the row.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textview.MaterialTextView;

import c2.a_2;

/**
 * A view binding with references to views declared in a layout XML file.
 */
public final class DailyTripRowBinding implements a_2 {

  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialTextView event;

  @NonNull
  public final MaterialTextView speed;

  @NonNull
  public final MaterialTextView time;

  public DailyTripRowBinding(@NonNull LinearLayoutCompat rootView, @NonNull MaterialTextView event,
      @NonNull MaterialTextView speed, @NonNull MaterialTextView time) {
    this.rootView = rootView;
    this.event = event;
    this.speed = speed;
    this.time = time;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
