/*
 * Keeps the views of a daily trip panel under a LinearLayoutCompat root: two text views named date
 * and filter, the RecyclerView list, a message text view and a SwipeRefreshLayout. Each reference
 * is final and @NonNull, set once by the constructor.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textview.MaterialTextView;

import c2.a_2;

/**
 * A view binding with references to views declared in a layout XML file.
 */
public final class DailyTripPanelBinding implements a_2 {

  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialTextView date;

  @NonNull
  public final MaterialTextView filter;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final MaterialTextView message;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * date, filter and message share one type, so a call that swaps them still compiles but binds
   * the wrong views.
   */
  public DailyTripPanelBinding(@NonNull LinearLayoutCompat rootView, @NonNull MaterialTextView date,
      @NonNull MaterialTextView filter, @NonNull RecyclerView list,
      @NonNull MaterialTextView message, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.date = date;
    this.filter = filter;
    this.list = list;
    this.message = message;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
