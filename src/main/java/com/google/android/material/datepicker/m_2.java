package com.google.android.material.datepicker;

import android.app.Activity;
import android.view.View;

import app.binding.CommandSixBinding;
import app.command.CommandSixFragment;
import app.fuel.views.FuelTankView;
import app.notifications2.NotificationRowView;
import app.recycler.undo.SnackbarUndoHandler;
import app.ui.events.EventRowView;
import app.vehiclesearch.VehicleSearchRow;

import com.renmebex.app.manager.views.error_view.ErrorView;
import com.renmebex.app.manager.views.map_tile_view.MapTileView;
import com.renmebex.app.manager.worldfleetii.R;

import kotlin.jvm.functions.Function0;

import listeners.FuelTankListenerBase;

import triprow.DailyTripRowView;

/**
 * Click listener built with (kind, owner); the kind says what the click does to the owner:
 * 4 undoes the swiped deletions of a SnackbarUndoHandler; 5, 9, 10 and 15 are the toolbar
 * navigation of an activity and go back; 6 (a screen's search field opening) does nothing;
 * 11 sends the command of a CommandSixFragment; 17, 19, 20, 22 and 24 hand a row's item to the
 * row's listener; 18 runs an ErrorView's retry callback; 21 hands a MapTileView's tile to its
 * callback.
 */
public final class m_2 implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public m_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 4:
                ((SnackbarUndoHandler) owner).dismissSnackbar(false);
                return;
            case 5:
            case 9:
            case 10:
            case 15:
                ((Activity) owner).onBackPressed();
                return;
            case 11:
                sendCommand((CommandSixFragment) owner);
                return;
            case 17: {
                DailyTripRowView row = (DailyTripRowView) owner;
                select(row.listener, row.getData());
                return;
            }
            case 18: {
                Function0<?> retry = ((ErrorView) owner).retryCallback;
                if (retry != null) {
                    retry.invoke();
                }
                return;
            }
            case 19: {
                EventRowView row = (EventRowView) owner;
                select(row.listener, row.getData());
                return;
            }
            case 20: {
                FuelTankView row = (FuelTankView) owner;
                select(row.getListener(), row.getData());
                return;
            }
            case 21: {
                MapTileView tile = (MapTileView) owner;
                if (tile.callback != null) {
                    tile.callback.onResult(tile.getData());
                }
                return;
            }
            case 22: {
                NotificationRowView row = (NotificationRowView) owner;
                select(row.listener, row.getData());
                return;
            }
            case 24: {
                VehicleSearchRow row = (VehicleSearchRow) owner;
                select(row.listener, row.getData());
                return;
            }
            default:
        }
    }

    private static void select(FuelTankListenerBase listener, Object item) {
        if (listener != null) {
            listener.onItemSelected(item);
        }
    }

    /**
     * The value is required unless the last command is being cancelled; it is sent trimmed.
     */
    private static void sendCommand(CommandSixFragment fragment) {
        CommandSixBinding binding = (CommandSixBinding) fragment.binding;
        String value = String.valueOf(binding.command6.getText()).trim();
        if (!fragment.getCancelLastCommand().isChecked() && value.isEmpty()) {
            binding.command6.setError(fragment.getString(R.string.empty_text));
            return;
        }
        fragment.sendCommand(value);
    }
}
