/*
 * A MenuProvider that inflates one menu resource and forwards creation and item clicks to two
 * optional callbacks. BaseFragment builds one for each addMenuProvider call and registers it with
 * the host activity.
 */
package app.di;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.view.MenuProvider;

public final class MenuCallbacks implements MenuProvider {
    public final int menuResId;
    public final ac.l_2 onMenuCreated;
    public final ac.l_2 onItemSelected;

    public MenuCallbacks(int menuResId, ac.l_2 onMenuCreated, ac.l_2 onItemSelected) {
        this.menuResId = menuResId;
        this.onMenuCreated = onMenuCreated;
        this.onItemSelected = onItemSelected;
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        // The menu is inflated before onMenuCreated runs, so the callback can find items by ID.
        menuInflater.inflate(this.menuResId, menu);
        ac.l_2 callback = this.onMenuCreated;
        if (callback != null) {
            callback.j(menu);
        }
    }

    @Override
    public final void onPrepareMenu(Menu menu) {
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        ac.l_2 callback = this.onItemSelected;
        if (callback != null) {
            callback.j(menuItem);
        }
        // It returns true even when onItemSelected is null, which marks every item as handled, so
        // other menu handlers do not see the click.
        return true;
    }

    @Override
    public final void onMenuClosed(Menu menu) {
    }
}
