package base;

import callbacks.ResultCallback;

import com.renmebex.app.manager.models.ServerExceptionModel;
import com.renmebex.app.manager.models.ViewState;
import com.renmebex.app.manager.worldfleetii.R;

import viewstate.ViewStateListener;

/**
 * Request callback bound to the view that asked for the data. By default a started request puts
 * the view in Wait, and an empty reply or an error shows a message in it.
 */
public abstract class BaseResponseCallback implements ResultCallback {
    public final Object view;

    public BaseResponseCallback(Object view) {
        this.view = view;
    }

    @Override
    public void onRequestStarted() {
        if (view instanceof ViewStateListener) {
            ((ViewStateListener) view).setState(ViewState.Wait);
        }
    }

    @Override
    public void onEmpty() {
        showMessage(R.string.empty_result);
    }

    @Override
    public void onError(Exception exception) {
        showMessage(R.string.unknown_server_error);
    }

    @Override
    public void onServerError(ServerExceptionModel error) {
        showMessage(error.getMessage());
    }

    private void showMessage(int message) {
        if (view instanceof ViewStateListener) {
            ViewStateListener listener = (ViewStateListener) view;
            listener.setMessage(message);
            listener.setState(ViewState.Message);
        }
    }
}
