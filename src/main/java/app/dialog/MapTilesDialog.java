/*
 * Lets the user pick one of six map tile kinds and stores the pick in AppPrefs, which is the state
 * shared between opening and confirming the dialog. D inflates dialog_map_tiles, checks ten
 * children in order, and binds the root, both buttons, the RadioGroup and its six radio buttons.
 * onViewCreated sets each radio button's checked state from the stored MapTile. confirm maps the
 * checked button's id back to a MapTile, writes it through AppPrefs.setSelectedMapTile and only
 * then calls the base confirm.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import app.binding.DialogMapTilesBinding;
import app.settings.AppPrefs;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.renmebex.app.manager.models.MapTile;
import com.renmebex.app.manager.worldfleetii.R;

import java.util.Objects;

public final class MapTilesDialog extends BaseDialog {

	public MapTilesDialog() {
		super();
	}

	// Command

	@Override
	public final void confirm() {
		Objects.requireNonNull(binding);
		// getCheckedRadioButtonId returns -1 when no button is checked, so that case reaches the
		// last else and stores MapTile.Google.
		final int id = ((DialogMapTilesBinding) binding).mapTiles.getCheckedRadioButtonId();
		final MapTile tile;
		// Any unknown selection is stored as a plain Google tile
		if (id != R.id.tile_google_hyb) {
			if (id == R.id.tile_osm) {
				tile = MapTile.Osm;
			} else if (id == R.id.tile_bing) {
				tile = MapTile.Bing;
			} else if (id == R.id.tile_bing_sat) {
				tile = MapTile.BingSat;
			} else if (id == R.id.tile_bing_hyb) {
				tile = MapTile.BingHyb;
			} else {
				tile = MapTile.Google;
			}
		} else {
			tile = MapTile.GoogleHyb;
		}
		// The tile is written before super.confirm() runs, so the new value is already stored when
		// the base confirm executes.
		AppPrefs.setSelectedMapTile(tile);

		super.confirm();
	}

	// Methods

	@Override
	public final View D(LayoutInflater inflater, ViewGroup group) {
		// attachToRoot is false, so group only supplies layout parameters and the returned view is
		// the layout's own root, which the binding later casts to LinearLayoutCompat.
		View view = getLayoutInflater().inflate(R.layout.dialog_map_tiles, group, false);
		// id of the child being looked up, reported if it is missing
		int id = R.id.btn_apply;
		MaterialButton btnApply = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_apply);
		if (btnApply != null) {
			id = R.id.btn_cancel;
			MaterialButton btnCancel = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_cancel);
			if (btnCancel != null) {
				id = R.id.mapTiles;
				RadioGroup mapTiles = (RadioGroup) ViewBindings.findChildViewById(view, R.id.mapTiles);
				if (mapTiles != null) {
					id = R.id.tile_bing;
					AppCompatRadioButton tileBing = (AppCompatRadioButton) ViewBindings.findChildViewById(view,
							R.id.tile_bing);
					if (tileBing != null) {
						id = R.id.tile_bing_hyb;
						AppCompatRadioButton tileBingHyb = (AppCompatRadioButton) ViewBindings.findChildViewById(view,
								R.id.tile_bing_hyb);
						if (tileBingHyb != null) {
							id = R.id.tile_bing_sat;
							AppCompatRadioButton tileBingSat = (AppCompatRadioButton) ViewBindings.findChildViewById(view,
									R.id.tile_bing_sat);
							if (tileBingSat != null) {
								id = R.id.tile_google;
								AppCompatRadioButton tileGoogle = (AppCompatRadioButton) ViewBindings.findChildViewById(view,
										R.id.tile_google);
								if (tileGoogle != null) {
									id = R.id.tile_google_hyb;
									AppCompatRadioButton tileGoogleHyb = (AppCompatRadioButton) ViewBindings.findChildViewById(view,
											R.id.tile_google_hyb);
									if (tileGoogleHyb != null) {
										id = R.id.tile_osm;
										AppCompatRadioButton tileOsm = (AppCompatRadioButton) ViewBindings.findChildViewById(view,
												R.id.tile_osm);
										if (tileOsm != null) {
											id = R.id.title;
											if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.title) != null) {
												// Every radio button is kept so that onViewCreated
												// can set it, while the title is only checked for
												// presence; a root of any other type than
												// LinearLayoutCompat fails this cast.
												return super.bindRoot(new DialogMapTilesBinding((LinearLayoutCompat) view,
														btnApply, btnCancel, mapTiles, tileBing, tileBingHyb, tileBingSat,
														tileGoogle, tileGoogleHyb, tileOsm));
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
		// id still holds the first child whose lookup returned null, so a layout without tile_osm
		// reports tile_osm even if the title is also missing.
		String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	// Events

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// All six reads go through AppPrefs.getSelectedMapTile, so the buttons reflect whatever
		// tile was stored last, including the one written by an earlier confirm.
		Objects.requireNonNull(binding);
		((DialogMapTilesBinding) binding).tileGoogle.setChecked(AppPrefs.getSelectedMapTile().isGoogle());
		((DialogMapTilesBinding) binding).tileGoogleHyb.setChecked(AppPrefs.getSelectedMapTile().isGoogleHyb());
		((DialogMapTilesBinding) binding).tileOsm.setChecked(AppPrefs.getSelectedMapTile().isOsm());
		((DialogMapTilesBinding) binding).tileBing.setChecked(AppPrefs.getSelectedMapTile().isBing());
		((DialogMapTilesBinding) binding).tileBingSat.setChecked(AppPrefs.getSelectedMapTile().isBingSat());
		((DialogMapTilesBinding) binding).tileBingHyb.setChecked(AppPrefs.getSelectedMapTile().isBingHyb());
	}

	// Properties: Children

	@Override
	public final MaterialButton getApplyButton() {
		// Throws NullPointerException while binding is null, and ClassCastException if it holds
		// anything other than a DialogMapTilesBinding.
		Objects.requireNonNull(binding);
		return ((DialogMapTilesBinding) binding).btnApply;
	}

	@Override
	public final MaterialButton getCancelButton() {
		Objects.requireNonNull(binding);
		return ((DialogMapTilesBinding) binding).btnCancel;
	}
}
