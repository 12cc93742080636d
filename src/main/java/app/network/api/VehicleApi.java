/*
 * Requests a vehicle's route through enqueueGet, with ResponseTypes.VEHICLE_ROUTE as the response
 * type.
 */
package app.network.api;

import androidx.activity.h_2;

import app.dialogs.DailyTripPresenter;

import com.renmebex.app.manager.models.GetRouteModel;

import java.lang.reflect.Type;

import qb.Intrinsics;

import u7.ApiConfig;
import u7.ResponseTypes;

public final class VehicleApi extends ApiClient {
    public VehicleApi() {
        super(0);
    }

    public final void getVehicleRoute(GetRouteModel getRouteModel, DailyTripPresenter dailyTripPresenter) {
        String baseUrl = ApiConfig.getBaseUrl();
        // Unlike the posting clients, the model travels as URL parameters from getUrlParams, after
        // a question mark, and the DailyTripPresenter serves as the request's callback.
        String sb3 = h_2.z(h_2.y(h_2.y(baseUrl, "/Vehicle"), "/GetRoute"), "?", getRouteModel.getUrlParams());
        Object value = ResponseTypes.VEHICLE_ROUTE.getValue();
        Intrinsics.checkNotNullExpressionValue("getValue(...)", value);
        enqueueGet(sb3, (Type) value, dailyTripPresenter);
    }
}
