package e8;

import androidx.lifecycle.z_2;

import app.settings.LazyStores;

import com.google.android.material.slider.RangeSlider;
import com.rallevia.core.MapRange;

import java.util.List;

/**
 * Zoom range slider of the map settings: each change publishes the range in which regions show,
 * as min then max.
 */
public final class ZoomRangeListener implements RangeSlider.OnChangeListener {

    @Override
    public void onValueChange(RangeSlider slider, float value, boolean fromUser) {
        List<Float> values = slider.getValues();
        ((z_2) LazyStores.quaternaryLazy.getValue()).g(new MapRange(values.get(0), values.get(values.size() - 1)));
    }
}
