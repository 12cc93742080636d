/*
 * Shows a form that records a service for the vehicle held by VehicleMonitorManager and posts it
 * through Repository. onCreate wires the date and time buttons to one DateTimePickerDialog and
 * fills the defaults with emptyForm. It then asks Repository for service types, which reach the
 * spinner when the serviceTypes property is assigned. The save menu item checks the form, builds a
 * ServiceModel from the current input and button text, and passes it to Repository with a
 * ServicesListener. The two buttons also hold the chosen date and time, because createModel reads
 * their text back.
 */
package com.renmebex.app.manager.ui.services

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Button
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.TimePicker
import com.renmebex.app.manager.R
import com.renmebex.app.manager.dialogs.date_pickers.DateTimePickerDialog
import com.renmebex.app.manager.managers.CurrentUser
import com.renmebex.app.manager.managers.Repository
import com.renmebex.app.manager.managers.VehicleMonitorManager
import com.renmebex.app.manager.models.ServiceModel
import com.renmebex.app.manager.models.ServiceTypeModel
import com.renmebex.app.manager.ui.base.BaseActivity
import com.renmebex.app.manager.ui.services.adapters.ServiceTypesAdapter
import com.renmebex.app.manager.ui.services.listeners.ServiceTypesListener
import com.renmebex.app.manager.ui.services.listeners.ServicesListener
import com.renmebex.app.manager.utils.DateTimeUtil
import com.renmebex.app.manager.utils.errorToast
import com.renmebex.app.manager.views.inputs.InputField
import java.util.Calendar

class AddServiceActivity : BaseActivity() {
    private lateinit var dateTimePicker: DateTimePickerDialog
    private lateinit var serviceTypesAdapter: ServiceTypesAdapter

    /**
     * Both listeners are built with the activity and reused on every picker call. They write the
     * chosen values straight into the button text, and that text is what gets saved.
     */
    private val _dateListener = object : DateTimePickerDialog.DateListener {
        override fun onDateSelected(datePicker: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {

            // DatePicker months are zero-based, so month 0 and day 5 display as "01/05/" followed
            // by the year, in the MM/dd/yyyy shape that emptyForm also uses.
            findViewById<Button>(R.id.serviceDate).text = "%02d/%02d/%d".format(monthOfYear + 1, dayOfMonth, year)
        }
    }

    private val _timeListener = object : DateTimePickerDialog.TimeListener {
        override fun onTimeSelected(timePicker: TimePicker, hourOfDay: Int, minute: Int) {
            findViewById<Button>(R.id.serviceTime).text = "%02d:%02d".format(hourOfDay, minute)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_service)
        setSupportActionBar(findViewById(R.id.add_service_toolbar))

        dateTimePicker = DateTimePickerDialog(this)

        // The spinner starts empty because the adapter gets an empty list. Items appear only after
        // serviceTypes is assigned.
        serviceTypesAdapter = ServiceTypesAdapter(ArrayList())
        findViewById<Spinner>(R.id.serviceType).adapter = serviceTypesAdapter

        findViewById<Button>(R.id.serviceDate).setOnClickListener {
            val calendar = Calendar.getInstance()
            // The picker always opens at the current date, not at the date already shown on the
            // button.
            dateTimePicker.showDatePicker(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), _dateListener)
        }
        findViewById<Button>(R.id.serviceTime).setOnClickListener {
            val calendar = Calendar.getInstance()
            dateTimePicker.showTimePicker(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), _timeListener)
        }

        findViewById<ImageView>(R.id.addServiceBack).setOnClickListener {
            onBackPressed()
        }

        emptyForm()
        findViewById<TextView>(R.id.addServiceTitle).text = getString(R.string.add_service_title, VehicleMonitorManager.monitor?.vehicle?.bbId)

        Repository.serviceTypes.loadServiceTypes(ServiceTypesListener(this))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_add_service, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_save_service -> {
                // Only the person-name check can block the save. When it fails, the toast has
                // already been shown, and the event still reaches super.
                if (!isFormEmpty()) {
                    val model = createModel()
                    Repository.services.postService(model, ServicesListener(this))
                }
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Assigning the property copies the list into the adapter's own list and refreshes the
     * spinner. Changing the returned list in place does not update the spinner. Assigning before
     * onCreate fails, because serviceTypesAdapter is lateinit.
     */
    var serviceTypes: ArrayList<ServiceTypeModel> = ArrayList<ServiceTypeModel>()
        set(value) {
            field = value
            serviceTypesAdapter.list.clear()
            serviceTypesAdapter.list.addAll(value)
            serviceTypesAdapter.notifyDataSetChanged()
        }

    private fun createModel(): ServiceModel {
        val model = ServiceModel()
        // id and companyId are fixed at -1 here. The vehicle id falls back to the string "-1" when
        // there is no monitor or vehicle.
        model.id = -1
        model.companyId = -1
        val bbId = VehicleMonitorManager.monitor?.vehicle?.bbId
        model.vehicleBbId = bbId ?: "-1"

        model.cost = findViewById<InputField>(R.id.serviceCost).toDouble
        model.odometer = findViewById<InputField>(R.id.service_odometer).toInt
        model.comment = findViewById<InputField>(R.id.serviceDescription).toString
        model.engineHours = findViewById<InputField>(R.id.serviceEngineHours).toInt
        model.description = findViewById<InputField>(R.id.serviceDescription).toString

        model.userName = CurrentUser.username
        model.changedUserName = CurrentUser.username
        model.personName = findViewById<InputField>(R.id.servicePersonName).toString

        // Spinner reports the selected row id as a Long, and it is narrowed to Int here.
        model.typeId = findViewById<Spinner>(R.id.serviceType).selectedItemId.toInt()
        // date and testDate both get the two button texts joined by a space, in the shape
        // "MM/dd/yyyy HH:mm".
        model.date = findViewById<Button>(R.id.serviceDate).text.toString() + " " + findViewById<Button>(R.id.serviceTime).text.toString()
        model.testDate = findViewById<Button>(R.id.serviceDate).text.toString() + " " + findViewById<Button>(R.id.serviceTime).text.toString()
        return model
    }

    /**
     * Clears the inputs and sets the date and time buttons to now. With the half-hour rounding,
     * 14:47 shows as 14:30 and 09:12 shows as 09:00.
     */
    fun emptyForm() {
        val hour = DateTimeUtil.calendar.get(Calendar.HOUR_OF_DAY)
        // Round the current minute down to the nearest half hour
        val minute = DateTimeUtil.calendar.get(Calendar.MINUTE).let { if (it < 30) 0 else 30 }

        findViewById<InputField>(R.id.servicePersonName).clear()
        findViewById<InputField>(R.id.serviceCost).clear()
        findViewById<InputField>(R.id.service_odometer).clear()
        findViewById<InputField>(R.id.serviceDescription).clear()
        findViewById<InputField>(R.id.serviceEngineHours).clear()
        findViewById<InputField>(R.id.serviceDescription).clear()

        findViewById<Spinner>(R.id.serviceType).selectedItemId
        findViewById<Button>(R.id.serviceDate).text = DateTimeUtil.toString("MM/dd/yyyy")
        findViewById<Button>(R.id.serviceTime).text = "%02d:%02d".format(hour, minute)
    }

    /**
     * Returns true only when the person-name field is null or empty, and it shows the error toast
     * first. No other field is checked.
     */
    private fun isFormEmpty(): Boolean {
        var isEmpty = false
        if (findViewById<InputField>(R.id.servicePersonName).isNullOrEmpty()) {
            errorToast(this, R.string.name_is_required)
            isEmpty = true
        }
        return isEmpty
    }
}
