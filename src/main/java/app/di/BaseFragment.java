/*
 * Base fragment that mirrors BaseActivity for fragments. It keeps a binding and a view state and
 * gets its shared dependencies through LazyProvider kinds. Most of those resolve through the
 * hosting BaseActivity, so the fragment and its activity share the same navigator, dialog
 * launcher, search info and date format. It also offers helpers to bind a view, set up a search
 * view and register a menu provider with the host.
 */
package app.di;

import android.app.SearchableInfo;
import android.view.View;

import androidx.appcompat.widget.h3_2;
import androidx.fragment.app.x_2;

import com.renmebex.app.manager.models.ViewState;
import com.renmebex.app.manager.views.search_view.MySearchView;

import app.settings.Navigator;

import viewstate.ViewStateListener;

public abstract class BaseFragment<V extends c2.a_2> extends x_2 implements ViewStateListener {
    public c2.a_2 binding;

    public ViewState viewState = ViewState.None;

    /**
     * Kind 4 is the host cast to BaseActivity. The other kinds go through getActivityHost, so they
     * all need that cast to succeed.
     */
    public final pb.h_2 activityLazy = new pb.h_2(new LazyProvider(this, 4));
    public final pb.h_2 dialogLauncherLazy = new pb.h_2(new LazyProvider(this, 1));
    public final pb.h_2 searchableInfoLazy = new pb.h_2(new LazyProvider(this, 9));
    public final pb.h_2 navigatorLazy = new pb.h_2(new LazyProvider(this, 10));
    public final pb.h_2 notificationFactoryLazy = new pb.h_2(new LazyProvider(this, 8));
    public final pb.h_2 dateFormat = new pb.h_2(new LazyProvider(this, 3));
    /**
     * The text is taken from the calendar's time when LazyProvider kind 0 runs, using the shared
     * dateFormat.
     */
    public final pb.h_2 formattedDate = new pb.h_2(new LazyProvider(this, 0));

    @Override
    public void F() {
        // Dropping the binding here stops it from pointing at views after this point.
        this.binding = null;
    }

    public final BaseActivity getActivityHost() {
        return (BaseActivity) this.activityLazy.getValue();
    }

    public final Navigator getNavigator() {
        return (Navigator) this.navigatorLazy.getValue();
    }

    /**
     * Unlike the activity version, this sets no search-click or close listeners.
     */
    public final void setupSearchView(MySearchView searchView, h3_2 queryTextListener) {
        if (searchView != null) {
            searchView.setSearchableInfo((SearchableInfo) this.searchableInfoLazy.getValue());
            searchView.setOnQueryTextListener(queryTextListener);
        }
    }

    /**
     * The caller returns this view, so the binding and the returned view stay the same object.
     */
    public final View bindView(c2.a_2 viewBinding) {
        this.binding = viewBinding;
        View viewA = viewBinding.a();
        return viewA;
    }

    public final void addMenuProvider(int menuResId, ac.l_2 onMenuCreated, ac.l_2 onItemSelected) {
        BaseActivity host = getActivityHost();
        MenuCallbacks provider = new MenuCallbacks(menuResId, onMenuCreated, onItemSelected);
        // Any earlier registration of this provider is dropped before it is tied to the view lifecycle;
        // it shows while the view is resumed, so a tab whose view went before it was up leaves no menu.
        host.addMenuProvider(provider, u(), androidx.lifecycle.Lifecycle.State.RESUMED);
    }

    @Override
    public void setMessage(int messageRes) {
    }

    @Override
    public void setState(ViewState viewState) {
        this.viewState = viewState;
    }
}
