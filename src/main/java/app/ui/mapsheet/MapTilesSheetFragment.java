/*
 * Shows the map-tile picker as a bottom sheet inside a CoordinatorLayout. onCreateView inflates
 * map_tiles_sheet and binds its root and the tiles view through bindView. onViewCreated then fills
 * the tiles view with the tile stored in AppPrefs, sets its tile listener and wires the close
 * button. It waits for the first layout before attaching a BottomSheetBehavior to the tiles view
 * and storing it in bottomSheetBehavior. Every step in onViewCreated reads the binding, so
 * onCreateView must have run first.
 */
package app.ui.mapsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.renmebex.app.manager.models.MapTile;
import com.renmebex.app.manager.views.map_tiles_view.MapTilesView;
import com.renmebex.app.manager.worldfleetii.R;

import app.settings.AppPrefs;

import app.lambdas.ProviderLambda;

import app.state.DispatchFunction;

import app.di.BottomSheetFragment;

import app.binding.MapTilesBinding;
import binding.MapTilesViewBinding;

import androidx.viewbinding.ViewBinding;

import app.checks.NullChecks;

import app.clicks.ClickAdapter;

import app.sheets.SheetStateCallback;

import androidx.core.view.ViewKt;

import kotlin.Unit;

import app.viewutil.ViewFinder;

import java.util.WeakHashMap;

public final class MapTilesSheetFragment extends BottomSheetFragment {

   @Override
   public final View onCreateView(LayoutInflater inflate, ViewGroup container) {
      NullChecks.checkParameter("inflater", inflate);
      View view = inflate.inflate(R.layout.map_tiles_sheet, container, false);

      int mapTilesId = R.id.map_tiles;
      // A null lookup means the inflated layout has no map_tiles child, and the exception names
      // that resource.
      MapTilesView mapTilesView = (MapTilesView) ViewFinder.findChildViewById(view, mapTilesId);

      if(mapTilesView == null) {
         String resName = view.getResources().getResourceName(mapTilesId);
         throw new NullPointerException("Missing required view with ID: " + resName);
      }

      // The root is passed both as the binding root and as its coordinator;
      // BottomSheetBehavior.from needs the tiles view to sit directly in a CoordinatorLayout with
      // a behavior set.
      CoordinatorLayout layout = (CoordinatorLayout) view;

      return bindView(new MapTilesBinding(layout, mapTilesView, layout));
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      NullChecks.checkParameter("view", view);
      // binding is set by bindView in onCreateView, so it is non-null for the rest of this
      // method.
      ViewBinding current = this.binding;
      NullChecks.checkNotNull(current);
      MapTilesBinding binding = (MapTilesBinding) current;
      MapTile mapTile = AppPrefs.getSelectedMapTile();
      // The sheet opens showing whichever tile AppPrefs currently holds as selected.
      binding.mapTilesView.setData(mapTile);

      current = this.binding;
      NullChecks.checkNotNull(current);
      binding = (MapTilesBinding) current;
      binding.mapTilesView.tileListener = DispatchFunction.MAP_TILE_PUBLISH;

      // clicks on the button of the tiles view
      current = this.binding;
      NullChecks.checkNotNull(current);
      binding = (MapTilesBinding) current;
      // The close button's click goes through a ClickAdapter wrapping a ProviderLambda bound to
      // this fragment.
      ProviderLambda listener = new ProviderLambda(13, this);
      ((MapTilesViewBinding) binding.mapTilesView.getBinding()).btnClose.setOnClickListener(new ClickAdapter(1, listener));

      current = this.binding;
      NullChecks.checkNotNull(current);
      View sheetWrapper = ((MapTilesBinding) current).coordinator;
      NullChecks.checkExpression("sheetWrapper", sheetWrapper);

      /*
           The behavior needs the measured height of the tiles view,
           so it is set up only after the wrapper has been laid out.
       */
      ViewKt.doOnLayout(sheetWrapper, laidOut -> {
         ViewBinding sheetBinding = this.binding;
         NullChecks.checkNotNull(sheetBinding);
         BottomSheetBehavior behavior = BottomSheetBehavior.from(((MapTilesBinding) sheetBinding).mapTilesView);

         // Hideable plus skipCollapsed lets the sheet move straight between shown and hidden.
         behavior.setHideable(true);
         behavior.setSkipCollapsed(true);

         // The height is read only after layout. Before layout it would be 0.
         behavior.setPeekHeight(((MapTilesBinding) sheetBinding).mapTilesView.getHeight());
         // Peek and max height are both the measured height, so for a 600 px tiles view both are
         // 600 and the collapsed state already shows the whole view.
         behavior.setMaxHeight(((MapTilesBinding) sheetBinding).mapTilesView.getHeight());

         behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
         // addBottomSheetCallback skips a callback that is already registered.
         behavior.addBottomSheetCallback(new SheetStateCallback(this));
         // The field is assigned only when this layout callback runs, not during onViewCreated
         // itself.
         bottomSheetBehavior = behavior;
         return Unit.INSTANCE;
      });
   }

   public static final int defaultCode = 0;
}
