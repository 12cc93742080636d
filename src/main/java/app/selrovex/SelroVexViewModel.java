/*
 * ViewModel holding a single text string that starts out empty.
 */
package app.selrovex;

import androidx.lifecycle.ViewModel;

public final class SelroVexViewModel extends ViewModel {
    public String text = "";
}
