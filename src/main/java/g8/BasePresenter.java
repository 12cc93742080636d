package g8;

import base.BaseResponseCallback;

import com.renmebex.app.manager.models.ServerExceptionModel;

import java.util.Collection;

/**
 * Request callback that presents a list: a non-empty reply goes to showData, an empty reply or
 * any error to showEmptyState.
 */
public abstract class BasePresenter extends BaseResponseCallback {

    public BasePresenter(Object view) {
        super(view);
    }

    public abstract void showData(Object data);

    public abstract void showEmptyState();

    @Override
    public void onSuccess(Object data) {
        if (data == null || (data instanceof Collection && ((Collection<?>) data).isEmpty())) {
            showEmptyState();
        } else {
            showData(data);
        }
    }

    @Override
    public void onEmpty() {
        showEmptyState();
    }

    @Override
    public void onError(Exception exception) {
        showEmptyState();
    }

    @Override
    public void onServerError(ServerExceptionModel error) {
        showEmptyState();
    }
}
