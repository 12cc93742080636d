/*
 * Shows one day of a vehicle's speeds in a speed chart view. The vehicle comes from newInstance
 * or, after recreation, from the Gson JSON that onCreate reads from the arguments. onViewCreated
 * formats a date with the short_date_format string resource and requests speeds for that date and
 * the vehicle's bbId, passing a VehicleSpeedsListener. The speeds property reads and writes the
 * chart view's data directly.
 */
package com.renmebex.app.manager.ui.vehicle_details_new.fragments.speed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.renmebex.app.manager.R
import com.renmebex.app.manager.managers.Repository
import com.renmebex.app.manager.models.GetVehicleSpeedsModel
import com.renmebex.app.manager.models.VehicleModel
import com.renmebex.app.manager.utils.GsonUtil
import com.renmebex.app.manager.models.VehicleSpeedModel
import com.renmebex.app.manager.ui.vehicle_details_new.fragments.speed.listeners.VehicleSpeedsListener
import com.renmebex.app.manager.views.vehicle_speed_chart_view.VehicleSpeedChartView

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class VehicleSpeedChartFragment : Fragment() {

    /**
     * This is captured once, when the fragment object is built, and never advanced. Every request
     * from this instance therefore uses that moment's date, even when the view is recreated on a
     * later day.
     */
    private val calendar: Calendar = Calendar.getInstance()
    /**
     * Set by newInstance, or from the arguments in onCreate, and read in onViewCreated.
     */
    private lateinit var vehicle: VehicleModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment that the system recreates gets its vehicle back from the arguments.
        if (!::vehicle.isInitialized) {
            vehicle = GsonUtil.fromJson(requireArguments().getString("vehicle")!!, VehicleModel::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.vehicle_speed_chart_fragment, container, false)
    }

    /**
     * The value is stored on the chart view, not here. The setter does nothing when there is no
     * view, but the getter uses requireView and throws IllegalStateException in that case.
     */
    var speeds: ArrayList<VehicleSpeedModel>
        get() = requireView().findViewById<VehicleSpeedChartView>(R.id.vehicleSpeedChartView).speeds
        set(value) {
            view?.findViewById<VehicleSpeedChartView>(R.id.vehicleSpeedChartView)?.speeds = value
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val sdf = SimpleDateFormat(
            getString(R.string.short_date_format),
            Locale.getDefault()
        )
        Repository.vehicles.getVehiclesSpeeds(
            GetVehicleSpeedsModel(
                forDate = sdf.format(calendar.time),
                bbId = vehicle.bbId
            ), VehicleSpeedsListener(this)
        )

    }

    companion object {
        fun newInstance(vehicle: VehicleModel): VehicleSpeedChartFragment {
            val fragment = VehicleSpeedChartFragment()
            fragment.vehicle = vehicle
            fragment.arguments = Bundle().apply { putString("vehicle", GsonUtil.toJson(vehicle)) }
            return fragment
        }
    }
}
