package eventcallbacks;

import app.network.api.EventsApi;

import com.renmebex.app.manager.models.EventModel;
import com.renmebex.app.manager.models.UpdateEventModel;
import com.renmebex.app.manager.views.events_list.adapter.Adapter;

import functions.Callback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Receives the events swiped in the events list. Kind 0 deletes them from the list, any other kind
 * flips their acknowledged flag; each change is posted to the server as an event update
 * (messageType 2 for delete, else the new flag).
 */
public final class AdapterCallback extends Lambda implements Callback {
    public final Adapter adapter;
    public final int kind;

    public AdapterCallback(Adapter adapter, int kind) {
        super(1);
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        EventsApi eventsApi = new EventsApi();
        String userTime = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault()).format(new Date());
        for (Object item : (List) obj) {
            EventModel event = (EventModel) item;
            if (this.kind == 0) {
                this.adapter.items.remove(event);
                this.adapter.filteredItems.remove(event);
            } else {
                event.setIa(1 - event.getIa());
            }
            eventsApi.sendUpdate(new UpdateEventModel(event.getVid(), String.valueOf(event.getBid()), userTime,
                    event.getId(), this.kind == 0 ? 2 : event.getIa()));
        }
        this.adapter.notifyUpdate(true);
        return Unit.INSTANCE;
    }
}
