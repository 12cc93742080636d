package com.renmebex.app.manager.ui.vehicle_details_new.fragments.counters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.renmebex.app.manager.R
import com.renmebex.app.manager.managers.Repository
import com.renmebex.app.manager.models.EventsCountModel
import com.renmebex.app.manager.models.GetEventsCountModel
import com.renmebex.app.manager.models.VehicleModel
import com.renmebex.app.manager.utils.GsonUtil
import com.renmebex.app.manager.ui.vehicle_details_new.fragments.counters.listeners.EventsCountListener
import com.renmebex.app.manager.views.vehicle_alerts_counter_view.VehicleAlertsCounterView

class VehicleCountersChartFragment : Fragment() {

    /**
     * Set by newInstance, or from the arguments in onCreate. The request below does not use it;
     * only setCounters does.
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
        return inflater.inflate(R.layout.vehicle_counters_chart_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every new view, so a recreated view loads its counters again.
        Repository.events.getEventsCount(
            GetEventsCountModel(-1),
            EventsCountListener(this)
        )
    }

    fun setCounters(counters: ArrayList<EventsCountModel>) {
        // The result is dropped if it arrives after the view is gone.
        val root = view ?: return
        root.findViewById<VehicleAlertsCounterView>(R.id.vehicleEventsCounter)
            .setCounters(vehicle, counters)
    }

    companion object {
        fun newInstance(vehicle: VehicleModel): VehicleCountersChartFragment {
            val fragment = VehicleCountersChartFragment()
            fragment.vehicle = vehicle
            fragment.arguments = Bundle().apply { putString("vehicle", GsonUtil.toJson(vehicle)) }
            return fragment
        }
    }
}
