/*
 * Routes two-argument callbacks to the code that acts on them. For kinds 0 to 3, invoke takes the
 * ToggleItem and passes it to onToggle, which maps the toggle id to a filter code and sets it on
 * the matching screen's list. Kind 4 adds or removes a vehicle id in the adapter's selectedItems.
 * target is cast according to kind, so pairing a kind with the wrong target type throws
 * ClassCastException.
 */
package app.ui.callbacks;

import app.binding.EventsBinding;
import app.binding.NotificationsBinding;
import app.binding.VehicleEventsBinding;
import app.binding.VehiclesToggleBinding;

import com.renmebex.app.manager.models.VehicleMode;
import com.renmebex.app.manager.ui.events.EventsFragment;
import com.renmebex.app.manager.ui.notifications.NotificationsFragment;
import com.renmebex.app.manager.ui.vehicle_events.VehicleEventsActivity;
import com.renmebex.app.manager.ui.vehicles.VehiclesFragment;
import com.renmebex.app.manager.views.vehicles_list_view.adapters.Adapter;
import com.renmebex.app.manager.worldfleetii.R;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.toggle.ToggleItem;

/**
 * Kind picks the callback and the type of target: 0 to 3 apply a toggle filter, 4 tracks adapter
 * selection.
 */
public final class ToggleListenerLambda extends Lambda implements Function2 {
    public final int kind;
    /**
     * Holds an EventsFragment, NotificationsFragment, VehicleEventsActivity, VehiclesFragment or
     * Adapter, matching kind 0, 1, 2, 3 or 4.
     */
    public final Object target;

    public ToggleListenerLambda(int i, Object o) {
        super(2);
        this.kind = i;
        this.target = o;
    }

    /**
     * Applies the filter of the selected toggle to the list of the screen chosen by kind:
     * 0 events, 1 notifications, 2 vehicle events, otherwise vehicles.
     */
    public final void onToggle(ToggleItem toggle) {
        String filter;
        switch (this.kind) {
            case 0: {
                EventsFragment fragment = (EventsFragment) this.target;
                EventsBinding eventsBinding = (EventsBinding) fragment.binding;
                Objects.requireNonNull(eventsBinding);
                int id = toggle.id;
                // Example: toggle_yellow gives "20"; an unlisted id gives "-1", the same code the
                // menu callback sets when the filter panel is hidden.
                if (id == R.id.toggle_red) filter = "10";
                else if (id == R.id.toggle_green) filter = "30";
                else if (id == R.id.toggle_yellow) filter = "20";
                else filter = "-1";
                eventsBinding.eventsList.setFilterMode(filter);
                return;
            }
            case 1: {
                NotificationsFragment fragment = (NotificationsFragment) this.target;
                NotificationsBinding notificationsBinding = (NotificationsBinding) fragment.binding;
                Objects.requireNonNull(notificationsBinding);
                int id = toggle.id;
                // Unlike the events case, the fallback code here is "0", not "-1".
                if (id == R.id.vehicles_alert) filter = "1";
                else if (id == R.id.toggle_reminder) filter = "2";
                else filter = "0";
                notificationsBinding.notificationsList.setFilterMode(filter);
                return;
            }
            case 2: {
                VehicleEventsActivity activity = (VehicleEventsActivity) this.target;
                int id = toggle.id;
                if (id == R.id.toggle_red) filter = "10";
                else if (id == R.id.toggle_green) filter = "30";
                else if (id == R.id.toggle_yellow) filter = "20";
                else return;
                VehicleEventsBinding eventsBinding = (VehicleEventsBinding) activity.binding;
                Objects.requireNonNull(eventsBinding);
                eventsBinding.eventsList.setFilterMode(filter);
                return;
            }
            default: {
                VehiclesFragment fragment = (VehiclesFragment) this.target;
                VehiclesToggleBinding vehiclesBinding = (VehiclesToggleBinding) fragment.binding;
                Objects.requireNonNull(vehiclesBinding);
                int id = toggle.id;
                VehicleMode mode;
                // Reached by kind 3; each toggle maps to a VehicleMode whose getValue() becomes
                // the filter, with Unknown for any other id.
                if (id == R.id.vehicles_in_motion) mode = VehicleMode.InMotion;
                else if (id == R.id.vehicles_idle) mode = VehicleMode.Idle;
                else if (id == R.id.vehicles_engine_off) mode = VehicleMode.EngineOff;
                else if (id == R.id.vehicles_alert) mode = VehicleMode.Alert;
                else mode = VehicleMode.Unknown;
                vehiclesBinding.vehiclesList.setFilterMode(mode.getValue());
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            // Kind 3 reaches onToggle's default branch, the vehicles list.
            case 3: {
                ToggleItem toggle = (ToggleItem) p1;
                boolean isChecked = ((Boolean) p2).booleanValue();
                onToggle(toggle);
                return Unit.INSTANCE;
            }
            case 4: {
                // For kind 4 the arguments come in a different order: p1 is the selected flag and
                // p2 the vehicle id.
                boolean isSelected = ((Boolean) p1).booleanValue();
                int vehicleId = ((Number) p2).intValue();
                Adapter adapter = (Adapter) this.target;
                if (isSelected) {
                    adapter.selectedItems.add(vehicleId);
                } else {
                    // Boxing makes remove take the id as an element; if selectedItems is a List,
                    // remove(int) would instead drop the entry at that position.
                    adapter.selectedItems.remove(Integer.valueOf(vehicleId));
                }
                return Unit.INSTANCE;
            }
        }
        // Kinds outside 0 to 4 do nothing and still return Unit.
        return Unit.INSTANCE;
    }
}
