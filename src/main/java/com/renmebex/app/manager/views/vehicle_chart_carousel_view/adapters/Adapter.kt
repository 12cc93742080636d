/*
 * Gives ViewPager2 the carousel's slides as fragments, managed through the view's host activity.
 */
package com.renmebex.app.manager.views.vehicle_chart_carousel_view.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.renmebex.app.manager.views.vehicle_chart_carousel_view.VehicleChartCarouselView

class Adapter(private val view: VehicleChartCarouselView) : FragmentStateAdapter(view.activity) {
    override fun getItemCount(): Int {
        return view.slides.size
    }

    override fun createFragment(position: Int): Fragment {
        // Returns the fragment instance stored in slides rather than creating a new one.
        return view.slides[position]
    }
}
