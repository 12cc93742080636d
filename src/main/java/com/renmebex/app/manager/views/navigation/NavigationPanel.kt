/*
 * A bottom navigation bar that sets itself up in code: it inflates its own menu, tints item text
 * and icons from one color selector, and registers itself as its own item-selected listener. Each
 * known menu id starts the matching activity from the view's context with transition animation
 * turned off. selectItem lets a screen mark its own tab as checked.
 */
package com.renmebex.app.manager.views.navigation

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.MenuItem
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renmebex.app.manager.R
import com.renmebex.app.manager.ui.events.EventsActivity
import com.renmebex.app.manager.ui.fuel_tanks.SelroVexActivity
import com.renmebex.app.manager.ui.notifications.NotificationsActivity
import com.renmebex.app.manager.ui.reports.ReportsActivity
import com.renmebex.app.manager.ui.vehicles.VehiclesActivity
import com.renmebex.app.manager.utils.useColorStateList

class NavigationPanel : BottomNavigationView, BottomNavigationView.OnNavigationItemSelectedListener {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init()
    }

    /**
     * Returns true for every id, including ids that match no branch, so the tapped item is always
     * shown as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.navigation_events -> {
                val intent = Intent(context, EventsActivity::class.java)
                // With the transition animation suppressed, moving between tabs swaps screens
                // without a visible animation.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                context.startActivity(intent)
            }
            R.id.navigation_fuel_statuses -> {
                val intent = Intent(context, SelroVexActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                context.startActivity(intent)
            }
            R.id.navigation_notifications -> {
                val intent = Intent(context, NotificationsActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                context.startActivity(intent)
            }
            R.id.navigation_reports -> {
                val intent = Intent(context, ReportsActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                context.startActivity(intent)
            }
            R.id.navigation_vehicles -> {
                val intent = Intent(context, VehiclesActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                context.startActivity(intent)
            }
        }
        return true
    }

    /**
     * Both constructors call this. The menu must be inflated before items can be tinted or
     * selected, and the listener is attached last.
     */
    private fun init() {
        inflateMenu(R.menu.menu_navigation)
        itemTextColor = useColorStateList(context, R.color.navigation_selector)
        itemIconTintList = useColorStateList(context, R.color.navigation_selector)
        setOnNavigationItemSelectedListener(this)
    }

    /**
     * findItem returns null for an id that is not in the inflated menu, so such an id is ignored
     * instead of throwing.
     */
    fun selectItem(itemId: Int) {
        val item = menu.findItem(itemId)

        item?.isChecked = true
    }
}
