/*
 * Holds the views of one notification card: a CardView root, a thumbnail image, and text views for
 * title, message and btnDate. btnDate is a text view, not a button. The constructor stores the
 * five views unchecked, and getRoot returns the card.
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
public final class NotificationRowBinding implements a_2 {

  @NonNull
  public final CardView rootView;

  @NonNull
  public final MaterialTextView btnDate;

  @NonNull
  public final MaterialTextView message;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final MaterialTextView title;

  public NotificationRowBinding(@NonNull CardView rootView, @NonNull MaterialTextView btnDate,
      @NonNull MaterialTextView message, @NonNull ImageView thumbnail,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.btnDate = btnDate;
    this.message = message;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
