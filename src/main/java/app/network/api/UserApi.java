/*
 * Posts a device's push-notification details as JSON to the User SavePushDetails endpoint, with
 * ResponseTypes.SAVE_PUSH_DETAILS as the response type.
 */
package app.network.api;

import androidx.activity.h_2;

import com.renmebex.app.manager.models.SaveNotificationModel;

import java.lang.reflect.Type;

import qb.Intrinsics;

import u7.ApiConfig;
import u7.ResponseTypes;

import callbacks.ResultCallback;

public final class UserApi extends ApiClient {
    public UserApi() {
        super(0);
    }

    /**
     * There is no null check on the model; it is passed to enqueuePost as given.
     */
    public final void saveNotificationDetails(SaveNotificationModel saveNotificationModel, ResultCallback resultCallback) {
        String baseUrl = ApiConfig.getBaseUrl();
        String m = h_2.y(h_2.y(baseUrl, "/User"), "/SavePushDetails");
        Object value = ResponseTypes.SAVE_PUSH_DETAILS.getValue();
        Intrinsics.checkNotNullExpressionValue("getValue(...)", value);
        enqueuePost(m, saveNotificationModel, (Type) value, resultCallback);
    }
}
