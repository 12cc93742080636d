/*
 * Posts a recent-trip route request as JSON to the Trips GetRoute endpoint, with
 * ResponseTypes.RECENT_TRIP_ROUTE as the response type.
 */
package app.network.api;

import androidx.activity.h_2;

import app.callbacks3.ResponseCallback;

import com.renmebex.app.manager.models.GetRecentTripRouteModel;

import java.lang.reflect.Type;

import qb.Intrinsics;

import u7.ApiConfig;
import u7.ResponseTypes;

public final class TripsApi extends ApiClient {
    public TripsApi() {
        super(0);
    }

    public final void fetchRecentTripRoute(GetRecentTripRouteModel getRecentTripRouteModel, ResponseCallback responseCallback) {
        // A null model throws here, before any start notification is dispatched or any request is
        // built.
        Intrinsics.checkNotNullParameter("model", getRecentTripRouteModel);
        String baseUrl = ApiConfig.getBaseUrl();
        String m = h_2.y(h_2.y(baseUrl, "/Trips"), "/GetRoute");
        Object value = ResponseTypes.RECENT_TRIP_ROUTE.getValue();
        Intrinsics.checkNotNullExpressionValue("getValue(...)", value);
        enqueuePost(m, getRecentTripRouteModel, (Type) value, responseCallback);
    }
}
