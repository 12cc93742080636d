/*
 * Watches a bottom sheet's state and removes the owning fragment once the sheet reaches the hidden
 * state.
 */
package app.sheets;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.di.BottomSheetFragment;

/**
 * Removes a map sheet fragment once its sheet has been hidden.
 */
public final class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final BottomSheetFragment fragment;

    public SheetStateCallback(BottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        // Only STATE_HIDDEN leads to removal. Dragging, settling, collapsing or expanding leave
        // the fragment in place.
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            // commit schedules the removal on the fragment manager rather than running it at once.
            fragment.getParentFragmentManager().beginTransaction().remove(fragment).commit();
        }
    }

    /**
     * Slide offsets need no handling, so this is empty.
     */
    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }
}
