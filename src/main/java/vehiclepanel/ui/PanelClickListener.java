/*
 * Handles clicks on a VehicleControlPanel control according to an action code fixed at
 * construction. Code 0 and any unknown code toggle the panels wrapper between expanded and
 * collapsed. Codes 1, 2 and 3 toggle the panel's mode to Trace, DailyTrip or RecentTrip, or back
 * to None when that mode is already active, always going through setMode.
 */
package vehiclepanel.ui;

import android.view.View;

import com.renmebex.app.manager.views.vehicle_control_panel.VehicleControlPanel;

import panelmode.ControlPanelMode;

import runtime.Intrinsics;

public final class PanelClickListener implements View.OnClickListener {

    public final int action;
    public final VehicleControlPanel panel;

    public PanelClickListener(VehicleControlPanel panel, int action) {
        this.action = action;
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        // The clicked view is ignored; only the action code chosen at construction decides the
        // outcome.
        switch (action) {
            case 0: {
                int i = VehicleControlPanel.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter("this$0", panel);
                // The wrapper's hidden state is read at click time, so repeated clicks alternate
                // between expand and collapse.
                if (panel.isPanelsWrapperHidden()) {
                    panel.expandPanels();
                } else {
                    panel.collapsePanels();
                }
                break;
            }

            case 1: {
                int i = VehicleControlPanel.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter("this$0", panel);
                // Clicking again while in Trace returns to None; from another mode such as
                // DailyTrip it switches straight to Trace.
                panel.setMode(panel.mode == ControlPanelMode.Trace ? ControlPanelMode.None : ControlPanelMode.Trace);
                break;
            }

            case 2: {
                int i = VehicleControlPanel.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter("this$0", panel);
                panel.setMode(panel.mode == ControlPanelMode.DailyTrip ? ControlPanelMode.None : ControlPanelMode.DailyTrip);
                break;
            }

            case 3: {
                int i = VehicleControlPanel.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter("this$0", panel);
                panel.setMode(panel.mode == ControlPanelMode.RecentTrip ? ControlPanelMode.None : ControlPanelMode.RecentTrip);
                break;
            }

            default: {
                int i = VehicleControlPanel.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter("this$0", panel);
                if (panel.isPanelsWrapperHidden()) {
                    panel.expandPanels();
                } else {
                    panel.collapsePanels();
                }
                break;
            }
        }
    }
}
