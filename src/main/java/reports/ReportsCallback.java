/*
 * Handles two callbacks in one class, selected by kind. Kind 0 receives the options Menu: it shows
 * the menu item only when the reports list has entries, sets up the search view, and reopens any
 * query held in ReportsViewModel. Any other kind receives a String, resets the fragment's state to
 * None and opens that string as a URL through the navigator.
 */
package reports;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;

import app.binding.ReportsListBinding;
import finder.ViewFinder;
import lambda.LambdaBase;
import app.util.SynchronizedLazy;
import kotlin.Unit;

import com.renmebex.app.manager.models.ViewState;
import com.renmebex.app.manager.ui.reports.ReportsFragment;

import java.util.Collection;

public final class ReportsCallback extends LambdaBase implements ac.l_2 {

  public final ReportsFragment fragment;
  public final int kind;

  public ReportsCallback(ReportsFragment fragment, int kind) {
    super(1);
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final Object j(Object value) {
    Unit unit = Unit.INSTANCE;
    int kind = this.kind;
    ReportsFragment fragment = this.fragment;
    // Only kind 0 is special; every other value takes the URL branch.
    switch (kind) {
      case 0:
        Menu menu = (Menu) value;
        int version = ReportsFragment.initialVersion;
        fragment.getClass();
        // The item is hidden when the list data is null or empty, and visible when it holds one or
        // more entries.
        MenuItem item = ViewFinder.findMenuItem(menu);
        if (item != null) {
          ReportsListBinding binding = (ReportsListBinding) fragment.binding;
          Collection data = binding.reportsList.getData();
          boolean visible;
          if (data != null) {
            visible = true ^ data.isEmpty();
          } else {
            visible = false;
          }

          item.setVisible(visible);
        }

        fragment.setupSearchView(ViewFinder.findSearchView(menu), fragment);
        SynchronizedLazy lazyState = fragment.lazyQueryState;
        int hasQuery;
        // A non-empty stored query makes the search view open again with its text restored.
        if (((ReportsViewModel) lazyState.getValue()).query.length() > 0) {
          hasQuery = 1;
        } else {
          hasQuery = 0;
        }

        if (hasQuery != 0) {
          SearchView searchView = ViewFinder.findSearchView(menu);
          if (searchView != null) {
            searchView.setIconified(false);
          }

          SearchView querySearchView = ViewFinder.findSearchView(menu);
          if (querySearchView != null) {
            // Passing true submits the query again, so the query listener runs as it would on a
            // new search.
            querySearchView.setQuery(((ReportsViewModel) lazyState.getValue()).query, true);
          }
        }
        break;
      default:
        String query = (String) value;
        // The state is cleared before navigating so the fragment does not stay in a waiting state.
        fragment.setState(ViewState.None);
        fragment.getNavigator().openUrl(query);
    }

    return unit;
  }
}
