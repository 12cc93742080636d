/*
 * Hosts a ViewPager2 carousel of three chart fragments for one vehicle and advances it every 5
 * seconds. Assigning vehicle rebuilds the slides list and installs a new Adapter, which reads
 * activity and slides from this view. The timer starts at construction, and the loop reschedules
 * itself only while it finds an adapter and at least one slide.
 */
package com.renmebex.app.manager.views.vehicle_chart_carousel_view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.renmebex.app.manager.R
import com.renmebex.app.manager.models.VehicleModel
import com.renmebex.app.manager.ui.base.BaseFragmentActivity
import com.renmebex.app.manager.ui.vehicle_details_new.fragments.counters.VehicleCountersChartFragment
import com.renmebex.app.manager.ui.vehicle_details_new.fragments.pie.VehiclePieChartFragment
import com.renmebex.app.manager.ui.vehicle_details_new.fragments.speed.VehicleSpeedChartFragment
import com.renmebex.app.manager.views.vehicle_chart_carousel_view.adapters.Adapter
import com.renmebex.app.manager.views.vehicle_chart_carousel_view.listeners.PagerListener

class VehicleChartCarouselView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Activity hosting the chart fragments; must be set before [vehicle] is assigned
     */
    lateinit var activity: BaseFragmentActivity

    /**
     * Each non-null assignment replaces slides with three new fragments and installs a new Adapter. Null
     * leaves slides and the adapter unchanged.
     */
    var vehicle: VehicleModel? = null
        set(value) {
            field = value
            value?.let {
                // Clearing first keeps the list at exactly three fragments after each assignment.
                slides.clear()
                slides.add(VehiclePieChartFragment.newInstance(it))
                slides.add(VehicleSpeedChartFragment.newInstance(it))
                slides.add(VehicleCountersChartFragment.newInstance(it))
                // The Adapter constructor reads activity, so activity must already be initialised
                // here, or the lateinit access throws.
                pager.adapter = Adapter(this)
            }
        }

    /**
     * The Adapter reads this list by reference, so its size and items are the pager's live
     * contents.
     */
    val slides = arrayListOf<Fragment>()

    init {
        init()
        attrs?.let {
            setAttrs(it)
        }
    }

    /**
     * View Pager
     */
    val pager: ViewPager2 get() = findViewById(R.id.vehicleChartPager)

    /**
     * Init View
     */
    private fun init() {
        /** Inflate the View */
        inflate(context, R.layout.vehicle_chart_carousel_view, this)
        /** Set Pager Listeners */
        pager.registerOnPageChangeCallback(PagerListener(this))

        /**
         * Begin AutoPlay
         */
        autoPlay()
    }

    /**
     * Set Attributes
     */
    private fun setAttrs(attrs: AttributeSet) {
        val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.VehicleChartCarouselView)

        styledAttributes.recycle()
    }

    /**
     * Keeps growing across ticks and is not reset when vehicle changes; the modulo keeps the page
     * index in range.
     */
    private var currentCount = 0

    private fun autoPlay() {
        pager.postDelayed({
            if (pager.adapter != null)
                // Also prevents a modulo by zero before any vehicle is set.
                if (slides.size > 0) {
                    // With 3 slides, counts 0, 1, 2, 3 give pages 0, 1, 2, 0.
                    val currentItem = currentCount % slides.size
                    currentCount++
                    pager.setCurrentItem(currentItem)
                    // Schedules the next tick only after this one has run, so only one chain of
                    // ticks is active.
                    autoPlay()
                }
        }, 5000)
    }
}
