/*
 * A fuel tank screen with the same toolbar and search layout as the events screen, but without a
 * state filter. onCreate marks the navigation item, binds logout and starts loading the
 * SelroVexListView. onCreateOptionsMenu then sends search queries to that list and swaps the
 * logout icon's visibility as the search field opens and closes.
 */
package com.renmebex.app.manager.ui.fuel_tanks

import android.os.Bundle
import android.view.Menu
import android.widget.ImageView

import com.renmebex.app.manager.R
import com.renmebex.app.manager.ui.base.BaseActivity
import com.renmebex.app.manager.utils.gone
import com.renmebex.app.manager.utils.visible
import com.renmebex.app.manager.views.fuel_tanks_list_view.SelroVexListView
import com.renmebex.app.manager.views.navigation.NavigationPanel
import com.renmebex.app.manager.views.search_view.MySearchView

class SelroVexActivity : BaseActivity() {

    private lateinit var searchView: MySearchView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fuel_tanks)
        findViewById<NavigationPanel>(R.id.navigation).selectItem(R.id.navigation_fuel_statuses)
        setSupportActionBar(findViewById(R.id.fuel_tanks_toolbar))
        supportActionBar?.setDisplayShowTitleEnabled(false)
        findViewById<ImageView>(R.id.selroVexLogoutBtn).setOnClickListener { onLogoutClicked() }
        // Loading starts in onCreate, before the options menu exists. The search listener is
        // attached later, when the menu is created.
        findViewById<SelroVexListView>(R.id.selroVexList).load()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_fuel_tanks, menu)

        // The cast throws if the menu's search action view is not a MySearchView.
        searchView = menu.findItem(R.id.action_search).actionView as MySearchView
        searchView.setSearchableInfo(searchableInfo)
        searchView.setOnQueryTextListener(findViewById<SelroVexListView>(R.id.selroVexList))

        // The logout icon is hidden while searching to make room for the expanded field.
        searchView.setOnSearchClickListener {
            findViewById<ImageView>(R.id.selroVexLogoutBtn).gone()
        }
        searchView.setOnCloseListener {
            findViewById<ImageView>(R.id.selroVexLogoutBtn).visible()
            // Returning false keeps SearchView's default collapse behavior.
            false
        }

        return super.onCreateOptionsMenu(menu)
    }

}
