package viewstate;

import com.renmebex.app.manager.models.ViewState;

/**
 * A screen part that shows a loading state or a message while its data is fetched.
 */
public interface ViewStateListener {

    void setState(ViewState state);

    void setMessage(int message);
}
