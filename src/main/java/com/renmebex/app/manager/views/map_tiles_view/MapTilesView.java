/*
 * Builds a map-tile picker from an inflated layout, wires its six tile views to MapTileListener
 * instances and keeps the chosen MapTile in the public tile field. The constructor throws unless
 * every required child is found. After that, setData mirrors the tile onto the views' selected
 * state, and selectTile pairs setData with an optional tileListener call.
 */
package com.renmebex.app.manager.views.map_tiles_view;

import callbacks.Callback;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.renmebex.app.manager.models.MapTile;
import com.renmebex.app.manager.views.map_tile_view.MapTileView;
import com.renmebex.app.manager.worldfleetii.R;

import binding.MapTilesViewBinding;
import app.views.BoundLinearView;

import listeners.MapTileListener;

import viewtools.ViewFinder;

public final class MapTilesView extends BoundLinearView {

	public static final int DEFAULT_TILE_INDEX = 0;

	/**
	 * This is the current selection. It starts as Google, but no view shows as selected until
	 * setData runs.
	 */
	public MapTile tile = MapTile.Google;

	/**
	 * This is optional: selectTile invokes it with the chosen tile and skips it when it is null.
	 */
	public Callback tileListener;

	public MapTilesView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Inflate main view layout.
		final var view = LayoutInflater.from(getContext()).inflate(R.layout.map_tiles_view, this, false);
		addView(view);

		// Initialize binding; every required child view must be present.
		int missingId = R.id.btn_close;
		ShapeableImageView btnClose = (ShapeableImageView) ViewFinder.findChildViewById(view, R.id.btn_close);
		if (btnClose != null) {
			missingId = R.id.map_tile_bing;
			MapTileView mapTileBing = (MapTileView) ViewFinder.findChildViewById(view, R.id.map_tile_bing);
			if (mapTileBing != null) {
				missingId = R.id.map_tile_bing_hyb;
				MapTileView mapTileBingHyb = (MapTileView) ViewFinder.findChildViewById(view, R.id.map_tile_bing_hyb);
				if (mapTileBingHyb != null) {
					missingId = R.id.map_tile_bing_sat;
					MapTileView mapTileBingSat = (MapTileView) ViewFinder.findChildViewById(view, R.id.map_tile_bing_sat);
					if (mapTileBingSat != null) {
						missingId = R.id.map_tile_google;
						MapTileView mapTileGoogle = (MapTileView) ViewFinder.findChildViewById(view, R.id.map_tile_google);
						if (mapTileGoogle != null) {
							missingId = R.id.map_tile_google_hyb;
							MapTileView mapTileGoogleHyb = (MapTileView) ViewFinder.findChildViewById(view, R.id.map_tile_google_hyb);
							if (mapTileGoogleHyb != null) {
								missingId = R.id.map_tile_osm;
								MapTileView mapTileOsm = (MapTileView) ViewFinder.findChildViewById(view, R.id.map_tile_osm);
								if (mapTileOsm != null) {
									missingId = R.id.sub_title_bing;
									// The subtitles, tile lists and title are only checked for
									// presence; they are not passed into the binding.
									if ((MaterialTextView) ViewFinder.findChildViewById(view, R.id.sub_title_bing) != null) {
										missingId = R.id.sub_title_google;
										if ((MaterialTextView) ViewFinder.findChildViewById(view, R.id.sub_title_google) != null) {
											missingId = R.id.sub_title_osm;
											if ((MaterialTextView) ViewFinder.findChildViewById(view, R.id.sub_title_osm) != null) {
												missingId = R.id.tiles_list_google;
												if ((LinearLayoutCompat) ViewFinder.findChildViewById(view, R.id.tiles_list_google) != null) {
													missingId = R.id.tiles_list_osm;
													if ((LinearLayoutCompat) ViewFinder.findChildViewById(view, R.id.tiles_list_osm) != null) {
														missingId = R.id.title;
														if ((MaterialTextView) ViewFinder.findChildViewById(view, R.id.title) != null) {
															// This is reached only when all thirteen lookups
															// succeed. Each tile view gets a listener built from
															// this view and its own index, from 0 for OSM to 5
															// for Google hybrid, and the return skips the throw.
															mBinding = new MapTilesViewBinding((ConstraintLayout) view, btnClose, mapTileBing,
																	mapTileBingHyb, mapTileBingSat, mapTileGoogle, mapTileGoogleHyb, mapTileOsm);
															((MapTilesViewBinding) getBinding()).mapTileOsm.callback = new MapTileListener(this, 0);
															((MapTilesViewBinding) getBinding()).mapTileBing.callback = new MapTileListener(this, 1);
															((MapTilesViewBinding) getBinding()).mapTileGoogle.callback = new MapTileListener(this, 2);
															((MapTilesViewBinding) getBinding()).mapTileBingHyb.callback = new MapTileListener(this, 3);
															((MapTilesViewBinding) getBinding()).mapTileBingSat.callback = new MapTileListener(this, 4);
															((MapTilesViewBinding) getBinding()).mapTileGoogleHyb.callback = new MapTileListener(this, 5);
															return;
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// For example, if map_tile_osm is absent, the message ends with that view's full resource
		// name.
		String resourceName = view.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	// region View logic.

	public static void selectTile(MapTilesView view, MapTile tile) {
		// The views are updated before notifying, so a listener that reads getData sees the new
		// tile.
		view.setData(tile);
		if (view.tileListener != null) {
			view.tileListener.invoke(tile);
		}
	}

	// endregion

	// region Override functions.

	@Override
	public @Nullable
	MapTile getData() {
		return tile;
	}

	public void setData(@Nullable MapTile data) {
		tile = data;
		// With null the field is cleared, but every tile view keeps its old selected state.
		// Otherwise each view is selected exactly when the tile's matching predicate holds.
		if (tile != null) {
			((MapTilesViewBinding) getBinding()).mapTileOsm.setSelected(tile.isOsm());
			((MapTilesViewBinding) getBinding()).mapTileBing.setSelected(tile.isBing());
			((MapTilesViewBinding) getBinding()).mapTileGoogle.setSelected(tile.isGoogle());
			((MapTilesViewBinding) getBinding()).mapTileBingHyb.setSelected(tile.isBingHyb());
			((MapTilesViewBinding) getBinding()).mapTileBingSat.setSelected(tile.isBingSat());
			((MapTilesViewBinding) getBinding()).mapTileGoogleHyb.setSelected(tile.isGoogleHyb());
		}
	}

	// endregion

}
