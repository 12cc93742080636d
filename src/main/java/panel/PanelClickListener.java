/*
 * Click listener for one button of the vehicle info panel. The button index picks one of the
 * panel's eight action fields, and the chosen action runs only if it is set. The field is read at
 * click time, so an action assigned after the listener was built is still used.
 */
package panel;

import android.view.View;

import com.renmebex.app.manager.views.vehicle_info_panel.VehicleInfoPanel;

import functions.ContextProvider;

/**
 * Buttons of the vehicle info panel (0 call, 1 details, 2 cameras, 3 reports, 4 commands,
 * 5 tracking, 6 direction, 7 share location): each runs the panel's action set for it, if any.
 */
public final class PanelClickListener implements View.OnClickListener {
    public final VehicleInfoPanel panel;
    public final int button;

    public PanelClickListener(VehicleInfoPanel panel, int button) {
        this.panel = panel;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        ContextProvider action;
        // Indices 0 to 6 map to disposable1 to disposable7, and 7 or any other value falls to
        // disposable8; for example, button 9 runs disposable8.
        switch (button) {
            case 0:
                action = panel.disposable1;
                break;
            case 1:
                action = panel.disposable2;
                break;
            case 2:
                action = panel.disposable3;
                break;
            case 3:
                action = panel.disposable4;
                break;
            case 4:
                action = panel.disposable5;
                break;
            case 5:
                action = panel.disposable6;
                break;
            case 6:
                action = panel.disposable7;
                break;
            default:
                action = panel.disposable8;
        }
        if (action != null) {
            action.invoke();
        }
    }
}
