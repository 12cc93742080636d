/*
 * Bottom sheet fragment that inflates the map settings layout and binds it, then in onViewCreated
 * wires the close listener and sets up the sheet behavior. onViewCreated casts the inherited
 * binding field to MapSettingsBinding, so it relies on onCreateView having passed that binding to
 * bindView first.
 */
package mapsettings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.renmebex.app.manager.views.map_settings_view.MapSettingsView;
import com.renmebex.app.manager.worldfleetii.R;

import app.binding.MapSettingsBinding;
import app.di.BottomSheetFragment;
import app.lambdas.ProviderLambda;
import app.sheets.SheetStateCallback;

/**
 * Map settings sheet: shows a MapSettingsView at the bottom of the map, as MapTilesSheetFragment
 * does for the tiles. The close button hides the sheet.
 */
public final class MapSettingsFragment extends BottomSheetFragment {

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
      View view = inflater.inflate(R.layout.map_settings_sheet, container, false);

      int mapSettingsId = R.id.map_settings;
      MapSettingsView mapSettingsView = ViewBindings.findChildViewById(view, mapSettingsId);
      // The settings view is required, so a layout without it fails at once, naming the missing
      // resource, rather than later on a null binding.
      if(mapSettingsView == null) {
         String resName = view.getResources().getResourceName(mapSettingsId);
         throw new NullPointerException("Missing required view with ID: " + resName);
      }

      // The root is passed both as the binding's root and as its coordinator, so this cast assumes
      // the layout's root element is a CoordinatorLayout.
      CoordinatorLayout layout = (CoordinatorLayout) view;
      return bindView(new MapSettingsBinding(layout, mapSettingsView, layout));
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      MapSettingsBinding binding = (MapSettingsBinding) this.binding;
      binding.mapSettingsView.setCloseListener(new ProviderLambda(12, this)::invoke);

      // With hideable and skipCollapsed both set, dragging the sheet down takes it from expanded
      // straight to hidden, with no collapsed stop in between.
      BottomSheetBehavior behavior = BottomSheetBehavior.from(binding.mapSettingsView);
      behavior.setHideable(true);
      behavior.setSkipCollapsed(true);
      behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
      behavior.addBottomSheetCallback(new SheetStateCallback(this));
      bottomSheetBehavior = behavior;
   }
}
