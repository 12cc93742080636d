package clicks;

import android.view.View;
import android.widget.AutoCompleteTextView;

import app.settings.AppPrefs;

import com.renmebex.app.manager.ui.vehicles_map.VehiclesMapActivity;

/**
 * Search button of the multi-vehicle map: slides the search field in, or back out to the side it
 * came from (the left in right-to-left locales).
 */
public final class SearchClickListener implements View.OnClickListener {
    public final int kind;
    public final VehiclesMapActivity activity;

    public SearchClickListener(int kind, VehiclesMapActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AutoCompleteTextView searchField = activity.getSearchField();
        // Shown means fully shown; a field still moving in either direction is brought in.
        boolean shown = searchField.getAlpha() == 1F;
        float hiddenX = (float) searchField.getWidth() * (AppPrefs.isRtlLocale() ? -1F : 1F);
        searchField.animate().translationX(shown ? hiddenX : 0F).alpha(shown ? 0F : 1F);
    }
}
