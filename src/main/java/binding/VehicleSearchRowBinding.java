/*
 * Holds one row of the vehicle search results: a CardView root, a thumbnail image and text views
 * for title and location. The constructor stores the four views as given, so filling a row means
 * setting text or an image on these fields.
 */
package binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.google.android.material.textview.MaterialTextView;

import c2.a_2;

/**
 * A view binding with references to views declared in a layout XML file.
 */
public final class VehicleSearchRowBinding implements a_2 {

  @NonNull
  public final CardView rootView;

  @NonNull
  public final MaterialTextView location;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final ImageView thumbnail;

  /**
   * Title and location have the same type, so their argument order is the only thing keeping them
   * apart.
   */
  public VehicleSearchRowBinding(@NonNull CardView rootView, @NonNull MaterialTextView location,
      @NonNull MaterialTextView title, @NonNull ImageView thumbnail) {
    this.rootView = rootView;
    this.location = location;
    this.title = title;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
