/*
 * Posts an event update to the Events Update endpoint, using ResponseTypes.EVENT_UPDATE as the
 * response type and no result callback.
 */
package app.network.api;

import androidx.activity.h_2;

import com.renmebex.app.manager.models.UpdateEventModel;

import java.lang.reflect.Type;

import qb.Intrinsics;

import u7.ApiConfig;
import u7.ResponseTypes;

public final class EventsApi extends ApiClient {
    public EventsApi() {
        super(0);
    }

    public final void sendUpdate(UpdateEventModel updateEventModel) {
        String baseUrl = ApiConfig.getBaseUrl();
        String m = h_2.y(h_2.y(baseUrl, "/Events"), "/Update");
        Object value = ResponseTypes.EVENT_UPDATE.getValue();
        Intrinsics.checkNotNullExpressionValue("getValue(...)", value);
        // With a null callback, the start notification dispatched by enqueuePost does nothing.
        enqueuePost(m, updateEventModel, (Type) value, null);
    }
}
