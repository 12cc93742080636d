/*
 * Shows a non-cancelable single-choice day list for a target view and pushes the chosen day back
 * to it. onClick inflates the list, pre-checks the target's current day, and stores the list and
 * dialog in lateinit fields. selectedDayTag and onDaySelected read those fields, so they must run
 * only after onClick has built a dialog. The type value picks how target is cast and which button
 * listener class is used.
 */
package app.dialogs

import android.app.AlertDialog
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton
import com.google.android.material.button.MaterialButton
import com.renmebex.app.manager.views.daily_trip_panel.DailyTripPanel
import com.renmebex.app.manager.views.recent_trips_list_view.RecentTripsListView
import com.renmebex.app.manager.worldfleetii.R
import app.lambdas.DispatchLambda
import app.views.BoundLinearView
import app.listeners.CheckedChangeListener
import app.recenttrips.RecentDialogClickListener

// type 0 drives a DailyTripPanel, any other value a RecentTripsListView
class DayPickerDialog(private val target: BoundLinearView?, private val type: Int) :
    View.OnClickListener {
    /**
     * Assigned only in onClick, and only when target casts to non-null; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var daysList: RadioGroup
    lateinit var mDialog: AlertDialog

    /**
     * Both branches read the tag of the checked button, so a button must be checked and its tag
     * must be a String.
     */
    public val selectedDayTag: String
        public get() {
            when (type) {
                0 -> {
                    val day = daysList.findViewById<AppCompatRadioButton>(daysList.checkedRadioButtonId)
                    return day.tag as String
                }
                else -> {
                    val day = daysList.findViewById<AppCompatRadioButton>(daysList.checkedRadioButtonId)
                    return day.tag as String
                }
            }
        }

    /**
     * For type 0 the day is set before dismissing. Otherwise the dialog closes first, then the
     * list gets the day and reloads its trips. A null target skips the update but the dialog is
     * still dismissed.
     */
    public fun onDaySelected(day: Int) {
        when (type) {
            0 -> {
                (target as DailyTripPanel?)?.setSelectedDay(day)
                mDialog.dismiss()
            }
            else -> {
                mDialog.dismiss()
                val tripsView = target as RecentTripsListView?
                if (tripsView != null) {
                    tripsView.setSelectedDay(day)
                    tripsView.loadTrips()
                }
            }
        }
    }

    public override fun onClick(view: View?) {
        when (type) {
            0 -> {
                // A null target leaves the dialog unbuilt, while a non-null target of another type
                // throws ClassCastException.
                val panel = target as DailyTripPanel?
                if (panel != null) {
                    val view: View = View.inflate(panel.context,
                            R.layout.days_list_dialog, null)
                    daysList = view.findViewById(R.id.days_list)
                    // Tags are matched with equals, so a selectedDay of 3 checks the button tagged
                    // with the String "3". Every possible selectedDay needs a matching tag in the
                    // layout.
                    daysList.check(daysList.findViewWithTag<RadioButton>(panel.selectedDay.toString()).id)
                    daysList.setOnCheckedChangeListener(CheckedChangeListener(daysList, DispatchLambda(14, this)))
                    // Cancel and apply use the same listener class and are told apart by 0 and 1.
                    view.findViewById<MaterialButton>(R.id.btn_cancel).setOnClickListener(DialogClickListener(this, 0))
                    view.findViewById<MaterialButton>(R.id.btn_apply).setOnClickListener(DialogClickListener(this, 1))
                    val dialogBuilder: AlertDialog.Builder = AlertDialog.Builder(panel.context)
                    dialogBuilder.setView(view)
                    // Back presses and outside taps cannot close the dialog, so it closes only
                    // through a dismiss call.
                    dialogBuilder.setCancelable(false)
                    // show returns the dialog, which is kept so that onDaySelected can dismiss it.
                    mDialog = dialogBuilder.show()
                }
            }
            else -> {
                val tripsView = target as RecentTripsListView?
                if (tripsView != null) {
                    val view: View = View.inflate(tripsView.context,
                            R.layout.days_list_dialog, null)
                    daysList = view.findViewById(R.id.days_list)
                    daysList.check(daysList.findViewWithTag<RadioButton>(tripsView.selectedDay.toString()).id)
                    daysList.setOnCheckedChangeListener(CheckedChangeListener(daysList, DispatchLambda(17, this)))
                    view.findViewById<MaterialButton>(R.id.btn_cancel).setOnClickListener(RecentDialogClickListener(this, 0))
                    view.findViewById<MaterialButton>(R.id.btn_apply).setOnClickListener(RecentDialogClickListener(this, 1))
                    val dialogBuilder: AlertDialog.Builder = AlertDialog.Builder(tripsView.context)
                    dialogBuilder.setCancelable(false)
                    dialogBuilder.setView(view)
                    mDialog = dialogBuilder.show()
                }
            }
        }
    }
}
