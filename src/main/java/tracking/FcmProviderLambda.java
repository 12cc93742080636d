package tracking;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.renmebex.app.manager.models.UserModel;
import com.renmebex.app.manager.services.FcmService;

import functions.ContextProvider;

import state.AppState;

/**
 * Initializers of the push service's lazies: kind 0 the signed-in user's id, 1 the local
 * broadcast manager, 2 the user's company node id. Ids are 0 while nobody is signed in.
 */
public final class FcmProviderLambda implements ContextProvider {
    public final FcmService service;
    public final int kind;

    public FcmProviderLambda(FcmService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        UserModel user = AppState.user;
        switch (kind) {
            case 0:
                return user == null ? 0 : user.getId();
            case 1:
                return LocalBroadcastManager.getInstance(service);
            default:
                return user == null ? 0 : user.getVehicleNodeId();
        }
    }
}
