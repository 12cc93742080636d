/*
 * Performs one step of a vehicle's polling, chosen by kind: kinds 0 to 2 build and enqueue the
 * data, info or trace request on the view model's store. VehicleViewModel wraps kinds 3 to 5 in
 * its h_2 holders, and for each request it hands a new action of kind 0 to 2 to f_2.B with a
 * delay. fetch takes the callback for its request from the matching holder, so each answer goes
 * back to the view model that asked. An action built before dispose sends nothing.
 */
package app.vehicle.state;

import ac.a_2;

import androidx.activity.h_2;

import api.ApiConfig;
import api.ResponseTypes;
import app.network.api.ApiClient;
import app.vehicle.callbacks.TracePointsCallback;
import app.vehicle.callbacks.VehicleInfoCallback;
import app.vehicle.callbacks.VehicleResultCallback;

import bc.i_2;

import com.renmebex.app.manager.models.GetVehicleDataModel;
import com.renmebex.app.manager.models.GetVehicleInfoListModel;

import java.lang.reflect.Type;

import kotlin.Unit;

import qb.s_2;

// Kinds 0-2 send a request for the vehicle, kinds 3-5 create the callback that receives its answer.
public final class VehicleFetchAction extends i_2 implements a_2 {

    public final int kind;
    public final VehicleViewModel viewModel;
    /**
     * Copy of the view model's generation at construction; only an action whose copy still matches
     * may send its request.
     */
    private final int generation;

    public VehicleFetchAction(VehicleViewModel vehicleViewModel, int kind) {
        super(0);
        this.kind = kind;
        this.viewModel = vehicleViewModel;
        this.generation = vehicleViewModel.generation;
    }

    public final void fetch() {
        // Example: an action queued at generation 0 whose view model is disposed before it runs
        // sees 1 here and returns without a request. fetch never checks the ready flags, so this
        // check is what stops it.
        if (this.generation != this.viewModel.generation) {
            return;
        }
        switch (this.kind) {
            case 0:
                ApiClient store = this.viewModel.getStore();
                GetVehicleDataModel getVehicleDataModel = new GetVehicleDataModel(this.viewModel.vehicle.getId());
                // The dataFetch holder wraps a kind 5 action whose a() returns a
                // VehicleResultCallback, so this cast holds; infoFetch and traceFetch pair with
                // kinds 3 and 4 the same way.
                VehicleResultCallback apiCallback = (VehicleResultCallback) this.viewModel.dataFetch.getValue();
                // getClass() throws NullPointerException on a null store, before any URL is built.
                store.getClass();
                String url = h_2.z(h_2.y(h_2.y(ApiConfig.getBaseUrl(), "/Vehicle"), "/Get"), "?", getVehicleDataModel.getUrlParams());
                Object value = ResponseTypes.vehicleDataType.getValue();
                s_2.j("getValue(...)", value);
                store.enqueueGet(url, (Type) value, apiCallback);
                return;
            case 1:
                ApiClient store2 = this.viewModel.getStore();
                int id = this.viewModel.vehicle.getId();
                String bbId = this.viewModel.vehicle.getBbId();
                // A vehicle without a bbId sends an empty string in the info body instead of null.
                if (bbId == null) {
                    bbId = "";
                }
                GetVehicleInfoListModel getVehicleInfoListModel = new GetVehicleInfoListModel(id, bbId, this.viewModel.vehicle.getMode().getValue(), this.viewModel.vehicle.getDeviceTypeNumber());
                VehicleInfoCallback apiCallback2 = (VehicleInfoCallback) this.viewModel.infoFetch.getValue();
                store2.getClass();
                String url2 = h_2.y(h_2.y(ApiConfig.getBaseUrl(), "/Vehicle"), "/GetInfoModel");
                Object value2 = ResponseTypes.vehicleInfoType.getValue();
                s_2.j("getValue(...)", value2);
                // The data and trace requests are GETs that carry the vehicle id as URL
                // parameters, while the info request is a POST with id, bbId, mode value and
                // device type number in its body.
                store2.enqueuePost(url2, getVehicleInfoListModel, (Type) value2, apiCallback2);
                return;
            // Kind 2 lands here, since a() calls fetch only for kinds 0 to 2.
            default:
                ApiClient store3 = this.viewModel.getStore();
                GetVehicleDataModel getVehicleDataModel2 = new GetVehicleDataModel(this.viewModel.vehicle.getId());
                TracePointsCallback apiCallback3 = (TracePointsCallback) this.viewModel.traceFetch.getValue();
                store3.getClass();
                String url3 = h_2.z(h_2.y(h_2.y(ApiConfig.getBaseUrl(), "/Vehicle"), "/GetTrace"), "?", getVehicleDataModel2.getUrlParams());
                Object value3 = ResponseTypes.vehicleTraceType.getValue();
                s_2.j("getValue(...)", value3);
                store3.enqueueGet(url3, (Type) value3, apiCallback3);
                return;
        }
    }

    /**
     * Kinds 0-2 enqueue their request during this call and return Unit.INSTANCE. Kinds 3 and 4 build the
     * info and trace callbacks, and 5 or any other kind builds the data callback.
     */
    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                fetch();
                return Unit.INSTANCE;
            case 1:
                fetch();
                return Unit.INSTANCE;
            case 2:
                fetch();
                return Unit.INSTANCE;
            case 3:
                return new VehicleInfoCallback(this.viewModel);
            case 4:
                return new TracePointsCallback(this.viewModel);
            default:
                // Kind 5, the one wrapped by the view model's dataFetch holder, lands here.
                return new VehicleResultCallback(this.viewModel);
        }
    }
}
