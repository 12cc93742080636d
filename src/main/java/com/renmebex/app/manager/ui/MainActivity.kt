/*
 * Hosts the main navigation screen. onCreate inflates the binding, installs its toolbar as the
 * action bar, and ties the NavHostFragment's controller to both the action bar and the bottom
 * navigation. It then selects the tab that navTo gives. The settings menu item goes through the
 * navigator, and every resume clears the stored vehicle selection.
 */
package com.renmebex.app.manager.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import app.binding.MainNavigationBinding
import com.google.android.material.datepicker.m_2
import com.renmebex.app.manager.models.VehicleModel
import com.renmebex.app.manager.worldfleetii.R
import app.di.BaseActivity
import lambdas.NavToProvider
import app.settings.AppPrefs
import app.settings.VehicleSelection
import app.vehicle.state.VehicleStateFactory

class MainActivity : BaseActivity<MainNavigationBinding>() {

    /**
     * Built on first use from the factory. onCreate casts it to AppBarConfiguration, and that cast
     * throws if the factory yields another type.
     */
    private val configuration by lazy(VehicleStateFactory.NAVIGATION_SET_FACTORY)
    private val navTo by lazy(NavToProvider(this))
    /**
     * Read once from the launching intent, and 0 when the extra is absent.
     */
    private val vehicleId by lazy { intent.getIntExtra("vehicleId", DEFAULT_ID) }

    companion object {
        const val DEFAULT_ID = 0
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setBinding(MainNavigationBinding.inflate(layoutInflater))
        // Must come after setBinding and before setupActionBarWithNavController, which works
        // through the support action bar set here.
        setSupportActionBar(binding!!.toolbar)
        supportActionBar?.show()
        binding!!.toolbar.setNavigationOnClickListener(m_2(5, this))

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.main_fragment) as NavHostFragment
        setupActionBarWithNavController(navHostFragment.navController, configuration as AppBarConfiguration)
        val navView = binding!!.bottomNavigation
        navView.setupWithNavController(navHostFragment.navController)

        val bundle = Bundle()
        bundle.putInt("vehicleId", vehicleId)
        // Opened as a tab tap opens it, so the start tab does not join the vehicles tab's back stack.
        navView.selectedItemId = navTo.navId
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return super.onCreateOptionsMenu(menu)

    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_settings) {
            // The call to super still runs and decides the return value.
            getNavigator().openSettings("internal")
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()

        // Each resume resets the saved vehicle to a new VehicleModel and clears the shared
        // selection.
        AppPrefs.setSelectedVehicle(VehicleModel())
        VehicleSelection.INSTANCE.setSelection(null)
    }
}
