/*
 * Adapts one VehicleControlPanel transition callback to a one-argument action fixed by index.
 * Indices 0 and 1 treat the argument as an ArrayList and pass it to leftTransition. Any other
 * index treats it as a GeoPoint and passes it to rightTransition, and invoke always returns Unit.
 */
package vehiclepanel.ui;

import functions.Callback;

import lambdas.LambdaBase;

import kotlin.Unit;

import com.renmebex.app.manager.views.vehicle_control_panel.VehicleControlPanel;

import geo.GeoPoint;

import java.util.ArrayList;

import runtime.Intrinsics;

public final class PanelListAction extends LambdaBase implements Callback {
    public final int index;
    public final VehicleControlPanel panel;

    public PanelListAction(VehicleControlPanel panel, int index) {
        super(1);
        this.index = index;
        this.panel = panel;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (index) {
            case 0:
                notifyList((ArrayList) obj);
                return unit;

            case 1:
                notifyList((ArrayList) obj);
                return unit;

            default: {
                GeoPoint geoPoint = (GeoPoint) obj;
                Intrinsics.checkNotNullParameter("it", geoPoint);
                // An unset rightTransition drops the point silently; the field is read on each
                // call.
                Callback callback = panel.rightTransition;
                if (callback != null) {
                    callback.invoke(geoPoint);
                    break;
                }
                break;
            }
        }
        return unit;
    }

    public final void notifyList(ArrayList list) {
        // Both branches are identical, so index 0 and 1 send the list to leftTransition the same
        // way.
        switch (index) {
            case 0: {
                Intrinsics.checkNotNullParameter("it", list);
                Callback callback = panel.leftTransition;
                if (callback != null) {
                    callback.invoke(list);
                    break;
                }
                break;
            }

            default: {
                Intrinsics.checkNotNullParameter("it", list);
                Callback callback = panel.leftTransition;
                if (callback != null) {
                    callback.invoke(list);
                    break;
                }
                break;
            }
        }
    }
}
