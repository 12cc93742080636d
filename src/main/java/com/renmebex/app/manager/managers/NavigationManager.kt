/*
 * Turns app actions into Android intents started from the activity passed in: plain screen
 * switches, a phone call, opening a URL, sharing a vehicle's position as a map link, and handing a
 * report file to another app through a FileProvider URI. Each method builds one intent and starts
 * it at once; none waits for a result. Extras such as mode and source are the only data these
 * methods pass to the target screens.
 */
package com.renmebex.app.manager.managers

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap

import androidx.core.content.FileProvider

import com.renmebex.app.manager.R
import com.renmebex.app.manager.constants.NavigationSource
import com.renmebex.app.manager.models.VehicleModel
import com.renmebex.app.manager.ui.forgot_password.ForgotPasswordActivity
import com.renmebex.app.manager.ui.login.LoginActivity
import com.renmebex.app.manager.ui.reports.ReportsActivity
import com.renmebex.app.manager.ui.services.AddServiceActivity
import com.renmebex.app.manager.ui.settings.SettingsActivity
import com.renmebex.app.manager.ui.vehicle_cameras.VehicleCamerasActivity
import com.renmebex.app.manager.ui.vehicle_commands.VehicleCommandsActivity
import com.renmebex.app.manager.ui.vehicle_details.VehicleDetailsActivity
import com.renmebex.app.manager.ui.vehicle_events.VehicleEventsActivity
import com.renmebex.app.manager.ui.vehicle_info.VehicleInfoActivity
import com.renmebex.app.manager.ui.vehicles.VehiclesActivity
import com.renmebex.app.manager.ui.vehicles_map.VehiclesMapActivity

import java.io.File

class NavigationManager(activity: Activity) {
    private val activity: Activity

    init {
        this.activity = activity
    }

    fun makeCall(data: String?) {
        // A null or empty number leaves the call a no-op.
        val phoneNumber = data ?: ""
        if (phoneNumber.isNotEmpty()) {
            // ACTION_CALL dials at once instead of opening the dialer, so the CALL_PHONE
            // permission must already be granted.
            val intent = Intent(Intent.ACTION_CALL)
            intent.data = Uri.parse("tel:" + phoneNumber)
            activity.startActivity(intent)
        }
    }

    fun goToVehicleCommands() {
        val intent = Intent(activity, VehicleCommandsActivity::class.java)
        activity.startActivity(intent)
    }

    fun goToForgotPassword() {
        val intent = Intent(activity, ForgotPasswordActivity::class.java)
        activity.startActivity(intent)
    }

    /**
     * Callers that pass no mode send the string external.
     */
    fun goToSettings(mode: String = "external") {
        val intent = Intent(activity, SettingsActivity::class.java)
        intent.putExtra("mode", mode)
        activity.startActivity(intent)
    }

    fun goToVehicles(flags: Int) {
        val intent = Intent(activity, VehiclesActivity::class.java)
        // Replaces any existing flags with exactly what the caller passes.
        intent.flags = flags
        activity.startActivity(intent)
    }

    fun goToVehicleInfo() {
        val intent = Intent(activity, VehicleInfoActivity::class.java)
        activity.startActivity(intent)
    }

    fun goToVehicleEvents() {
        val intent = Intent(activity, VehicleEventsActivity::class.java)
        activity.startActivity(intent)
    }

    fun goToAddService() {
        val intent = Intent(activity, AddServiceActivity::class.java)
        activity.startActivity(intent)
    }

    fun goToVehicleCameras() {
        val intent = Intent(activity, VehicleCamerasActivity::class.java)
        activity.startActivity(intent)
    }

    fun goToVehicleDetails(source: NavigationSource) {
        val intent = Intent(activity, VehicleDetailsActivity::class.java)
        // The enum goes in as an int, so the receiver must read it back as an int extra.
        intent.putExtra("source", source.toInt())
        activity.startActivity(intent)
    }

    fun goToVehiclesMap() {
        val intent = Intent(activity, VehiclesMapActivity::class.java)
        activity.startActivity(intent)
    }

    fun goToLogin() {
        val intent = Intent(activity, LoginActivity::class.java)
        // NEW_TASK with CLEAR_TASK removes every activity in the current task, so Back from login
        // does not return to earlier screens.
        intent.setFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
        activity.startActivity(intent)
    }

    fun goToReports() {
        val intent = Intent(activity, ReportsActivity::class.java)
        activity.startActivity(intent)
    }

    fun openUrl(data: String) {
        // startActivity throws ActivityNotFoundException when no installed app handles the URI.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(data))
        activity.startActivity(intent)
    }

    fun shareLocation(data: VehicleModel?) {
        // Nothing is shared when the vehicle is null or its position is unknown.
        if (data != null && data.isLocationKnown) {
            val latitude = data.latitude
            val longitude = data.longitude
            this.shareLocation(latitude, longitude)
        }
    }

    private fun shareLocation(latitude: Double, longitude: Double) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.here_is_my_location))
        intent.putExtra(
            Intent.EXTRA_TEXT,
            "http://maps.google.com/maps?daddr=$latitude,$longitude"
        )
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_via)))
    }

    fun openReport(file: File) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        // The URI goes into ClipData so the read grant below covers it; the authority string must
        // match the app's FileProvider.
        shareIntent.setClipData(
            ClipData.newRawUri(
                "",
                FileProvider.getUriForFile(
                    activity,
                    "com.renmebex.app.manager.fileprovider", file
                )
            )
        )
        shareIntent.type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase()) ?: "*/*"
        // Lets the chosen app read the content URI without holding any storage permission.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(shareIntent, "Open report"))
    }
}
