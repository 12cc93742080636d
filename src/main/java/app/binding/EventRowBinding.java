/*
 * Holds the views of one event card: a CardView root, text views for driver, time, title, vehicle
 * and vehicleBbId, and two image views. The constructor stores all eight references without lookup
 * or null check, so the caller must pass views from the matching layout. getRoot returns the card
 * so the holder can attach or recycle it as one view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.google.android.material.textview.MaterialTextView;

import c2.a_2;

/**
 * A view binding with references to views declared in a layout XML file.
 */
public final class EventRowBinding implements a_2 {

  @NonNull
  public final CardView rootView;

  @NonNull
  public final MaterialTextView driver;

  /**
   * eventAcked and eventThumbnail are the row's only image views; every other content field is a
   * text view.
   */
  @NonNull
  public final ImageView eventAcked;

  @NonNull
  public final ImageView eventThumbnail;

  @NonNull
  public final MaterialTextView eventTime;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView vehicle;

  @NonNull
  public final MaterialTextView vehicleBbId;

  public EventRowBinding(@NonNull CardView rootView, @NonNull MaterialTextView driver,
      @NonNull ImageView eventAcked, @NonNull ImageView eventThumbnail,
      @NonNull MaterialTextView eventTime, @NonNull MaterialTextView title,
      @NonNull MaterialTextView vehicle, @NonNull MaterialTextView vehicleBbId) {
    this.rootView = rootView;
    this.driver = driver;
    this.eventAcked = eventAcked;
    this.eventThumbnail = eventThumbnail;
    this.eventTime = eventTime;
    this.title = title;
    this.vehicle = vehicle;
    this.vehicleBbId = vehicleBbId;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
