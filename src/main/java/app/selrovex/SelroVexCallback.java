/*
 * Lambda object bound to a SelroVexFragment whose action is fixed by the index given at
 * construction; both actions go through the fragment's Q() result.
 */
package app.selrovex;

import androidx.lifecycle.ViewModelProvider;
import kotlin.Unit;

import com.renmebex.app.manager.ui.fuel_tanks.SelroVexFragment;

import functions.ContextProvider;

import lambdas.LambdaBase;

public final class SelroVexCallback extends LambdaBase implements ContextProvider {
    public final int index;
    public final SelroVexFragment fragment;

    public SelroVexCallback(SelroVexFragment selroVexFragment, int i) {
        super(0);
        this.index = i;
        this.fragment = selroVexFragment;
    }

    // index 0 refreshes the options menu, any other index yields the view model
    @Override
    public final Object invoke() {
        int i = this.index;
        SelroVexFragment selroVexFragment = this.fragment;
        switch (i) {
            case 0:
                selroVexFragment.Q().invalidateOptionsMenu();
                return Unit.INSTANCE;
            default:
                // The view model is scoped to the owner returned by Q(), not to the fragment
                // itself. A fresh ViewModelProvider on each call still returns the instance
                // already stored for that owner, so repeated calls share one SelroVexViewModel.
                return (SelroVexViewModel) new ViewModelProvider(selroVexFragment.Q()).get(SelroVexViewModel.class);
        }
    }
}
