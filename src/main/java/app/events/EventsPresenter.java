/*
 * Presenter that holds the events fragment and an h_2 built from VehicleStateFactory.FORM_FACTORY,
 * and receives events as an EventListener.
 */
package app.events;

import app.listeners.EventListener;
import app.vehicle.state.VehicleStateFactory;

import com.renmebex.app.manager.models.EventModel;
import com.renmebex.app.manager.ui.events.EventsFragment;

import app.util.h_2;

public final class EventsPresenter implements EventListener {
	public final EventsFragment fragment;
	public final h_2 dispatcher = new h_2(VehicleStateFactory.FORM_FACTORY);

	public EventsPresenter(EventsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onEvent(Object event) {
		// Throws ClassCastException for a non-null event that is not an EventModel; the cast
		// result is not used further.
		EventModel eventModel = (EventModel) event;

	}
}
