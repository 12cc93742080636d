/*
 * Holds a screen's ConstraintLayout root, a second ConstraintLayout, the custom EventsListView and
 * a ToggleButtonLayout named filter. Fields are set once by the constructor with no checks, and
 * getRoot returns rootView.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renmebex.app.manager.views.events_list.EventsListView;
import com.savvyapps.togglebuttonlayout.ToggleButtonLayout;

import c2.a_2;

/**
 * A view binding with references to views declared in a layout XML file.
 */
public final class EventsBinding implements a_2 {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is typed separately from rootView. The constructor takes both as arguments and does not
   * require them to be different views.
   */
  @NonNull
  public final ConstraintLayout activityEvents;

  @NonNull
  public final EventsListView eventsList;

  @NonNull
  public final ToggleButtonLayout filter;

  public EventsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout activityEvents,
      @NonNull EventsListView eventsList, @NonNull ToggleButtonLayout filter) {
    this.rootView = rootView;
    this.activityEvents = activityEvents;
    this.eventsList = eventsList;
    this.filter = filter;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
