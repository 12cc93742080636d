/*
 * Keeps the single vehicle being tracked and a has-entered flag as process-wide state in a
 * companion object. Both are exposed as plain properties backed by LiveData so screens can observe
 * changes. showDialog picks a confirmation dialog to start, switch or stop tracking. Only an
 * accepted dialog writes the vehicle property, which then notifies observers. fragmentManager must
 * be set before any dialog can appear.
 */
package com.renmebex.app.manager.managers

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.renmebex.app.manager.R
import com.renmebex.app.manager.dialogs.custom.CustomDialog
import com.renmebex.app.manager.models.VehicleModel

class TrackingManager private constructor() {
    companion object {
        /**
         * Created lazily on first use. Writes go through setValue, so the setters must run on the
         * main thread.
         */
        private val mVehicle by lazy { MutableLiveData<VehicleModel?>(null) }
        private val mHasEntered by lazy { MutableLiveData(false) }

        var vehicle: VehicleModel?
            get() = mVehicle.value
            set(value) {
                mVehicle.value = value
            }

        /**
         * Reads as false while the LiveData holds null.
         */
        var hasEntered: Boolean
            get() = mHasEntered.value ?: false
            set(value) {
                mHasEntered.value = value
            }

        val hasNotEntered: Boolean
            get() = !hasEntered

        /**
         * Must be assigned before showDialog; while it is null, the dialog methods return without
         * showing anything.
         */
        var fragmentManager: FragmentManager? = null

        fun isTracking(): Boolean {
            return vehicle != null
        }

        /**
         * Observers are removed automatically when owner is destroyed. Once owner is started, an
         * observer receives the current value.
         */
        fun addVehicleListener(owner: LifecycleOwner, observer: Observer<VehicleModel?>) {
            mVehicle.observe(owner, observer)
        }

        fun addHasEnteredListener(owner: LifecycleOwner, observer: Observer<Boolean>) {
            mHasEntered.observe(owner, observer)
        }

        /**
         * Example: while vehicle 5 is tracked, tapping 5 offers to stop and tapping 7 offers to
         * switch to 7. With nothing tracked, any tap offers to start.
         */
        fun showDialog(context: Context, data: VehicleModel?) {
            if (vehicle != null) {
                if (vehicle?.id == data?.id) {
                    showStopTrackingDialog(context, data)
                } else {
                    showChangeTrackingDialog(context, data)
                }
            } else {
                showStartTrackingDialog(context, data)
            }
        }

        private fun showStartTrackingDialog(context: Context, data: VehicleModel?) {
            val manager = fragmentManager
            if (manager !== null) {
                val dialog = CustomDialog.getInstance(R.string.start_tracking,
                    context.getString(R.string.start_tracking_vehicle, data?.displayField),
                    R.string.yes, R.string.no)
                dialog.setListener(object: CustomDialog.IListener {
                    override fun onDismiss(isAccepted: Boolean) {
                        // A declined dialog changes nothing here. On acceptance the new vehicle is
                        // published before the dialog is closed.
                        if (isAccepted) {
                            vehicle = data
                            dialog.dismiss()
                        }
                    }
                })
                dialog.show(manager, "customDialog")
            }
        }

        private fun showChangeTrackingDialog(context: Context, data: VehicleModel?) {
            val manager = fragmentManager
            if (manager !== null) {
                val dialog = CustomDialog.getInstance(R.string.change_tracking,
                    context.getString(R.string.switch_tracking_vehicle, vehicle?.displayField, data?.displayField),
                    R.string.yes, R.string.no)
                dialog.setListener(object: CustomDialog.IListener {
                    override fun onDismiss(isAccepted: Boolean) {
                        if (isAccepted) {
                            vehicle = data
                            dialog.dismiss()
                        }
                    }
                })
                dialog.show(manager, "customDialog")
            }
        }

        private fun showStopTrackingDialog(context: Context, data: VehicleModel?) {
            val manager = fragmentManager
            if (manager !== null) {
                val dialog = CustomDialog.getInstance(R.string.stop_tracking,
                    context.getString(R.string.stop_tracking_vehicle, vehicle?.displayField),
                    R.string.yes, R.string.no)
                dialog.setListener(object: CustomDialog.IListener {
                    override fun onDismiss(isAccepted: Boolean) {
                        if (isAccepted) {
                            // Clearing the vehicle makes isTracking false and sends null to
                            // observers.
                            vehicle = null
                            dialog.dismiss()
                        }
                    }
                })
                dialog.show(manager, "customDialog")
            }
        }
    }
}
