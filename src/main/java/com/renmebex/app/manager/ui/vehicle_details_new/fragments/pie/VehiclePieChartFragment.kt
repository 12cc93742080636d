/*
 * Shows a vehicle's time breakdown in a pie chart view. newInstance puts the vehicle both in a
 * field and, as Gson JSON, in the arguments. onCreate reads it back from the arguments only when
 * the field is unset, which is the case after the system recreates the fragment. onViewCreated
 * then asks the repository for the breakdown by the vehicle's bbId and groupId, passing
 * VehicleBreakDownMonthListener. That listener writes the result through timeBreakDown, which goes
 * straight to the chart view, so the fragment keeps no copy of its own.
 */
package com.renmebex.app.manager.ui.vehicle_details_new.fragments.pie

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.renmebex.app.manager.R
import com.renmebex.app.manager.managers.Repository
import com.renmebex.app.manager.models.GetVehicleBreakDownModel
import com.renmebex.app.manager.models.VehicleModel
import com.renmebex.app.manager.utils.GsonUtil
import com.renmebex.app.manager.models.VehicleTimeBreakDown
import com.renmebex.app.manager.ui.vehicle_details_new.fragments.pie.listeners.VehicleBreakDownMonthListener
import com.renmebex.app.manager.utils.DateTimeUtil
import com.renmebex.app.manager.views.vehicle_pie_chart_view.VehiclePieChartView

class VehiclePieChartFragment : Fragment() {

    /**
     * Set by newInstance, or from the arguments in onCreate. onViewCreated reads bbId and groupId
     * from it.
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
        return inflater.inflate(R.layout.vehicle_pie_chart_fragment, container, false)
    }

    /**
     * This property has no backing field, because the value lives on the VehiclePieChartView. Both
     * the getter and the setter call requireView, which throws IllegalStateException when there is
     * no view. Callers must therefore check view first, as the listener does.
     */
    var timeBreakDown: VehicleTimeBreakDown?
        get() = requireView().findViewById<VehiclePieChartView>(R.id.vehiclePieChartView).timeBreakDown
        set(value) {
            requireView().findViewById<VehiclePieChartView>(R.id.vehiclePieChartView).timeBreakDown = value
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Repository.vehicles.getVehicleBreakDown(
            GetVehicleBreakDownModel(
                bbId = vehicle.bbId,
                dateFrom = DateTimeUtil.getDateOfFirstDayInMonth(),
                dateTo = DateTimeUtil.currentDate,
                offset = -1,
                groupId = vehicle.groupId
            ), VehicleBreakDownMonthListener(this)
        )
    }


    companion object {
        fun newInstance(vehicle: VehicleModel): VehiclePieChartFragment {
            val fragment = VehiclePieChartFragment()
            fragment.vehicle = vehicle
            fragment.arguments = Bundle().apply { putString("vehicle", GsonUtil.toJson(vehicle)) }
            return fragment
        }
    }
}
