package app.selrovex;

import androidx.lifecycle.q0_2;

public final class SelroVexViewModel extends q0_2 {
    /**
     * Starts empty rather than null, so readers need no null check.
     */
    public String text = "";
}
