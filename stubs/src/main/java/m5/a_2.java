// Stand-in name: androidx.appcompat.app.ActionBar (L = setDisplayHomeAsUpEnabled, M = setDisplayShowHomeEnabled, O = show).
package m5;

import androidx.appcompat.app.ActionBar;

public final class a_2 {
    public final ActionBar actionBar;

    public a_2(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void L(boolean enabled) {
        actionBar.setDisplayHomeAsUpEnabled(enabled);
    }

    public void M(boolean enabled) {
        actionBar.setDisplayShowHomeEnabled(enabled);
    }

    public void O() {
        actionBar.show();
    }
}
