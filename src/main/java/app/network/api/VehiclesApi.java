/*
 * Requests the full vehicle list through enqueueGet, with ResponseTypes.VEHICLES as the response
 * type.
 */
package app.network.api;

import androidx.activity.h_2;

import com.renmebex.app.manager.models.GetVehiclesModel;
import com.renmebex.app.manager.services.VehiclesService;

import java.lang.reflect.Type;

import qb.Intrinsics;

import u7.ApiConfig;
import u7.ResponseTypes;

public final class VehiclesApi extends ApiClient {
    public VehiclesApi() {
        super(0);
    }

    public final void getVehicles(GetVehiclesModel getVehiclesModel, VehiclesService vehiclesService) {
        String baseUrl = ApiConfig.getBaseUrl();
        // The model's getUrlParams output follows a question mark in the URL, and the
        // VehiclesService passed in serves as the request's callback.
        String sb3 = h_2.z(h_2.y(h_2.y(baseUrl, "/Vehicles"), "/GetAll"), "?", getVehiclesModel.getUrlParams());
        Object value = ResponseTypes.VEHICLES.getValue();
        Intrinsics.checkNotNullExpressionValue("getValue(...)", value);
        enqueueGet(sb3, (Type) value, vehiclesService);
    }
}
