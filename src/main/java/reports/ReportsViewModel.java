/*
 * Holds the reports search query; empty means no active search.
 */
package reports;

import androidx.lifecycle.ViewModel;

public final class ReportsViewModel extends ViewModel {
  public String query = "";
}
