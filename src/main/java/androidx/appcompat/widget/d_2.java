package androidx.appcompat.widget;

import android.animation.Animator;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;

import app.coroutines.context.Logger;

import com.renmebex.app.manager.ui.vehicles_map.VehiclesMapActivity;

/**
 * Ends the slides of the map's search field: a field slid in takes the focus and the keyboard, a
 * field slid out is emptied and gives them up.
 */
public final class d_2 implements Animator.AnimatorListener {
    public final VehiclesMapActivity activity;

    public d_2(VehiclesMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        AutoCompleteTextView searchField = activity.getSearchField();
        if (searchField.getAlpha() == 0F) {
            searchField.setText("");
            Logger.resetInput(searchField);
            return;
        }
        searchField.requestFocus();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(searchField, 0);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
