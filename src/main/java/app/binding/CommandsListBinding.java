/*
 * Keeps a ConstraintLayout root, a CommandsListView and a MaterialToolbar as final fields, and
 * getRoot returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.renmebex.app.manager.views.commands_list.CommandsListView;

import viewbinding.ViewBinding;

/**
 * A view binding with references to views declared in a layout XML file.
 */
public final class CommandsListBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommandsListView commandsList;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Each parameter has its own type, so a misordered call fails to compile. The constructor stores
   * the references without checking them.
   */
  public CommandsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommandsListView commandsList, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.commandsList = commandsList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
