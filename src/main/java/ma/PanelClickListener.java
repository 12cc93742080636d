/*
 * Click listener that closes the map settings panel by calling onClose on the PanelState it was
 * built with; a null state turns the click into a no-op.
 */
package ma;

import android.view.View;

import app.lambdas.PanelState;

/**
 * Close button of the map settings panel.
 */
public final class PanelClickListener implements View.OnClickListener {
    public final int kind;
    public final PanelState state;

    public PanelClickListener(int kind, PanelState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public void onClick(View view) {
        if (state != null) {
            state.onClose();
        }
    }
}
