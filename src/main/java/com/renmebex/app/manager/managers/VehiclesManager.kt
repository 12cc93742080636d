/*
 * Shares the vehicle list through a LiveData that lifecycle owners observe, and assigning data
 * notifies every active observer of the new list.
 */
package com.renmebex.app.manager.managers

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.renmebex.app.manager.models.VehicleModel

class VehiclesManager private constructor(){

    companion object {

        private val mData: MutableLiveData<ArrayList<VehicleModel>> by lazy {
            MutableLiveData<ArrayList<VehicleModel>>( ArrayList() )
        }

        var data: ArrayList<VehicleModel>
            get() { return  mData.value ?: ArrayList() }
            set(value: ArrayList<VehicleModel>) {

                mData.value = value
            }

        fun addListener( owner: LifecycleOwner, observer: Observer<ArrayList<VehicleModel>>) {
            // Removal follows the owner's lifecycle or an explicit removeLocationListener call.
            mData.observe( owner, observer)
        }

        fun removeLocationListener(observer: Observer<ArrayList<VehicleModel>>) {
            mData.removeObserver(observer)
        }
    }

}
