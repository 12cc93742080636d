package app.ui.callbacks;

import binding.FragmentEventsBinding;
import app.binding.NotificationsBinding;
import app.binding.VehicleEventsBinding;
import app.binding.VehiclesToggleBinding;

import com.google.android.gms.internal.measurement.o0_2;
import com.renmebex.app.manager.models.VehicleMode;
import com.renmebex.app.manager.ui.events.EventsFragment;
import com.renmebex.app.manager.ui.notifications.NotificationsFragment;
import com.renmebex.app.manager.ui.vehicle_events.VehicleEventsActivity;
import com.renmebex.app.manager.ui.vehicles.VehiclesFragment;
import com.renmebex.app.manager.views.vehicles_list_view.adapters.Adapter;
import com.renmebex.app.manager.worldfleetii.R;

import java.util.Objects;

import kc.a1_2;
import kc.j_2;
import kc.r0;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.flow.f_2;

import pc.s_2;

import app.coroutines.context.g_2;
import app.coroutines.context.h_2;

import app.toggle.ToggleItem;

/**
 * Kind picks the callback and the type of target: 0 to 3 apply a toggle filter, 4 tracks adapter
 * selection, any other kind checks one element of an emitting flow context.
 */
public final class ToggleListenerLambda extends Lambda implements Function2 {
    public final int kind;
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
                FragmentEventsBinding eventsBinding = (FragmentEventsBinding) fragment.binding;
                Objects.requireNonNull(eventsBinding);
                int id = toggle.id;
                // Three colour toggles map to fixed filter codes; any other id resets the events
                // list to "-1".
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
                // An unmatched id falls back to "0".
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
            case 3: {
                ToggleItem toggle = (ToggleItem) p1;
                boolean isChecked = ((Boolean) p2).booleanValue();
                onToggle(toggle);
                return Unit.INSTANCE;
            }
            case 4: {
                boolean isSelected = ((Boolean) p1).booleanValue();
                int vehicleId = ((Number) p2).intValue();
                Adapter adapter = (Adapter) this.target;
                if (isSelected) {
                    adapter.selectedItems.add(vehicleId);
                } else {
                    // Boxed so remove(Object) is called and the id value itself is removed; a List
                    // would take remove(int) as a position.
                    adapter.selectedItems.remove(Integer.valueOf(vehicleId));
                }
                return Unit.INSTANCE;
            }
        }
        {
            // One fold step: index counts matching elements, and Integer.MIN_VALUE marks a
            // mismatch so the caller can reject the context.
            int index = ((Number) p1).intValue();
            g_2 element = (g_2) p2;
            h_2 key = element.getKey();
            g_2 next = ((f_2) this.target).s.j(key);
            // Only the job element may differ by instance; it is checked by ancestry below.
            if (key != o0_2.s) {
                // Any other context element must be the same instance as in the collecting context
                return element == next ? index + 1 : Integer.MIN_VALUE;
            }
            r0 nextJob = (r0) next;
            r0 elementJob = (r0) element;
            // Walk up through scope coroutines until the expected job is reached
            while (elementJob != null && elementJob != nextJob && (elementJob instanceof s_2)) {
                a1_2 job = (a1_2) elementJob;
                j_2 parent = (j_2) a1_2.h.get(job);
                elementJob = parent != null ? parent.getParent() : null;
            }
            // If the walk never reaches the collecting job, the emission came from another
            // coroutine and is rejected.
            if (elementJob != nextJob) {
                throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + elementJob + ", expected child of " + nextJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
            }
            // The job counts as one element only when the collecting context has one; with both
            // null the index stays as it was.
            if (nextJob != null) index = index + 1;
            return Integer.valueOf(index);
        }
    }
}
