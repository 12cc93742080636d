/*
 * Wraps one VehicleControlPanel callback slot as a zero-argument action. invoke delegates to
 * runCallback, which reads the slot chosen by index from the panel at call time and runs it if
 * set. invoke then returns Unit.
 */
package vehiclepanel.ui;

import functions.ContextProvider;

import lambdas.LambdaBase;

import kotlin.Unit;

import com.renmebex.app.manager.views.vehicle_control_panel.VehicleControlPanel;

/**
 * Runs one of the panel's optional callbacks, chosen by index. Indices 0 to 6 map to
 * infoActionCallback6, 7, 8, 1, 2, 3, 4 in that order. Any other index runs infoActionCallback5.
 */
public final class PanelCallbackAction extends LambdaBase implements ContextProvider {
    /**
     * Fixed at construction; values outside 0 to 6, including negatives, fall to the default slot.
     */
    public final int index;
    /**
     * The callback fields are read from this panel on every run, so a callback set after this
     * action is created is still used.
     */
    public final VehicleControlPanel panel;

    public PanelCallbackAction(VehicleControlPanel panel, int index) {
        super(0);
        this.index = index;
        this.panel = panel;
    }

    @Override
    public final Object invoke() {
        // Unit is returned whatever the index and whether or not a callback was set.
        Unit unit = Unit.INSTANCE;
        // Every case makes the same call; the index only takes effect inside runCallback.
        switch (index) {
            case 0:
                runCallback();
                return unit;

            case 1:
                runCallback();
                return unit;

            case 2:
                runCallback();
                return unit;

            case 3:
                runCallback();
                return unit;

            case 4:
                runCallback();
                return unit;

            case 5:
                runCallback();
                return unit;

            case 6:
                runCallback();
                return unit;

            default:
                runCallback();
                return unit;
        }
    }

    /**
     * An unset slot is skipped without error; an exception thrown by the callback itself reaches
     * the caller.
     */
    public final void runCallback() {
        switch (index) {
            case 0: {
                ContextProvider contextProvider = panel.infoActionCallback6;
                // The field is copied to a local first, so the null check and the call use the
                // same value.
                if (contextProvider != null) {
                    contextProvider.invoke();
                    break;
                }
                break;
            }

            case 1: {
                ContextProvider contextProvider = panel.infoActionCallback7;
                if (contextProvider != null) {
                    contextProvider.invoke();
                    break;
                }
                break;
            }

            case 2: {
                ContextProvider contextProvider = panel.infoActionCallback8;
                if (contextProvider != null) {
                    contextProvider.invoke();
                    break;
                }
                break;
            }

            case 3: {
                // For example, index 3 runs infoActionCallback1.
                ContextProvider contextProvider = panel.infoActionCallback1;
                if (contextProvider != null) {
                    contextProvider.invoke();
                    break;
                }
                break;
            }

            case 4: {
                ContextProvider contextProvider = panel.infoActionCallback2;
                if (contextProvider != null) {
                    contextProvider.invoke();
                    break;
                }
                break;
            }

            case 5: {
                ContextProvider contextProvider = panel.infoActionCallback3;
                if (contextProvider != null) {
                    contextProvider.invoke();
                    break;
                }
                break;
            }

            case 6: {
                ContextProvider contextProvider = panel.infoActionCallback4;
                if (contextProvider != null) {
                    contextProvider.invoke();
                    break;
                }
                break;
            }

            // Index 7 or -1, for example, both land here.
            default: {
                ContextProvider contextProvider = panel.infoActionCallback5;
                if (contextProvider != null) {
                    contextProvider.invoke();
                    break;
                }
                break;
            }
        }
    }
}
