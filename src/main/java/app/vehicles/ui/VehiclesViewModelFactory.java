/*
 * No-argument factory whose kind picks what it creates for one fragment. Kinds 0 to 3 build a new
 * list-refresh, tracking, call or list observer on each invoke. Any other kind asks a
 * ViewModelProvider, built from vehiclesFragment.Q(), for the VehiclesViewModel. The result is
 * returned as Object, so callers must cast it to the type that matches the kind they constructed
 * with.
 */
package app.vehicles.ui;

import com.renmebex.app.manager.ui.vehicles.VehiclesFragment;

import functions.ContextProvider;

import lambdas.LambdaBase;

import viewmodel.ViewModelProvider;

public final class VehiclesViewModelFactory extends LambdaBase implements ContextProvider {
    public final int kind ;
    public final VehiclesFragment fragment ;

    public  VehiclesViewModelFactory(VehiclesFragment fragment , int i ) {
        super( 0 ) ;
        this . kind = i ;
        this . fragment = fragment ;
    }

    @Override // functions.ContextProvider
    public final Object invoke() {
        int i = this . kind ;
        VehiclesFragment vehiclesFragment = this . fragment ;
        switch ( i ) {
            case 0:
                return new VehicleListRefreshObserver(vehiclesFragment);
            case 1:
                return new VehicleTrackingObserver(vehiclesFragment);
            case 2:
                return new CallPhoneObserver(vehiclesFragment);
            case 3:
                return new VehicleListObserver(vehiclesFragment);
            default:
                // The view model is resolved through the provider rather than constructed, so the
                // search query it holds is whatever that provider keeps for the owner.
                ViewModelProvider provider = new ViewModelProvider(vehiclesFragment.Q());
                return ( VehiclesViewModel ) provider . get ( VehiclesViewModel.class ) ;
        }
    }
}
