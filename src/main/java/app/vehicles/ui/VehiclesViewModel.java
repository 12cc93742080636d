/*
 * ViewModel holding the vehicles search query, empty until set, read when the menu is prepared.
 */
package app.vehicles.ui;

import androidx.lifecycle.ViewModel;

public final class VehiclesViewModel extends ViewModel {
    public String searchQuery = "";
}
