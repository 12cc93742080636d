/*
 * Presents one day of a vehicle's route in a DailyTripPanel. When data arrives, showData fills the
 * panel, picks the header date and hands the points' map models to the panel's secondaryCallback.
 * When there is no data, showEmptyState shows a no-data message and hands that same callback an
 * empty list. Dates come from a DateFormat and a Calendar that each presenter holds, and the
 * calendar is cloned before it is shifted, so showData leaves the stored instance unchanged.
 */
package app.dialogs;

import functions.Callback;

import com.renmebex.app.manager.models.VehicleRoutePointModel;
import com.renmebex.app.manager.models.ViewState;
import com.renmebex.app.manager.views.daily_trip_panel.DailyTripPanel;
import com.renmebex.app.manager.worldfleetii.R;

import app.settings.VehicleSelection;
import app.util.SynchronizedLazy;
import app.vehicle.state.VehicleStateFactory;

import g8.BasePresenter;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import qb.Intrinsics;

import binders.CheckBoxBinder;

public final class DailyTripPresenter extends BasePresenter {
    /**
     * Both holders are built from VehicleStateFactory factories and are read only through getValue
     * in showData.
     */
    public final SynchronizedLazy dateFormat$delegate;
    public final SynchronizedLazy calendar$delegate;

    public DailyTripPresenter(DailyTripPanel dailyTripPanel) {
        super(dailyTripPanel);
        this.dateFormat$delegate = new SynchronizedLazy(VehicleStateFactory.DATE_FORMAT_FACTORY::invoke);
        this.calendar$delegate = new SynchronizedLazy(VehicleStateFactory.CALENDAR_INSTANCE_FACTORY::invoke);
    }

    @Override // g8.BasePresenter
    public final void showEmptyState() {
        DailyTripPanel dailyTripPanel = (DailyTripPanel) this.view;
        // With no view attached nothing happens, and the callback is not called either.
        if (dailyTripPanel != null) {
            dailyTripPanel.setState(ViewState.Message);
            dailyTripPanel.setMessage(R.string.no_data_was_found);
            // A fresh empty list goes to secondaryCallback, the same channel that showData feeds
            // with map models.
            ArrayList arrayList = new ArrayList();
            Callback callback = dailyTripPanel.secondaryCallback;
            if (callback != null) {
                callback.invoke(arrayList);
            }
        }
    }

    @Override // g8.BasePresenter
    public final void showData(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        Intrinsics.checkNotNullParameter("data", arrayList);
        DailyTripPanel dailyTripPanel = (DailyTripPanel) this.view;
        if (dailyTripPanel != null) {
            dailyTripPanel.setState(ViewState.None);
            dailyTripPanel.setData(arrayList);
            dailyTripPanel.showOnlyEvents();
            String str;
            if (!arrayList.isEmpty()) {
                // A selectedDay of -1 picks the localized today text, and any other value picks a
                // date. With points present, that date is the first point's posDate: for example,
                // selectedDay 3 shows the posDate of element 0.
                boolean z = dailyTripPanel.getSelectedDay() != -1;
                String string = CheckBoxBinder.getString(dailyTripPanel, R.string.today);
                String posDate = ((VehicleRoutePointModel) arrayList.get(0)).getPosDate();
                if (z) {
                    str = posDate;
                } else {
                    str = string;
                }
            } else {
                SynchronizedLazy synchronizedLazy = this.calendar$delegate;
                // work on a copy so repeated calls do not keep shifting the shared calendar
                Calendar calendar = (Calendar) ((Calendar) synchronizedLazy.getValue()).clone();
                // Field 5 is Calendar.DAY_OF_MONTH, so the copy moves back selectedDay days;
                // selectedDay 3 gives the date three days before the stored one, formatted with
                // the shared DateFormat. For -1 the copy moves forward a day, but the today text
                // is used instead.
                calendar.add(5, dailyTripPanel.getSelectedDay() * (-1));
                boolean z2 = dailyTripPanel.getSelectedDay() != -1;
                String string2 = CheckBoxBinder.getString(dailyTripPanel, R.string.today);
                String format = ((DateFormat) this.dateFormat$delegate.getValue()).format(calendar.getTime());
                if (z2) {
                    str = format;
                } else {
                    str = string2;
                }
                Intrinsics.checkNotNull(str);
            }
            dailyTripPanel.setTripDate(str);
            // Map models are sent only when a vehicle is selected; otherwise secondaryCallback is
            // not called here.
            if (VehicleSelection.getSelectedVehicle() != null) {
                // Holds each point's map model, one per route point.
                ArrayList arrayList2 = new ArrayList(arrayList.size());
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    arrayList2.add(((VehicleRoutePointModel) it.next()).getMapModel());
                }
                // A second list receives the same map models in the same order, and that list is
                // the one the callback gets.
                ArrayList arrayList3 = new ArrayList();
                for (Object obj2 : arrayList2) {
                    arrayList3.add(obj2);
                }
                Callback callback = dailyTripPanel.secondaryCallback;
                if (callback != null) {
                    callback.invoke(arrayList3);
                }
            }
        }
    }
}
