/*
 * Runs fragment actions selected by kind. Kinds 0 to 2 call runAction and return Unit. Any other
 * kind returns the ReportsViewModel from a ViewModelProvider, which hands back the same instance
 * for the same owner, so the stored query survives rebuilds.
 */
package reports;

import android.widget.Toast;

import lambda.LambdaBase;
import kotlin.Unit;
import androidx.lifecycle.ViewModelProvider;

import com.renmebex.app.manager.models.ViewState;
import com.renmebex.app.manager.ui.reports.ReportsFragment;
import com.renmebex.app.manager.worldfleetii.R;

public final class ReportsTask extends LambdaBase implements ac.a_2 {

  public final ReportsFragment fragment;
  public final int kind;

  public ReportsTask(ReportsFragment fragment, int kind) {
    super(0);
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final Object a() {
    Unit unit = Unit.INSTANCE;
    switch (this.kind) {
      case 0:
        this.runAction();
        return unit;
      case 1:
        this.runAction();
        return unit;
      case 2:
        this.runAction();
        return unit;
      default:
        return (ReportsViewModel) new ViewModelProvider(this.fragment.Q()).get(ReportsViewModel.class);
    }
  }

  /**
   * Kind 0 shows the waiting state. Kind 1 clears it and shows a failure toast. Any other kind
   * invalidates the options menu so that it is rebuilt.
   */
  public final void runAction() {
    switch (this.kind) {
      case 0:
        this.fragment.setState(ViewState.Wait);
        return;
      case 1:
        this.fragment.setState(ViewState.None);
        Toast.makeText(this.fragment.requireContext(), R.string.failed_to_download_the_report, Toast.LENGTH_SHORT).show();
        return;
      default:
        this.fragment.getActivityHost().invalidateOptionsMenu();
        return;
    }
  }
}
